/*
 * Shows a purchased content series with a button and a status line. The row, button and status
 * share one click handler that picks the action from the clicked view and the item's state. The
 * button calls cancelSubscription or offerPurchase according to purchased. A status tap retries
 * only when the status is FAILED and a retry callback exists; every other tap opens the series.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.belnoro.R;
import com.belnoro.views.BelnoRoButton;
import com.belnoro.views.BelnoRoTextView;

/**
 * A purchased content series: a tap opens it; its button cancels the subscription (or offers the
 * purchase when it is not bought); the status line shows the state of that action. A tap on a
 * failed status asks the list to refresh.
 */
public final class PurchasedSerieItemViewHolder extends BaseViewHolder<StatusModel> implements View.OnClickListener {
    private final ImageView imageView;
    private final BelnoRoTextView titleView;
    private final BelnoRoTextView statusView;
    private final BelnoRoButton actionButton;
    /**
     * Not null-checked, so it must be given.
     */
    private final StatusCallback callback;
    /**
     * May be null, and failed status taps then open the series instead.
     */
    private final ActionCallback retryCallback;
    private StatusModel item;

    public PurchasedSerieItemViewHolder(View itemView, StatusCallback callback, ActionCallback retryCallback) {
        super(itemView);
        this.callback = callback;
        this.retryCallback = retryCallback;
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        statusView = (BelnoRoTextView) itemView.findViewById(R.id.status);
        actionButton = (BelnoRoButton) itemView.findViewById(R.id.action);
        itemView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // The status line always takes clicks, and onClick decides whether they mean a retry.
        statusView.setOnClickListener(this);
    }

    @Override
    public final void bind(StatusModel item) {
        this.item = item;
        titleView.setText(item.title);
        ImageLoaderUtils.load(itemView.getContext(), imageView, item.imageUrl, android.R.color.darker_gray);
        actionButton.setText(item.purchased ? R.string.cancel_subscription : R.string.buy);
        // Hidden while an action runs and once the subscription is cancelled.
        actionButton.setVisibility(item.status == StatusCodes.PENDING || item.status == StatusCodes.SUCCEEDED ? View.GONE : View.VISIBLE);
        // Passes 0 as the third argument, unlike PackageItemViewHolder, which adds an
        // active-package text when purchased.
        statusView.setText(StatusCodes.textOf(itemView.getResources(), item.status, 0));
    }

    @Override
    public final void onClick(View v) {
        // Checked first, so a button tap never opens the series.
        if (v == actionButton) {
            if (item.purchased) {
                callback.cancelSubscription(item);
            } else {
                callback.offerPurchase(item);
            }
        } else if (v == statusView && item.status == StatusCodes.FAILED && retryCallback != null) {
            retryCallback.onAction();
        } else {
            callback.openSerie(item);
        }
    }
}
