package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Content series (layout item_content_serie) or categories (layout item_category); a tap goes to
 * the callback.
 */
public final class SeriesItemAdapter extends ItemAdapter<ItemModel> {
    private final int layout;
    private final ModelCallback callback;

    public SeriesItemAdapter(DataSource<ItemModel> source, int spans, int layout, ModelCallback callback) {
        super(source, spans);
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    protected final int getLayout(ItemModel item) {
        return layout;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        if (layout == R.layout.item_category) {
            return new CategoryItemViewHolder(view, callback);
        }
        return new ContentSerieItemViewHolder(view, callback);
    }
}
