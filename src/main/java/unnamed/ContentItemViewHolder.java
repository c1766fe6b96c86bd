/*
 * Binds a DetailModel to a content row and routes clicks by view: the bookmark icon calls
 * bookmarkCallback and the buy button calls buyCallback, each with the bound item. Only these two
 * views listen, so a tap elsewhere on the row does nothing. bind must run before a click, since
 * onClick reads the stored item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoButton;
import com.belnoro.views.BelnoRoTextView;

/**
 * The content shown on the series screen: its title, its bookmark toggle (bookmarkCallback) and,
 * while it is not purchased, the buy button (buyCallback).
 */
public final class ContentItemViewHolder extends BaseViewHolder<DetailModel> implements View.OnClickListener {
    private final BelnoRoTextView titleView;
    private final BelnoRoTextView descriptionView;
    private final ImageView bookmarkView;
    private final BelnoRoButton buyButton;
    private final DetailCallback bookmarkCallback;
    private final DetailCallback buyCallback;
    private DetailModel item;

    public ContentItemViewHolder(View itemView, DetailCallback bookmarkCallback, DetailCallback buyCallback) {
        super(itemView);
        this.bookmarkCallback = bookmarkCallback;
        this.buyCallback = buyCallback;
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        descriptionView = (BelnoRoTextView) itemView.findViewById(R.id.status);
        bookmarkView = (ImageView) itemView.findViewById(R.id.bookmark);
        buyButton = (BelnoRoButton) itemView.findViewById(R.id.action);
        bookmarkView.setOnClickListener(this);
        buyButton.setOnClickListener(this);
    }

    @Override
    public final void bind(DetailModel item) {
        this.item = item;
        titleView.setText(item.title);
        descriptionView.setText(item.description);
        // The selected state, icon and accessibility text all follow item.bookmarked, so one bind
        // keeps them in step: a bookmarked item shows ic_bookmarked and reads bookmark_remove.
        bookmarkView.setSelected(item.bookmarked);
        bookmarkView.setImageResource(item.bookmarked ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark);
        bookmarkView.setContentDescription(itemView.getResources().getString(item.bookmarked ? R.string.bookmark_remove : R.string.bookmark_add));
        // GONE rather than INVISIBLE, so a purchased item's row gives back the button's space.
        buyButton.setVisibility(item.purchased ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        if (v == bookmarkView) {
            bookmarkCallback.showDetail(item);
        } else {
            buyCallback.showDetail(item);
        }
    }
}
