/*
 * Forwards a click on the whole checkbox layout to its inner CheckBox through performClick, so the
 * box reacts as if it were tapped directly.
 */
package unnamed;

import android.view.View;

import com.belnoro.views.BelnoRoCheckboxLayout;

public final class CheckboxLayoutClickListener implements View.OnClickListener {
    final BelnoRoCheckboxLayout layout;

    public CheckboxLayoutClickListener(BelnoRoCheckboxLayout belnoRoCheckboxLayout) {
        layout = belnoRoCheckboxLayout;
    }

    @Override
    public final void onClick(View view) {
        BelnoRoCheckboxLayout.getCheckBox(this.layout).performClick();
    }
}
