/*
 * Binds an ItemModel into a tile's image and title and reports taps to a ModelCallback with the
 * item bound last.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A content series tile: image and title; a tap opens the series.
 */
public class ContentSerieItemViewHolder extends BaseViewHolder<ItemModel> implements View.OnClickListener {
    private final ImageView imageView;
    private final BelnoRoTextView titleView;
    private final ModelCallback callback;
    /**
     * Null until the first bind, so a tap before any bind passes null to the callback.
     */
    private ItemModel item;

    public ContentSerieItemViewHolder(View itemView, ModelCallback callback) {
        super(itemView);
        this.callback = callback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(ItemModel item) {
        this.item = item;
        titleView.setText(item.title);
        loadImage(imageView, item.imageUrl);
    }

    /**
     * Left overridable so a subclass can change how the tile image loads; the platform's
     * darker_gray colour resource goes to the loader along with the url.
     */
    void loadImage(ImageView imageView, String url) {
        ImageLoaderUtils.load(itemView.getContext(), imageView, url, android.R.color.darker_gray);
    }

    @Override
    public final void onClick(View v) {
        // The callback may be null, and then taps do nothing.
        if (callback != null) {
            callback.showModel(item);
        }
    }
}
