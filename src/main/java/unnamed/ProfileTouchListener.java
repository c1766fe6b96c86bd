/*
 * On every touch, asks the view's parent not to intercept touch events. It then returns false so
 * the view still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.belnoro.ui.fragments.ProfileFragment;

public final class ProfileTouchListener implements View.OnTouchListener {
    final ProfileFragment fragment;

    public ProfileTouchListener(ProfileFragment frag) {
        fragment = frag;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
