/*
 * Shows one search result row with image, title and a type label, and forwards a tap on the whole
 * row to the callback that matches the bound item's class. bind stores the item that onClick reads
 * later, and both test for DetailModel before ItemModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A search result: a content series (opens through seriesCallback) or a content (opens through
 * contentCallback).
 */
public final class SearchItemViewHolder extends BaseViewHolder<BaseListItem> implements View.OnClickListener {
    private final ImageView imageView;
    private final BelnoRoTextView titleView;
    private final BelnoRoTextView typeView;
    private final DetailCallback contentCallback;
    private final ModelCallback seriesCallback;
    /**
     * The last bound item, read by onClick. It stays null until bind first runs.
     */
    private BaseListItem item;

    public SearchItemViewHolder(View itemView, DetailCallback contentCallback, ModelCallback seriesCallback) {
        super(itemView);
        this.contentCallback = contentCallback;
        this.seriesCallback = seriesCallback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        typeView = (BelnoRoTextView) itemView.findViewById(R.id.status);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(BaseListItem item) {
        this.item = item;
        // DetailModel is tested first, so an item that is both kinds is shown and opened as
        // content.
        if (item instanceof DetailModel) {
            final DetailModel content = (DetailModel) item;
            titleView.setText(content.title);
            typeView.setText(R.string.search_content);
            ImageLoaderUtils.load(itemView.getContext(), imageView, content.imageUrl, android.R.color.darker_gray);
        } else if (item instanceof ItemModel) {
            final ItemModel series = (ItemModel) item;
            titleView.setText(series.title);
            typeView.setText(R.string.search_serie);
            // An item of any other type changes none of the three views. A recycled holder then
            // keeps the text and image of its previous binding.
            ImageLoaderUtils.load(itemView.getContext(), imageView, series.imageUrl, android.R.color.darker_gray);
        }
    }

    @Override
    public final void onClick(View v) {
        // A tap before any bind, or on an item of another type, does nothing. The callback for the
        // bound type is called without a null check, so it must have been set.
        if (item instanceof DetailModel) {
            contentCallback.showDetail((DetailModel) item);
        } else if (item instanceof ItemModel) {
            seriesCallback.showModel((ItemModel) item);
        }
    }
}
