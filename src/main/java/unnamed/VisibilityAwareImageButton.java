/*
 * An ImageButton whose visibility the button code sets through internalSetVisibility. That call
 * goes straight to the platform setVisibility, and fromUser has no effect on the result.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stands in for the design library's package-private VisibilityAwareImageButton: the
 * floating-button copies set its visibility through internalSetVisibility (fromUser is not kept).
 */
class VisibilityAwareImageButton extends ImageButton {
    VisibilityAwareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void internalSetVisibility(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
    }
}
