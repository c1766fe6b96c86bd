/*
 * Runs on every global layout of rootView. It compares the window's visible frame with the root
 * view's height to decide whether the keyboard is up, then tells the LoginFragment through
 * onKeyboardShown or onKeyboardHidden. On the shown path it first scrolls scrollView down. The
 * listener fires on each layout pass, so either fragment callback can be repeated with no change
 * in state.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.belnoro.ui.fragments.LoginFragment;

public final class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginFragment fragment;
    final View rootView;
    final ScrollView scrollView;

    public LoginLayoutListener(LoginFragment frag, View view, ScrollView scroll) {
        fragment = frag;
        rootView = view;
        scrollView = scroll;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // bc is the height between the visible frame's bottom and the root view's bottom. For
        // example, a root height of 2000 and a frame bottom of 1200 give 800, which is above the
        // 300 threshold.
        int bc = rootView.getRootView().getHeight() - r.bottom;
        // While fragment.isAdded() is false, layouts are ignored.
        if (!fragment
                .isAdded())
            return;
        // the keyboard counts as shown once it hides more than 15% of the root view
        if (bc > rootView.getRootView().getHeight() * 0.15) {
            // Scrolls by the scroll view's own bottom coordinate before the fragment is told the
            // keyboard is shown.
            scrollView.scrollTo(0,
                    scrollView.getBottom());
            LoginFragment.onKeyboardShown(fragment);
        } else {
            LoginFragment.onKeyboardHidden(fragment);
        }
    }
}
