/*
 * Creates the list screen set to show packages, with its own toolbar title.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;

import com.belnoro.R;

/**
 * Tab 2: the packages on sale, with the user's own marked purchased.
 */
public class ActivePackageContentFragment extends ListContentFragment {

    public static ActivePackageContentFragment newInstance(final Bundle arguments) {
        final ActivePackageContentFragment fragment = new ActivePackageContentFragment();
        // Writes into the caller's Bundle, which must not be null; the LIST value set here
        // replaces any already there.
        arguments.putInt("LIST", LIST_PACKAGES);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_active_package);
    }
}
