/*
 * Behaves as SwipeRefreshLayout itself; it only has the constructor that layout inflation calls,
 * with context and XML attributes.
 */
package com.belnoro.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh frame of the list screens (layout fragment_list_refresh).
 */
public class ExtendedSwipeRefreshLayout extends SwipeRefreshLayout {
    public ExtendedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
