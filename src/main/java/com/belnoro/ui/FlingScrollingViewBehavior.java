package com.belnoro.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.belnoro.R;

/**
 * collapseOffset is at most 0. An offset of 0 or exactly collapseOffset is left alone.
 */
public class FlingScrollingViewBehavior extends AppBarLayout.Behavior {
    private int collapseOffset; // a negative value

    public FlingScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        // The dimension is read as positive pixels and negated. A missing attribute gives 0.
        collapseOffset = - array.getDimensionPixelSize(0, 0);
        // The TypedArray must be recycled once read.
        array.recycle();
    }

    // Snaps a partly scrolled app bar to the nearer end state
    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target) {
        int offset = getTopAndBottomOffset();
        if (offset != 0 && offset != collapseOffset) {
            // The halfway point uses integer division. With collapseOffset -200 the point is -100:
            // -50 takes the expand branch and -150 takes the other one.
            if (offset > collapseOffset / 2)
                expand(coordinatorLayout, appBarLayout);
            else if (getTopAndBottomOffset() != collapseOffset)
                onNestedFling(coordinatorLayout, appBarLayout, null, 0, 1000.0F, true);
        }

        // The superclass handling runs after any snap, whichever branch was taken.
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, target);
    }

    public final void expand(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        // Nothing happens when the offset is already 0.
        if (getTopAndBottomOffset() != 0) {
            onNestedFling(coordinatorLayout, appBarLayout, null, 0, -1000.0F, true);
        }
    }
}
