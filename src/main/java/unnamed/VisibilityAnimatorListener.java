package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs on the show animation: the view becomes visible at its start; at its end owner.visibility
 * returns to 0 and the listener, if any, is told that the view is shown.
 */
final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
   final FloatingActionButtonImpl owner;
   final boolean animate;
   final VisibilityChangedListener listener;

   VisibilityAnimatorListener(FloatingActionButtonImpl owner, VisibilityChangedListener listener) {
      this.owner = owner;
      this.animate = false;
      this.listener = listener;
   }

   public final void onAnimationStart(Animator animation) {
      // Visibility 0 is View.VISIBLE, set before the first frame; the animate flag is always false
      // here.
      owner.view.internalSetVisibility(0, this.animate);
   }

   public final void onAnimationEnd(Animator animation) {
      owner.visibility = 0;
      if (listener != null) {
         listener.onShown();
      }
   }
}
