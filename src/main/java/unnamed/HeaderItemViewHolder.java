/*
 * Binds the profile header EntryModel: title is the nickname, url holds the phone number and
 * imageUrl the avatar. Taps go to a ListCallback with the bound entry.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * The profile's header: avatar, nickname and phone number; a tap edits the nickname.
 */
public final class HeaderItemViewHolder extends BaseViewHolder<EntryModel> implements View.OnClickListener {
    private final ImageView avatarView;
    private final BelnoRoTextView nameView;
    private final BelnoRoTextView phoneView;
    private final ListCallback callback;
    private EntryModel item;

    public HeaderItemViewHolder(View itemView, ListCallback callback) {
        super(itemView);
        this.callback = callback;
        avatarView = (ImageView) itemView.findViewById(R.id.image);
        nameView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        phoneView = (BelnoRoTextView) itemView.findViewById(R.id.description);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(EntryModel item) {
        this.item = item;
        // An empty or null title shows the profile_no_nickname text instead.
        nameView.setText(TextUtils.isEmpty(item.title) ? itemView.getResources().getString(R.string.profile_no_nickname) : item.title);
        // The phone number passes through PersianUtils.toPersianDigits; a null url shows empty
        // text.
        phoneView.setText(item.url == null ? "" : PersianUtils.toPersianDigits(item.url));
        // The last argument is half of avatar_size, e.g. 48 px gives 24.
        ImageLoaderUtils.loadCircular(itemView.getContext(), avatarView, item.imageUrl, android.R.color.darker_gray,
                itemView.getResources().getDimensionPixelSize(R.dimen.avatar_size) / 2);
    }

    @Override
    public final void onClick(View v) {
        // callback is not null-checked, so a ListCallback must be supplied.
        callback.onEntryClick(item);
    }
}
