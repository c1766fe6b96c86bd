/*
 * Holder for title rows: bind casts the item to TitleItem and writes its title into the item_title
 * view, looked up again on every bind.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

public final class TitleViewHolder extends BaseViewHolder {
    private View rootView;

    @Override
    public final void bind(Object obj) {
        TitleItem data = (TitleItem) obj;
        ((BelnoRoTextView) rootView.findViewById(R.id.item_title)).setText(data.title);
    }

    public TitleViewHolder(View view) {
        super(view);
        rootView = view;
    }
}
