/*
 * A text view that takes its typeface from an injected FontManager while it is constructed, so the
 * application component must exist before inflation.
 */
package com.belnoro.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belnoro.core.BelnoRoApplication;

import unnamed.FontManager;

/**
 * A text view in the app's font; fontManager is set by the application component.
 */
public class BelnoRoTextView extends AppCompatTextView {
    public FontManager fontManager;

    public BelnoRoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come before setTypeface, which reads fontManager straight after.
        BelnoRoApplication.getInstance().component.inject(this);
        setTypeface(fontManager.getTypeface());
    }
}
