/*
 * Purchased package list: BasePackagesRecyclerListFragment supplies all list behavior, and this
 * class only adds a PackageDataSource that starts empty and receives this fragment.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.DataSource;
import unnamed.PackageDataSource;
import unnamed.PackageItem;

public class PurchasedPackageRecyclerListFragment extends BasePackagesRecyclerListFragment {

    public static PurchasedPackageRecyclerListFragment newInstance(final Bundle arguments) {
        final PurchasedPackageRecyclerListFragment fragment = new PurchasedPackageRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final DataSource<PackageItem> createAdapter() {
        return new PackageDataSource(new ArrayList<PackageItem>(), this);
    }
}
