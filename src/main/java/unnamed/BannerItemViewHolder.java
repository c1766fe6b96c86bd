/*
 * Shows a banner entry and sends its title and address to the DataCallback on tap. bind must run
 * before any click, since onClick reads the stored item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A home banner: image and title; a tap opens its address.
 */
public final class BannerItemViewHolder extends BaseViewHolder<EntryModel> implements View.OnClickListener {
    private final ImageView imageView;
    private final BelnoRoTextView titleView;
    private final DataCallback callback;
    private EntryModel item;

    public BannerItemViewHolder(View itemView, DataCallback callback) {
        super(itemView);
        this.callback = callback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(EntryModel item) {
        // Kept so the click handler knows which entry this recycled holder currently shows.
        this.item = item;
        titleView.setText(item.title);
        ImageLoaderUtils.load(itemView.getContext(), imageView, item.imageUrl, android.R.color.darker_gray);
    }

    @Override
    public final void onClick(View v) {
        // With a null callback the banner still shows but ignores taps.
        if (callback != null) {
            callback.openLink(item.title, item.url);
        }
    }
}
