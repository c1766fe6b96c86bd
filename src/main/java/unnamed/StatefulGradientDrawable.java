/*
 * GradientDrawable that always reports itself as stateful, so views pass their state changes to
 * it.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

final class StatefulGradientDrawable extends GradientDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }
}
