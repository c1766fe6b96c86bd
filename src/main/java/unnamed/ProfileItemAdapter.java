/*
 * Adapter for the profile's mixed rows. getLayout picks a layout from each item's class, and for
 * EntryModel from its type. createHolder maps that layout back to a holder, giving every holder
 * except the title the same ListCallback. The two methods must be kept in step.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * The profile's rows: header, entries, settings, headings and buttons, all reporting to one
 * ListCallback.
 */
public final class ProfileItemAdapter extends ItemAdapter<BaseListItem> {
    private final ListCallback callback;

    public ProfileItemAdapter(DataSource<BaseListItem> source, ListCallback callback) {
        // Passes layout 0, since getLayout chooses a layout for each item.
        super(source, 0);
        this.callback = callback;
    }

    @Override
    protected final int getLayout(BaseListItem item) {
        if (item instanceof TitleItem) {
            return R.layout.item_title;
        }
        if (item instanceof ButtonItem) {
            return R.layout.item_button;
        }
        // Any item that is not a TitleItem or ButtonItem must be an EntryModel, or this cast
        // throws.
        switch (((EntryModel) item).type) {
            case EntryModel.TYPE_HEADER:
                return R.layout.item_profile_header;
            case EntryModel.TYPE_SETTING:
                return R.layout.item_setting;
            // TYPE_ENTRY, and any type not listed, falls back to the plain profile entry layout.
            default:
                return R.layout.item_profile;
        }
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        if (layout == R.layout.item_title) {
            return new TitleViewHolder(view);
        }
        if (layout == R.layout.item_button) {
            return new ButtonItemViewHolder(view, callback);
        }
        if (layout == R.layout.item_profile_header) {
            return new HeaderItemViewHolder(view, callback);
        }
        if (layout == R.layout.item_setting) {
            return new SettingItemViewHolder(view, callback);
        }
        // The fallback matches getLayout's default, so entry rows get a ProfileItemViewHolder.
        return new ProfileItemViewHolder(view, callback);
    }
}
