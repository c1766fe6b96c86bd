/*
 * Binds a DetailModel into an episode row and forwards taps to a DetailCallback with the item
 * bound last.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A part of the shown series: image, title and a lock mark while it is not purchased; a tap
 * selects it.
 */
public final class EpisodeItemViewHolder extends BaseViewHolder<DetailModel> implements View.OnClickListener {
    private final ImageView imageView;
    private final View lockView;
    private final BelnoRoTextView titleView;
    private final DetailCallback callback;
    private DetailModel item;

    public EpisodeItemViewHolder(View itemView, DetailCallback callback) {
        super(itemView);
        this.callback = callback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        lockView = itemView.findViewById(R.id.lock);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(DetailModel item) {
        this.item = item;
        titleView.setText(item.title);
        // GONE rather than INVISIBLE, so a purchased part's row keeps no space for the lock mark.
        lockView.setVisibility(item.purchased ? View.GONE : View.VISIBLE);
        // The platform's darker_gray colour resource goes to the loader with the image url.
        ImageLoaderUtils.load(itemView.getContext(), imageView, item.imageUrl, android.R.color.darker_gray);
    }

    @Override
    public final void onClick(View v) {
        // callback is not null-checked, so the adapter must always supply one; a tap before the
        // first bind passes null.
        callback.showDetail(item);
    }
}
