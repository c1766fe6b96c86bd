/*
 * Animation that resizes an ExpandablePanel's content view, writing a new layout height on each
 * frame from the first height toward the second.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.belnoro.views.ExpandablePanel;

public final class ExpandAnimation extends Animation {
    final ExpandablePanel panel;
    private final int startHeight;
    private final int heightDelta;

    public ExpandAnimation(ExpandablePanel expandablePanel, int collapsedHeight, int expandedHeight) {
        panel = expandablePanel;
        startHeight = collapsedHeight;
        heightDelta = expandedHeight - collapsedHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        ViewGroup.LayoutParams layoutParams = ExpandablePanel.getContent(panel).getLayoutParams();
        // Linear in interpolated time: from 100 to 300 px, time 0.5 gives 100 + 200 * 0.5 = 200; a
        // smaller second height gives a negative delta and shrinks the view.
        layoutParams.height = (int) (startHeight + (heightDelta * interpolatedTime));
        ExpandablePanel.getContent(panel).setLayoutParams(layoutParams);
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
