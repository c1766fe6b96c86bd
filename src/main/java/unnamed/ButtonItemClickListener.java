/*
 * Click handler built per bind that forwards its ButtonItem to the owning holder's callback.
 */
package unnamed;

import android.view.View;

final class ButtonItemClickListener implements View.OnClickListener {
    final ButtonItem item;
    final ButtonItemViewHolder owner;

    ButtonItemClickListener(ButtonItemViewHolder owner, ButtonItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time; a null one makes the click do nothing.
        if (owner.callback != null) {
            owner.callback.onButtonClick(item);
        }
    }
}
