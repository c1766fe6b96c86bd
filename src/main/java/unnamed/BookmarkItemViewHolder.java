/*
 * Binds a bookmarked DetailModel to a row and routes taps: the remove button calls removeCallback,
 * and a tap anywhere else on the row calls openCallback, both with the currently bound item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A bookmarked content: a tap opens it, its remove button takes the bookmark away.
 */
public final class BookmarkItemViewHolder extends BaseViewHolder<DetailModel> implements View.OnClickListener {
    private final ImageView imageView;
    private final View removeView;
    private final BelnoRoTextView titleView;
    private final DetailCallback openCallback;
    private final DetailCallback removeCallback;
    private DetailModel item;

    public BookmarkItemViewHolder(View itemView, DetailCallback openCallback, DetailCallback removeCallback) {
        super(itemView);
        this.openCallback = openCallback;
        this.removeCallback = removeCallback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        removeView = itemView.findViewById(R.id.remove);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
        // The holder listens on both views, and onClick tells them apart by identity.
        removeView.setOnClickListener(this);
    }

    @Override
    public final void bind(DetailModel item) {
        this.item = item;
        titleView.setText(item.title);
        ImageLoaderUtils.load(itemView.getContext(), imageView, item.imageUrl, android.R.color.darker_gray);
    }

    @Override
    public final void onClick(View v) {
        // The remove button's click goes to its own listener, not the row's, so a tap on it does
        // not also open the bookmark.
        if (v == removeView) {
            // Neither callback is null-checked, so both must be given.
            removeCallback.showDetail(item);
        } else {
            openCallback.showDetail(item);
        }
    }
}
