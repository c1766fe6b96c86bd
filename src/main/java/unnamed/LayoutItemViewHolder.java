/*
 * Binds a home section to its title and to a horizontal row of content series. The row's data
 * source is created once per EntryModel and stored in item.series, so later binds reuse the same
 * source. Only a fresh adapter is made on each bind.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

import java.util.ArrayList;

/**
 * A home section: its title and a row of its content series, paged by the section's key as the
 * row scrolls.
 */
public final class LayoutItemViewHolder extends BaseViewHolder<EntryModel> {
    private final BelnoRoTextView titleView;
    private final RecyclerView recyclerView;
    private final ModelCallback callback;

    public LayoutItemViewHolder(View itemView, ModelCallback callback) {
        super(itemView);
        this.callback = callback;
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        // Horizontal and not reversed, so the series scroll sideways from the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public final void bind(EntryModel item) {
        titleView.setText(item.title);
        // The section keeps its series while the home list lives, so a rebind does not load again.
        if (item.series == null) {
            // Starts with an empty list at page 1 with 10 per page, and the callback is passed as
            // the source's owner.
            final RelatedSeriesDataSource source = new RelatedSeriesDataSource(new ArrayList<ItemModel>(), 1, 10, callback);
            source.refreshing = false;
            // Because homeKey is set, RelatedSeriesDataSource.request asks for the home section's
            // series instead of related or category series.
            source.homeKey = item.key;
            item.series = source;
        }
        // The adapter is new, but item.series is the stored source, so series already loaded stay
        // after a rebind.
        recyclerView.setAdapter(new SeriesItemAdapter(item.series, R.layout.item_content_serie, callback));
    }
}
