/*
 * Turns the three actions of a purchased series row into navigation. Opening switches MainActivity
 * to a ContentFragment. Cancelling marks the row PENDING and then asks the navigator to cancel.
 * Offering passes the row's notice texts to the navigator. The row actions need the fragment
 * attached to a MainActivity.
 */
package unnamed;

import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentsAndContentSeriesRecyclerListFragment;

/**
 * Series rows of the all-purchases list: open the series, cancel its subscription (the row turns
 * pending until PurchaseResultEvent), or offer its purchase (type 2, by SMS).
 */
public final class StatusCallbackImpl implements StatusCallback {
    final PurchasedContentsAndContentSeriesRecyclerListFragment fragment;

    public StatusCallbackImpl(PurchasedContentsAndContentSeriesRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opening uses serieId, while cancel and purchase both use id.
     */
    @Override
    public final void openSerie(StatusModel item) {
        ((MainActivity) fragment.getActivity()).switchFragment(ContentFragment.newInstance(null, item.serieId, -1, -1));
    }

    @Override
    public final void cancelSubscription(StatusModel item) {
        // A row without an id does nothing here: it is neither marked pending nor sent to the
        // navigator.
        if (item.id != null) {
            // The row is marked before the cancel request starts, so the pending text shows while
            // the request is under way. id picks the row to update.
            PurchasedContentsAndContentSeriesRecyclerListFragment.updateItemState(fragment, item.id.intValue(), StatusCodes.PENDING);
            fragment.navigator.cancelSubscription(fragment.getActivity(), item.id);
        }
    }

    @Override
    public final void offerPurchase(StatusModel item) {
        if (item.id != null) {
            // The notice uses the row's own title and message, with the series content type and
            // the row's id.
            fragment.navigator.showPurchaseNotice(fragment.getActivity(), item.noticeTitle, item.noticeMessage, ContentType.CONTENT_SERIE.value, item.id);
        }
    }
}
