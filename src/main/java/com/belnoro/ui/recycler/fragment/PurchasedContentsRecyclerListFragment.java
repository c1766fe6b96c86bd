/*
 * Purchased contents list: BaseContentRecyclerListFragment supplies the content-list behavior, and
 * this class adds a ContentsDataSource and showDetail.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;

import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;

import java.util.ArrayList;

import unnamed.ContentType;
import unnamed.ContentsDataSource;
import unnamed.DataSource;
import unnamed.DetailModel;

public class PurchasedContentsRecyclerListFragment extends BaseContentRecyclerListFragment {

    public static PurchasedContentsRecyclerListFragment newInstance(final Bundle arguments) {
        final PurchasedContentsRecyclerListFragment fragment = new PurchasedContentsRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final DataSource<DetailModel> createAdapter() {
        return new ContentsDataSource(new ArrayList<DetailModel>(), this);
    }

    @Override
    public final void showDetail(DetailModel item) {
        if (item.purchased) {
            final MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.switchFragment(ContentFragment.newInstance(null, item.serieId, item.id, item.id));
        } else {
            navigator.showPurchaseNotice(getActivity(), item.noticeTitle, item.noticeMessage, ContentType.CONTENT.value, item.id);
        }
    }
}
