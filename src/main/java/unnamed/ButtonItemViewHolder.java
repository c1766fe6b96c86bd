/*
 * Row holder for ButtonItem entries: the constructor finds the title, foreground and divider views
 * once, and bind refreshes them for each item.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * Binds a ButtonItem row. A click passes that item to callback.onButtonClick.
 */
public final class ButtonItemViewHolder extends BaseViewHolder {
    private final View rootView;
    private BelnoRoTextView titleView;
    private FrameLayout foregroundLayout;
    private View divider;
    ListCallback callback;

    @Override
    public final void bind(Object inData) {
        ListItem item = (ListItem) inData;
        // Other ListItem types leave the views as the last bind set them; a non-ListItem argument
        // throws ClassCastException at the cast above.
        if (item instanceof ButtonItem) {
            ButtonItem buttonItem = (ButtonItem) item;
            // A new listener per bind keeps a recycled row reporting the item it now shows.
            rootView.setOnClickListener(new ButtonItemClickListener(this, buttonItem));
            foregroundLayout.setForeground(RippleUtils.createRipple(foregroundLayout.getContext()));
            titleView.setText(buttonItem.title);
            // Both branches set visibility because a recycled row may still carry the previous
            // item's state.
            if (buttonItem.hideDivider) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    public ButtonItemViewHolder(View itemView, ListCallback handler) {
        super(itemView);
        rootView = itemView;
        callback = handler;
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.textview_title);
        foregroundLayout = (FrameLayout) itemView.findViewById(R.id.layout_foreground);
        divider = itemView.findViewById(R.id.divider);
    }
}
