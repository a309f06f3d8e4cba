// STAND-IN for the CircleProgress view of the lzyzsd CircleProgress library (com.github.lzyzsd:circleprogress),
// which no registry here serves. Only the members the app calls: it keeps a progress value from 0
// to 100 and draws it as a ring with the percentage in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = 0;

    /**
     * The attrs are passed on but no attributes are read from them, and colours and sizes are
     * fixed here, unlike the library's view, which takes its colours, text size and max from XML
     * attributes.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.argb(120, 0, 0, 0));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.argb(90, 255, 255, 255));
        donePaint.setStyle(Paint.Style.STROKE);
        donePaint.setStrokeCap(Paint.Cap.ROUND);
        donePaint.setColor(Color.rgb(0xF9, 0xA8, 0x25));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Keeps the value, clamped to 0..100, and redraws. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float stroke = size / 12f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke / 2f;
        canvas.drawCircle(cx, cy, size / 2f, backPaint);
        ringPaint.setStrokeWidth(stroke);
        donePaint.setStrokeWidth(stroke);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, ringPaint);
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, donePaint);
        textPaint.setTextSize(size / 5f);
        canvas.drawText(progress + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
