/*
 * Lists every package (allPackages on the source) and handles a tap on a package's button in
 * onItemSelected, since this fragment is also the paging listener. An unpurchased package opens
 * the purchase notice. A purchased one is cancelled if the session is logged in, its row going
 * PENDING and then SUCCEEDED or FAILED. Row state lives in each PackageItem's status and changes
 * only through setItemState, which also redraws that row.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belnoro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.ContentType;
import unnamed.DataSource;
import unnamed.ItemAdapter;
import unnamed.Listener;
import unnamed.PackageDataSource;
import unnamed.PackageItem;
import unnamed.PackageItemAdapter;
import unnamed.PackageResponse;
import unnamed.PurchaseController;
import unnamed.PurchaseSentEvent;
import unnamed.SmsData;
import unnamed.StatusCodes;
import unnamed.TaskCallback;

/**
 * Packages on sale, those the user has marked purchased. A package's button buys it (the purchase
 * notice, then the SMS; the row is pending until the SMS answer reloads the list) or cancels it
 * (cancelPackage; the row shows the outcome).
 */
public class BasePackagesRecyclerListFragment extends BelnoRoRecyclerListFragment<PackageItem> implements Listener<PackageItem> {

    /**
     * Set by injection in onCreate; gives the purchase notice, the login prompt, the session and
     * purchaseService.
     */
    public PurchaseController navigator;

    public static BasePackagesRecyclerListFragment newInstance(final Bundle arguments) {
        final BasePackagesRecyclerListFragment fragment = new BasePackagesRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public DataSource<PackageItem> createAdapter() {
        // The source starts with an empty list and gets this fragment.
        final PackageDataSource source = new PackageDataSource(new ArrayList<PackageItem>(), this);
        source.allPackages = true;
        return source;
    }

    @Override
    public final ItemAdapter<PackageItem> createBinder(final DataSource<PackageItem> adapter, final int spans) {
        return new PackageItemAdapter(adapter);
    }

    @Override
    public final Listener<PackageItem> createPagingListener() {
        // Returns this, so item selections reach onItemSelected below.
        return this;
    }

    @Override
    public final View createEmptyView(final ViewGroup container) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(R.string.empty_packages);
        return view;
    }

    @Override
    public final boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public final void onItemSelected(final PackageItem item) {
        // Rows without an id are ignored; setItemState could not find them anyway.
        if (item.id == null) {
            return;
        }
        if (!item.purchased) {
            // Passes ContentType.DEFAULT, the same type onEvent(PurchaseSentEvent) checks for
            // before marking a row pending.
            navigator.showPurchaseNotice(getActivity(), item.noticeTitle, item.noticeMessage, ContentType.DEFAULT.value, item.id);
            return;
        }
        // Only the cancel path checks the login here; the purchase path leaves that to the notice.
        if (!navigator.session.isLoggedIn()) {
            navigator.showLoginRequired(getActivity());
            return;
        }
        // The row shows as pending before the request goes out, so it reflects the request while
        // it runs.
        setItemState(item.id, StatusCodes.PENDING);
        navigator.purchaseService.cancelPackage(item.id, this, new TaskCallback<PackageResponse, ApiError>() {
            @Override
            public void onSuccess(final PackageResponse result) {
                // With purchased cleared, the next tap on this row opens the purchase notice
                // instead of cancelling.
                item.purchased = false;
                setItemState(item.id, StatusCodes.SUCCEEDED);
                // The answer may come after the fragment is detached; row state is still updated,
                // and only the toast needs the activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.cancel_purchase_success, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(final ApiError error) {
                // purchased stays true on failure, so another tap retries the cancel.
                setItemState(item.id, StatusCodes.FAILED);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), error.translatedMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Marks the row pending only for default-type purchases that carry a request id.
     */
    public void onEvent(final PurchaseSentEvent event) {
        if (event.purchaseType == ContentType.DEFAULT.value && event.requestId != null) {
            setItemState(event.requestId, StatusCodes.PENDING);
        }
    }

    /**
     * The operator's answer SMS: what is bought may have changed.
     */
    public void onEvent(final SmsData event) {
        reload();
    }

    /**
     * Finds the first row whose id equals packageId by value, so two distinct Integer objects both
     * holding 7 match. Only that row's status is set and redrawn. If no row matches, for example
     * after a reload dropped it, nothing changes. packageId must not be null; both callers pass
     * ids already checked.
     */
    private void setItemState(final Integer packageId, final int statusCode) {
        final List<PackageItem> items = dataSource.items;
        for (int i = 0; i < items.size(); i++) {
            if (packageId.equals(items.get(i).id)) {
                items.get(i).status = statusCode;
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
