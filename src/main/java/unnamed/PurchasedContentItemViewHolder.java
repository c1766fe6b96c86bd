/*
 * Shows a purchased content with its title, image and, when bookmarked, a bookmark mark. The row
 * and the mark share one click handler, which tells them apart by the clicked view. Either
 * callback may be null, and that tap then does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A purchased content: a tap opens it (or offers the purchase); a bookmarked content shows the
 * bookmark mark, whose tap opens the bookmarks when a callback is given.
 */
public final class PurchasedContentItemViewHolder extends BaseViewHolder<DetailModel> implements View.OnClickListener {
    private final ImageView imageView;
    private final ImageView favoriteView;
    private final BelnoRoTextView titleView;
    private final DetailCallback callback;
    /**
     * Called for taps on the bookmark mark and may be null.
     */
    private final ActionCallback favoriteCallback;
    /**
     * Set on each bind, so showDetail always gets the row shown now.
     */
    private DetailModel item;

    public PurchasedContentItemViewHolder(View itemView, DetailCallback callback, ActionCallback favoriteCallback) {
        super(itemView);
        this.callback = callback;
        this.favoriteCallback = favoriteCallback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        favoriteView = (ImageView) itemView.findViewById(R.id.favorite);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
        // The mark has its own click target, so its taps do not reach the row's handler as a row
        // tap.
        favoriteView.setOnClickListener(this);
    }

    @Override
    public final void bind(DetailModel item) {
        this.item = item;
        titleView.setText(item.title);
        ImageLoaderUtils.load(itemView.getContext(), imageView, item.imageUrl, android.R.color.darker_gray);
        // The mark is gone when the content is not bookmarked, so the favorite branch only runs
        // for bookmarked items.
        favoriteView.setVisibility(item.bookmarked ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // The clicked view decides the branch, and any view other than the mark counts as the row.
        if (v == favoriteView) {
            if (favoriteCallback != null) {
                favoriteCallback.onAction();
            }
        } else if (callback != null) {
            callback.showDetail(item);
        }
    }
}
