/*
 * Shows one package row and sends clicks on its button to the holder's listener with the bound
 * item. The purchased flag and status decide the button text, whether the button shows, and the
 * status line.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoButton;
import com.belnoro.views.BelnoRoTextView;

/**
 * A package: title, description and price, the state of its last action, and a button that buys
 * it or, once bought, cancels it (both through the listener).
 */
public final class PackageItemViewHolder extends BaseViewHolder<PackageItem> implements View.OnClickListener {
    private final ImageView imageView;
    private final BelnoRoTextView titleView;
    private final BelnoRoTextView descriptionView;
    private final BelnoRoTextView statusView;
    private final BelnoRoButton actionButton;
    /**
     * Set on each bind, so a click always reports the item shown now.
     */
    private PackageItem item;

    public PackageItemViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        descriptionView = (BelnoRoTextView) itemView.findViewById(R.id.description);
        statusView = (BelnoRoTextView) itemView.findViewById(R.id.status);
        actionButton = (BelnoRoButton) itemView.findViewById(R.id.action);
        // Only the button reacts to clicks, not the whole row.
        actionButton.setOnClickListener(this);
    }

    @Override
    public final void bind(PackageItem item) {
        this.item = item;
        // A null price shows the title alone, for example "Gold". Otherwise the price goes through
        // PersianUtils.toPersianDigits and follows " - ".
        titleView.setText(item.price == null ? item.title : item.title + " - " + PersianUtils.toPersianDigits(item.price));
        descriptionView.setText(item.description);
        ImageLoaderUtils.load(itemView.getContext(), imageView, item.imageUrl, android.R.color.darker_gray);
        // The same button buys or cancels, depending on purchased.
        actionButton.setText(item.purchased ? R.string.cancel_subscription : R.string.buy);
        // Hidden while an action is pending, so it cannot be pressed twice.
        actionButton.setVisibility(item.status == StatusCodes.PENDING ? View.GONE : View.VISIBLE);
        // Passes package_active as the third argument only for a purchased package, and 0
        // otherwise.
        statusView.setText(StatusCodes.textOf(itemView.getResources(), item.status, item.purchased ? R.string.package_active : 0));
    }

    @Override
    public final void onClick(View v) {
        // The listener may be unset; a click is then ignored.
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }
}
