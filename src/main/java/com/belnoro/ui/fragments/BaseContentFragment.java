/*
 * Base of the screens in MainActivity's container. It holds public flags that the activity and the
 * navigator read when the screen is shown, ties EventBus registration to onStart and onStop, and
 * offers hooks for title, tag, removal and back handling that subclasses override.
 */
package com.belnoro.ui.fragments;

import de.greenrobot.event.EventBus;

/**
 * A screen shown in MainActivity's container. The flags are read by MainActivity.updateAppBar and
 * FragmentNavigator.showFragment each time the screen is shown, so set them before that (in the
 * constructor or in onCreate).
 */
public abstract class BaseContentFragment extends BaseFragment {
    /** No toolbar: its height is 0 and the app bar is gone. */
    public boolean noAppBar;
    /** The bottom navigation bar slides away while this screen is shown. */
    public boolean hideBottomNav;
    /** The toolbar scrolls away with the content (scroll|enterAlways). */
    public boolean collapsible;
    /** Transparent toolbar drawn over the content, without elevation. */
    public boolean transparentToolbar;
    /** No toolbar shadow: the screen draws its own edge. */
    public boolean elevated;
    /** The toolbar's back button is shown (ViewCallback.setBackButtonVisible). */
    public boolean showBackButton = true;
    /** The toolbar's help button is shown (ViewCallback.setHelpButtonVisible). */
    public boolean showHelpButton = true;
    /** Registered on the EventBus while started: the screen has onEvent methods. */
    public boolean subscriber;

    @Override
    public void onStart() {
        super.onStart();
        // subscriber must not change between onStart and onStop, or the register and unregister
        // calls no longer pair up; subclasses set it in the constructor or in onCreate.
        if (subscriber) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, so no event reaches the screen once it stops.
        if (subscriber) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * The toolbar title; empty by default.
     */
    public String getTitle() {
        return "";
    }

    /**
     * The text FragmentNavigator shows in the toolbar when the screen is put in place.
     */
    public String getMessage() {
        // Follows getTitle, so a subclass that overrides only getTitle changes this too.
        return getTitle();
    }

    /**
     * The tag of the fragment and of its back stack entry; FragmentNavigator.popBackStackTo
     * finds entries by it.
     */
    public String getFragmentTag() {
        // Every instance of one class shares this tag.
        return getClass().getSimpleName();
    }

    /**
     * Called when the screen is popped off the back stack by FragmentNavigator.popBackStackTo.
     */
    public void onRemoved() {
    }

    /**
     * False keeps MainActivity from leaving this screen on back.
     */
    public boolean canBack() {
        return true;
    }
}
