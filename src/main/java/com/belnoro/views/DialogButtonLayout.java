/*
 * Inflates a three-button layout into itself, laid out horizontally and aligned to the end, and
 * keeps the three buttons. setButtons then labels them: each button gets its text, is hidden when
 * the text is null, and gets its own listener class built from this layout and the shared
 * callback.
 */
package com.belnoro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belnoro.R;

import unnamed.DialogButtonCallback;
import unnamed.DialogFirstButtonListener;
import unnamed.DialogSecondButtonListener;
import unnamed.DialogThirdButtonListener;

/**
 * The button row of the app's dialogs: up to three buttons, in the app's font.
 */
public class DialogButtonLayout extends LinearLayout {
    private final BelnoRoButton firstButton;
    private final BelnoRoButton secondButton;
    private final BelnoRoButton thirdButton;

    public DialogButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END);
        // Attaching to this layout makes the three buttons its descendants, so the lookups below
        // find them. The inflated layout must hold all three ids as BelnoRoButton, or the casts
        // fail.
        LayoutInflater.from(context).inflate(R.layout.view_dialog_buttons, this, true);
        firstButton = (BelnoRoButton) findViewById(R.id.dialog_button_first);
        secondButton = (BelnoRoButton) findViewById(R.id.dialog_button_second);
        thirdButton = (BelnoRoButton) findViewById(R.id.dialog_button_third);
    }

    /**
     * Shows a button for each non-null text and sends its clicks to the matching callback method.
     */
    public void setButtons(String first, String second, String third, DialogButtonCallback callback) {
        setButton(firstButton, first, new DialogFirstButtonListener(this, callback));
        setButton(secondButton, second, new DialogSecondButtonListener(this, callback));
        setButton(thirdButton, third, new DialogThirdButtonListener(this, callback));
    }

    /**
     * The listener is set even on a hidden button. An empty string is not null, so "" still shows
     * a button, only with no label.
     */
    private static void setButton(BelnoRoButton button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(listener);
    }
}
