/*
 * Click handler for a dialog's third button: any click on its view calls onThirdButtonClick on the
 * stored callback, which must be non-null by then.
 */
package unnamed;

import android.view.View;

import com.belnoro.views.DialogButtonLayout;

public final class DialogThirdButtonListener implements View.OnClickListener {
    final DialogButtonLayout layout;
    final DialogButtonCallback listener;

    public DialogThirdButtonListener(DialogButtonLayout customLayout, DialogButtonCallback dialogListener) {
        layout = customLayout;
        listener = dialogListener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onThirdButtonClick();
    }
}
