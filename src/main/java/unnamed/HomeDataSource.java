/*
 * Builds the home rows from one layout answer: banners become TYPE_BANNER entries with title,
 * image and url, and sections become TYPE_SECTION entries with key and title.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's rows: its banners, then its sections, from the home layout.
 */
public final class HomeDataSource extends DataSource<EntryModel> implements TaskCallback<HomeLayoutResponse, ApiError> {

    public HomeDataSource(List<EntryModel> items, Object owner) {
        super(items, owner);
    }

    @Override
    protected final void request(int page) {
        // The page number is ignored, because the whole layout arrives in one call.
        getApp().getLayoutApi().getHomeLayout(this, this);
    }

    @Override
    public final void onSuccess(HomeLayoutResponse response) {
        final List<EntryModel> rows = new ArrayList<EntryModel>();
        if (response.banners != null) {
            for (HomeLayoutResponse.Banner banner : response.banners) {
                rows.add(new EntryModel(EntryModel.TYPE_BANNER, null, banner.title, banner.imageUrl, banner.url));
            }
        }
        if (response.sections != null) {
            for (HomeLayoutResponse.Section section : response.sections) {
                rows.add(new EntryModel(EntryModel.TYPE_SECTION, section.key, section.title, null, null));
            }
        }
        // Passing false ends paging after this one answer, so the adapter shows no loading row
        // afterwards.
        deliver(rows, false);
    }
}
