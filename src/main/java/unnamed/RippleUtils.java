/*
 * Looks up the selectableItemBackground drawable from a context's theme, so the result depends on
 * that theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * The theme's touch feedback drawable (a ripple from Lollipop on), for row foregrounds.
 */
public final class RippleUtils {
    /**
     * Has no instances; createRipple is static.
     */
    private RippleUtils() {
    }

    public static Drawable createRipple(Context context) {
        // Resolves the attribute against the context's theme, so different themes give different
        // drawables.
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            return a.getDrawable(0);
        } finally {
            // Recycles the TypedArray in finally, after getDrawable has returned, so it is
            // released even if the lookup throws.
            a.recycle();
        }
    }
}
