/*
 * Holds what every screen shares: the font manager and session manager, which are filled from
 * outside, and access to the application's component for self-injection.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belnoro.core.BelnoRoApplication;

import unnamed.ComponentInjector;
import unnamed.FontManager;
import unnamed.SessionManager;

/**
 * Base of every screen: the members the *FragmentInjector classes fill, and the application's
 * component that subclasses inject themselves with in onCreate.
 */
public abstract class BaseFragment extends Fragment {
    public FontManager fontManager;
    public SessionManager sessionManager;

    /**
     * Throws ClassCastException unless the application context is a BelnoRoApplication.
     */
    public final ComponentInjector getComponent() {
        // Works only while the fragment is attached: before attach or after detach getActivity()
        // returns null, and this throws NullPointerException.
        return ((BelnoRoApplication) getActivity().getApplicationContext()).component;
    }

    /**
     * Takes back the state a screen kept; the list screens restore their source and scroll here.
     */
    public void restoreState(Bundle savedInstanceState) {
    }
}
