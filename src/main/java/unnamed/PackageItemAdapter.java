package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Packages; their buttons go to the list's paging listener.
 */
public final class PackageItemAdapter extends ItemAdapter<PackageItem> {

    public PackageItemAdapter(DataSource<PackageItem> source, int spans) {
        super(source, spans);
    }

    @Override
    protected final int getLayout(PackageItem item) {
        return R.layout.item_package;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        return new PackageItemViewHolder(view);
    }
}
