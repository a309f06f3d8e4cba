// STAND-IN for com.wang.avi:library's AVLoadingIndicatorView (not served by the registries): the
// loading indicator the screens show while a request runs and hide when it ends.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of three dots drawn in the middle of the view; the screens only show and hide it.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1A237E);
    }

    /**
     * Three still dots are drawn on every frame, unlike the library's view, which animates its
     * indicator.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() / 8f, getHeight() / 4f);
        float cy = getHeight() / 2f;
        for (int i = -1; i <= 1; i++) {
            canvas.drawCircle(getWidth() / 2f + i * radius * 3, cy, radius, paint);
        }
    }
}
