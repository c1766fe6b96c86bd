/*
 * Handles content taps in the all-purchases list. A purchased content opens its series' screen
 * with that content's id, and any other content shows a purchase notice from the fragment's
 * navigator.
 */
package unnamed;

import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentsAndContentSeriesRecyclerListFragment;

/**
 * Content rows of the all-purchases list: a purchased content opens in its series' screen, any
 * other offers its purchase (type 1, through a package).
 */
public final class RemoveCallback implements DetailCallback {
    final PurchasedContentsAndContentSeriesRecyclerListFragment fragment;

    public RemoveCallback(PurchasedContentsAndContentSeriesRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showDetail(DetailModel item) {
        // A purchased content passes its series id and its own id twice. Any other content passes
        // its notice title, notice message, ContentType.CONTENT.value and its id to the navigator.
        if (item.purchased) {
            ((MainActivity) fragment.getActivity()).switchFragment(ContentFragment.newInstance(null, item.serieId, item.id, item.id));
        } else {
            fragment.navigator.showPurchaseNotice(fragment.getActivity(), item.noticeTitle, item.noticeMessage, ContentType.CONTENT.value, item.id);
        }
    }
}
