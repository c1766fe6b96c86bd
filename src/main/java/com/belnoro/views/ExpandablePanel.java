/*
 * Reads the handle and content ids and the collapsed height from XML. After inflation it finds
 * those views, pins the content's height to collapsedHeight and sends handle clicks to
 * ExpandToggleListener. Each measure pass records the content's natural height, which expand
 * animates up to and collapse animates down from. expanded tracks the state, and listener is told
 * of each change.
 */
package com.belnoro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belnoro.R;

import unnamed.ExpandAnimation;
import unnamed.ExpandToggleListener;
import unnamed.ExpandablePanelListener;
import unnamed.ExpandablePanelNoopListener;

/**
 * Shows its content child cut to collapsedHeight; a click on the handle child animates it to its
 * full height and back. The children are named by the handle and content attributes.
 */
public class ExpandablePanel extends LinearLayout {
    private final int handleId;
    private final int contentId;
    private final int collapsedHeight;
    private View handle;
    private View content;
    /**
     * The content's natural height from the latest measure; it is 0 before the first measure pass.
     */
    private int contentHeight;
    private boolean expanded;
    /**
     * Never null here, so expand and collapse call it without a check.
     */
    private ExpandablePanelListener listener = new ExpandablePanelNoopListener(this, (byte) 0);

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing attribute reads as 0: no id, or a collapsed height of 0 px. The array is
        // recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel);
        handleId = a.getResourceId(R.styleable.ExpandablePanel_handle, 0);
        contentId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);
        collapsedHeight = a.getDimensionPixelSize(R.styleable.ExpandablePanel_collapsedHeight, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = findViewById(handleId);
        content = findViewById(contentId);
        // Both ids must name descendants. Setting the height in the params before the first layout
        // makes the panel start collapsed.
        content.getLayoutParams().height = collapsedHeight;
        handle.setOnClickListener(new ExpandToggleListener(this, (byte) 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content's full height is where expanding ends; the handle shows only when the
        // collapsed content hides part of it.
        content.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        // For example, content needing 400 px with collapsedHeight 120 shows the handle; content
        // needing 100 px hides it.
        contentHeight = content.getMeasuredHeight();
        handle.setVisibility(contentHeight > collapsedHeight ? VISIBLE : GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Animates the content from one height to the other over 300 ms; ExpandAnimation is given this
     * panel.
     */
    private void resize(int from, int to) {
        ExpandAnimation animation = new ExpandAnimation(this, from, to);
        animation.setDuration(300);
        content.startAnimation(animation);
    }

    public static View getContent(ExpandablePanel panel) {
        return panel.content;
    }

    public static boolean isExpanded(ExpandablePanel panel) {
        return panel.expanded;
    }

    /**
     * expanded is set as the animation starts, not when it ends; with 120 and 400 the content
     * grows from 120 to 400 px.
     */
    public static void expand(ExpandablePanel panel) {
        panel.resize(panel.collapsedHeight, panel.contentHeight);
        panel.expanded = true;
        panel.listener.onExpand();
    }

    /**
     * Runs from the last measured full height back down to collapsedHeight, and the listener hears
     * onCollapse at once.
     */
    public static void collapse(ExpandablePanel panel) {
        panel.resize(panel.contentHeight, panel.collapsedHeight);
        panel.expanded = false;
        panel.listener.onCollapse();
    }
}
