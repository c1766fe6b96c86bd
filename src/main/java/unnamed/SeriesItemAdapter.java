/*
 * Builds one holder per row for a list of ItemModel, choosing the holder by the layout id given at
 * construction. Every holder gets the same callback.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Content series (layout item_content_serie) or categories (layout item_category); a tap goes to
 * the callback.
 */
public final class SeriesItemAdapter extends ItemAdapter<ItemModel> {
    private final ModelCallback callback;

    public SeriesItemAdapter(DataSource<ItemModel> source, int layout, ModelCallback callback) {
        super(source, layout);
        this.callback = callback;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        if (layout == R.layout.item_category) {
            return new CategoryItemViewHolder(view, callback);
        }
        // Any layout other than item_category gets a series holder, and that includes
        // item_content_serie.
        return new ContentSerieItemViewHolder(view, callback);
    }
}
