/*
 * Lets the button-drawing code read the view's corner radius and compat-padding setting, and push
 * shadow padding and a background drawable back to the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stands in for the design library's package-private ShadowViewDelegate: the button view as the
 * floating-button copies see it.
 */
interface ShadowViewDelegate {
    float getRadius();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setBackgroundDrawable(Drawable background);

    boolean isCompatPaddingEnabled();
}
