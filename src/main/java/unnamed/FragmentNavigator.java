/*
 * Static helpers for the fragment shown in R.id.container of a support FragmentActivity.
 * showFragment swaps in a fragment and updates an activity that implements ViewCallback.
 * popBackStackTo unwinds the back stack to a named entry, and getContentFragment returns whatever
 * currently occupies the container. Transactions run at once through executePendingTransactions. A
 * RuntimeException during a swap or a pop is caught and dropped, so the caller sees no error.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.belnoro.R;
import com.belnoro.ui.fragments.BaseContentFragment;

public final class FragmentNavigator {
    public static void showFragment(FragmentActivity activity, BaseContentFragment bcf, boolean addToBackStack) {
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // The fragment tag also names the back stack entry, which is what lets popBackStackTo
            // find a fragment from an entry's name.
            ft.replace(R.id.container, bcf, bcf.getFragmentTag());

            if (addToBackStack) {
                ft.addToBackStack(bcf.getFragmentTag());
            }

            ft.commit();
            // Running pending transactions now puts the new fragment in place before the title and
            // buttons are updated below.
            fm.executePendingTransactions();

            if (activity instanceof ViewCallback) {
                ((ViewCallback) activity).showTitle(bcf.getMessage());
                ((ViewCallback) activity).setBackButtonVisible(bcf.showBackButton);
                ((ViewCallback) activity).setHelpButtonVisible(bcf.showHelpButton);
            }
        } catch (RuntimeException e) {

        }
    }

    public static void popBackStackTo(FragmentActivity activity, String backStackName) {
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            int count = fm.getBackStackEntryCount();

            if (TextUtils.isEmpty(backStackName) || count == 0) {
                return;
            }

            // Walks down from the top entry and stops at the first name that matches ignoring
            // case; that entry stays. Each entry above it triggers onRemoved on its
            // BaseContentFragment, if it is one, and one popBackStack. For example, with entries
            // A, B, C and target A, C and B are popped. If no name matches, every entry is popped.
            for (int i = count - 1; i >= 0; i--) {

                FragmentManager.BackStackEntry bsi = fm.getBackStackEntryAt(i);
                if (backStackName.equalsIgnoreCase(bsi.getName())) {
                    break;
                }
                Fragment sf = fm.findFragmentByTag(bsi.getName());

                if (sf != null) {
                    if (sf instanceof BaseContentFragment) {
                        BaseContentFragment bcf = (BaseContentFragment) sf;
                        bcf.onRemoved();
                    }
                }

                fm.popBackStack();
            }
            fm.executePendingTransactions();
        } catch (RuntimeException e) {

        }
    }

    public static BaseContentFragment getContentFragment(FragmentActivity activity) {
        Fragment sf = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Returns null when the container is empty or holds a fragment that is not a
        // BaseContentFragment.
        if (sf != null && sf instanceof BaseContentFragment)  {
            return (BaseContentFragment) sf;
        }
        return null;
    }
}
