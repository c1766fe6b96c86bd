package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stands in for the design library's package-private VisibilityAwareImageButton: lets the
 * floating-button copies change visibility without it counting as the user's choice.
 */
class VisibilityAwareImageButton extends ImageButton {
    private int userSetVisibility;

    VisibilityAwareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        userSetVisibility = getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        internalSetVisibility(visibility, true);
    }

    final void internalSetVisibility(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            userSetVisibility = visibility;
        }
    }
}
