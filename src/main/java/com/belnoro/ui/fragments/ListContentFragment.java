/*
 * A container fragment whose view is only a frame. The actual list is a child fragment that
 * createList picks from the integer LIST argument. createArguments builds the bundle that
 * newInstance uses, and callers building their own bundle can add CATEGORY_ID for the category
 * list. The child is added once in onViewCreated, and the child fragment manager keeps it after
 * that.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoro.R;
import com.belnoro.ui.recycler.fragment.BasePackagesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.BaseVerticalContentSerieRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.BookmarkRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentSeriesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentsAndContentSeriesRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentsRecyclerListFragment;
import com.belnoro.ui.recycler.fragment.PurchasedPackageRecyclerListFragment;

/**
 * A screen that shows one list (argument LIST) under a title (argument TITLE): the packages, the
 * user's purchases, bookmarks or packages, or a category's series (argument CATEGORY_ID).
 */
public class ListContentFragment extends BaseContentFragment {
    /**
     * Values of the LIST argument. createList maps each one to a recycler list fragment, and any
     * value without its own case, including LIST_PACKAGES, falls to the package list.
     */
    public static final int LIST_PACKAGES = 0;
    public static final int LIST_USER_PACKAGES = 1;
    public static final int LIST_PURCHASES = 2;
    public static final int LIST_PURCHASED_SERIES = 3;
    public static final int LIST_PURCHASED_CONTENTS = 4;
    public static final int LIST_BOOKMARKS = 5;
    public static final int LIST_CATEGORY_SERIES = 6;

    public static ListContentFragment newInstance(final int list, final String title) {
        final ListContentFragment fragment = new ListContentFragment();
        fragment.setArguments(createArguments(list, title));
        return fragment;
    }

    /**
     * Public so a caller can build the bundle, add extra keys such as CATEGORY_ID, and set it on
     * the fragment itself.
     */
    public static Bundle createArguments(final int list, final String title) {
        final Bundle arguments = new Bundle();
        arguments.putInt("LIST", list);
        arguments.putString("TITLE", title);
        return arguments;
    }

    @Override
    public String getTitle() {
        // A missing title becomes an empty string rather than null.
        final String title = getArguments().getString("TITLE");
        return title == null ? "" : title;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored screen gets its list back from the child fragment manager.
        if (getChildFragmentManager().findFragmentById(R.id.list_container) == null) {
            // commit schedules the transaction rather than running it at once, so the child list
            // appears once the transaction executes.
            getChildFragmentManager().beginTransaction().replace(R.id.list_container, createList()).commit();
        }
    }

    /**
     * Protected so a subclass can supply a different list.
     */
    protected Fragment createList() {
        // One empty bundle serves every branch except the category one, which takes only the id.
        final Bundle arguments = new Bundle();
        // Bundle.getInt returns 0 when LIST is absent. 0 is LIST_PACKAGES, which has no case of
        // its own, so it reaches default.
        switch (getArguments().getInt("LIST")) {
            case LIST_USER_PACKAGES:
                return PurchasedPackageRecyclerListFragment.newInstance(arguments);
            case LIST_PURCHASES:
                return PurchasedContentsAndContentSeriesRecyclerListFragment.newInstance(arguments);
            case LIST_PURCHASED_SERIES:
                return PurchasedContentSeriesRecyclerListFragment.newInstance(arguments);
            case LIST_PURCHASED_CONTENTS:
                return PurchasedContentsRecyclerListFragment.newInstance(arguments);
            case LIST_BOOKMARKS:
                return BookmarkRecyclerListFragment.newInstance(arguments);
            case LIST_CATEGORY_SERIES:
                // The id is read from this fragment's own arguments, and getInt gives 0 when
                // CATEGORY_ID was never put.
                return BaseVerticalContentSerieRecyclerListFragment.newInstance(getArguments().getInt("CATEGORY_ID"));
            default:
                // LIST_PACKAGES (0) and any unknown value, for example 7, end up here.
                return BasePackagesRecyclerListFragment.newInstance(arguments);
        }
    }
}
