/*
 * Test helpers that read and drive MainActivity's list screens through the view tree rather than
 * by ids. Screen changes go through the bottom navigation or MainActivity.switchFragment and are
 * always followed by TestApp.settle, so the next lookup sees the finished screen. Text lookups
 * walk the tree depth first and stop at any view that is not VISIBLE, so hidden branches never
 * match. tapRow and inRow both start from the first view whose whole text equals the given string
 * and then climb its parents.
 */
package com.belnoro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belnoro.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the list screens' tests: the shown screen, tabs, and views found by their text. */
final class Screens {
    private Screens() {
    }

    /** The screen in MainActivity's container. */
    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Settles after selecting the item, so the tab's screen and the server calls it starts are
     * done before the caller looks at it.
     */
    static void tab(MainActivity activity, int position) throws InterruptedException {
        ((AHBottomNavigation) activity.findViewById(R.id.bottomNavigation)).setCurrentItem(position);
        TestApp.settle();
    }

    static void open(MainActivity activity, Fragment screen) throws InterruptedException {
        activity.switchFragment(screen);
        TestApp.settle();
    }

    /** The shown texts under root that are on screen (visible up to the root). */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    static List<String> texts(FragmentActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree pre-order: a TextView's text is added before its children's, in child order,
     * and a view that is GONE or INVISIBLE hides its whole subtree.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The visible view showing text, or null. */
    static TextView withText(View root, String text) {
        // Searches depth first in child order, so when two visible views show the same text the
        // first in the tree wins; the whole text must match, not a part of it.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable view up from the text) that shows text. */
    static void tapRow(FragmentActivity activity, String text) throws InterruptedException {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row under root that shows text. */
    static void tapRow(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + texts(root));
        }
        // Climbs from the text view itself up to the first view with a click listener; if no
        // ancestor has one, the climb leaves the view tree and throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestApp.settle();
    }

    /** The view with that id inside the row that shows text. */
    static View inRow(FragmentActivity activity, String text, int id) {
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + texts(activity));
        }
        View found = null;
        // Starts at the text view's parent and returns the first view with that id under the
        // nearest ancestor that holds one. If the row lacks the id, a wider ancestor may return
        // another row's view; with none in the window, the climb leaves the tree and throws.
        while (found == null) {
            view = (View) view.getParent();
            found = view.findViewById(id);
        }
        return found;
    }
}
