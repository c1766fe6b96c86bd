/*
 * Border drawable for API 21 and up whose outline is the oval that fits the drawable's current
 * bounds.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;

/**
 * Stands in for the design library's package-private CircularBorderDrawableLollipop: the border
 * ring with an oval outline, so the elevation shadow follows the circle.
 */
@TargetApi(21)
final class LollipopShapeDelegate extends BorderDrawable {
    @Override
    public void getOutline(Outline outline) {
        // Reads the current bounds into the inherited rect each time, so the oval follows
        // resizing.
        copyBounds(rect);
        outline.setOval(rect);
    }
}
