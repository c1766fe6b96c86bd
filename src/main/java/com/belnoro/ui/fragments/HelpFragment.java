/*
 * A plain screen that inflates the help layout and gives its scroll view's touches to
 * HelpTouchListener.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoro.R;

import unnamed.HelpTouchListener;

/**
 * The app's help text (R.string.help_text), scrollable; opened by the toolbar's help button.
 */
public class HelpFragment extends BaseContentFragment {

    public static HelpFragment newInstance(Bundle args) {
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The help button is turned off because this screen is the help itself. It is set in the
     * constructor so the flag is in place before any lifecycle method runs.
     */
    public HelpFragment() {
        showHelpButton = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // HelpTouchListener is handed this fragment along with the scroll view's touch events.
        view.findViewById(R.id.scrollView).setOnTouchListener(new HelpTouchListener(this));
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_help);
    }
}
