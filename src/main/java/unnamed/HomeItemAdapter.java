/*
 * Picks a layout per entry type and builds the matching holder: banners get the DataCallback, and
 * every other row gets the ModelCallback for series taps.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Home rows: banners and sections of content series.
 */
public final class HomeItemAdapter extends ItemAdapter<EntryModel> {
    private final ModelCallback seriesCallback;
    private final DataCallback bannerCallback;

    public HomeItemAdapter(DataSource<EntryModel> source, ModelCallback seriesCallback, DataCallback bannerCallback) {
        super(source, 0);
        this.seriesCallback = seriesCallback;
        this.bannerCallback = bannerCallback;
    }

    @Override
    protected final int getLayout(EntryModel item) {
        // Any type other than TYPE_BANNER gets item_layout and so a LayoutItemViewHolder.
        return item.type == EntryModel.TYPE_BANNER ? R.layout.item_banner : R.layout.item_layout;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        if (layout == R.layout.item_banner) {
            return new BannerItemViewHolder(view, bannerCallback);
        }
        return new LayoutItemViewHolder(view, seriesCallback);
    }
}
