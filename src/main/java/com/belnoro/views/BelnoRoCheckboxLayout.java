/*
 * A LinearLayout row that, once inflated, keeps the first BelnoRoCheckBox among its direct
 * children and makes the whole row clickable through CheckboxLayoutClickListener, which is built
 * from this layout.
 */
package com.belnoro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.CheckboxLayoutClickListener;

/**
 * A row holding a BelnoRoCheckBox: a click anywhere on the row toggles the check box.
 */
public class BelnoRoCheckboxLayout extends LinearLayout {
    private BelnoRoCheckBox checkBox;

    public BelnoRoCheckboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are searched, and the loop stops at the first match; checkBox stays
        // null if there is none.
        for (int i = 0; i < getChildCount() && checkBox == null; i++) {
            if (getChildAt(i) instanceof BelnoRoCheckBox) {
                checkBox = (BelnoRoCheckBox) getChildAt(i);
            }
        }
        setOnClickListener(new CheckboxLayoutClickListener(this));
    }

    /**
     * Null until onFinishInflate has run or when the row has no such child.
     */
    public static BelnoRoCheckBox getCheckBox(BelnoRoCheckboxLayout layout) {
        return layout.checkBox;
    }
}
