/*
 * setAlpha, setColorFilter and setBorderTint ignore their arguments, and getOpacity reports
 * TRANSPARENT, so the view system treats the drawable as fully see-through.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stands in for the design library's package-private CircularBorderDrawable: it holds the border
 * width, stroke colours and paint the floating-button code sets, and draws nothing (nothing
 * creates that button).
 */
class BorderDrawable extends Drawable {
    /**
     * An anti-aliased paint and a bounds rect are allocated once per drawable, but no method here
     * uses them.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Rect rect = new Rect();
    float borderWidth;
    int topOuterStrokeColor;
    int topInnerStrokeColor;
    int endOuterStrokeColor;
    int endInnerStrokeColor;
    /**
     * Starts true and is never cleared by the code here.
     */
    boolean dirty = true;

    final void setBorderTint(ColorStateList tint) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSPARENT matches draw(), which paints no pixels.
        return PixelFormat.TRANSPARENT;
    }
}
