/*
 * Adapter that shows every item with the item_package layout. Because of that, createHolder
 * ignores the layout argument and always builds a PackageItemViewHolder.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Packages; their buttons go to the list's paging listener.
 */
public final class PackageItemAdapter extends ItemAdapter<PackageItem> {

    public PackageItemAdapter(DataSource<PackageItem> source) {
        super(source, R.layout.item_package);
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        return new PackageItemViewHolder(view);
    }
}
