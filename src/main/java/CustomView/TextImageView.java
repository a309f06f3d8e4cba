/*
 * A text view whose compound drawables are tinted in one call: setDrawableColor walks the four
 * relative slots and gives each filled slot the same colour filter.
 */
package CustomView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with compound drawables whose colour can be set together.
 */
public class TextImageView extends AppCompatTextView {

    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the compound drawables (the layouts set them as start drawables) with the colour. */
    public void setDrawableColor(int color) {
        for (Drawable drawable : getCompoundDrawablesRelative()) {
            // mutate keeps the filter off other views that share this drawable's state. SRC_IN
            // keeps the drawable's shape and alpha and replaces its colour. Empty slots come back
            // null and are skipped.
            if (drawable != null) drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }
}
