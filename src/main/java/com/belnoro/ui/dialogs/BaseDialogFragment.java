/*
 * Base of the app's dialogs: a window without a title, and a show method that needs only the
 * fragment manager.
 */
package com.belnoro.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * The app's dialogs draw their own title in their layouts, so the window has none.
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, which onCreate does; theme 0 keeps the default
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public void show(FragmentManager manager) {
        // The class name is the tag, so findFragmentByTag with that name finds the dialog while it
        // is shown.
        show(manager, getClass().getName());
    }
}
