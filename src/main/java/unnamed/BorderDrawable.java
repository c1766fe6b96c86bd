package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.ColorUtils;

/**
 * Stands in for the design library's package-private CircularBorderDrawable: a ring whose stroke
 * fades from the top colours to the end colours over the border tint.
 */
class BorderDrawable extends Drawable {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Rect rect = new Rect();
    private final RectF rectF = new RectF();
    float borderWidth;
    int topOuterStrokeColor;
    int topInnerStrokeColor;
    int endOuterStrokeColor;
    int endInnerStrokeColor;
    private int borderTintColor;
    /**
     * Set when the gradient shader has to be built again before the next draw.
     */
    boolean dirty = true;

    BorderDrawable() {
        paint.setStyle(Paint.Style.STROKE);
    }

    final void setBorderTint(ColorStateList tint) {
        if (tint != null) {
            borderTintColor = tint.getColorForState(getState(), borderTintColor);
        }
        dirty = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        copyBounds(rect);
        if (dirty) {
            float ratio = borderWidth / rect.height();
            int[] colors = {ColorUtils.compositeColors(topOuterStrokeColor, borderTintColor),
                    ColorUtils.compositeColors(topInnerStrokeColor, borderTintColor),
                    ColorUtils.compositeColors(ColorUtils.setAlphaComponent(topInnerStrokeColor, 0), borderTintColor),
                    ColorUtils.compositeColors(ColorUtils.setAlphaComponent(endInnerStrokeColor, 0), borderTintColor),
                    ColorUtils.compositeColors(endInnerStrokeColor, borderTintColor),
                    ColorUtils.compositeColors(endOuterStrokeColor, borderTintColor)};
            float[] positions = {0f, ratio, 0.5f, 0.5f, 1f - ratio, 1f};
            paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, colors, positions, Shader.TileMode.CLAMP));
            dirty = false;
        }
        float half = paint.getStrokeWidth() / 2f;
        rectF.set(rect);
        rectF.inset(half, half);
        canvas.drawOval(rectF, paint);
    }

    @Override
    public boolean getPadding(Rect padding) {
        int width = Math.round(borderWidth);
        padding.set(width, width, width, width);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        dirty = true;
    }
}
