/*
 * On every touch, asks the view's parent not to intercept touch events. It then returns false so
 * the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.belnoro.ui.fragments.HelpFragment;

public final class HelpTouchListener implements View.OnTouchListener {
    final HelpFragment fragment;

    public HelpTouchListener(HelpFragment frag) {
        fragment = frag;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
