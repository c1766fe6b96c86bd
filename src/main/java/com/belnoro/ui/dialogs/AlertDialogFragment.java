/*
 * A generic message dialog whose whole setup lives in its arguments Bundle, so a recreated
 * fragment rebuilds the same view. newInstance stores the texts, the tag and a DialogResult, and
 * onCreateView reads them back. The three button callbacks all go through postResult, which fills
 * that DialogResult and posts it on the default EventBus after dismissing. Subscribers tell their
 * dialogs apart by the result's filter.
 */
package com.belnoro.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;
import com.belnoro.views.DialogButtonLayout;

import de.greenrobot.event.EventBus;
import unnamed.DialogButtonCallback;
import unnamed.DialogResult;
import unnamed.ResultCode;

/**
 * A title, a message and up to three buttons (a null text leaves its part out). A click posts
 * the given DialogResult with POSITIVE, NEUTRAL or NEGATIVE and the activity, and closes the
 * dialog. The filter is the fragment's tag.
 */
public class AlertDialogFragment extends BaseDialogFragment implements DialogButtonCallback {
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String FILTER = "filter";
    private static final String POSITIVE = "positive";
    private static final String NEUTRAL = "neutral";
    private static final String NEGATIVE = "negative";
    private static final String RESULT = "result";

    /**
     * Any of the texts may be null. result is the object handed back on a click, so it must be
     * non-null, or postResult throws NullPointerException.
     */
    public static AlertDialogFragment newInstance(String title, String message, String filter, String positive,
            String neutral, String negative, DialogResult result) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(FILTER, filter);
        args.putString(POSITIVE, positive);
        args.putString(NEUTRAL, neutral);
        args.putString(NEGATIVE, negative);
        args.putSerializable(RESULT, result);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        Bundle args = getArguments();
        BelnoRoTextView title = (BelnoRoTextView) view.findViewById(R.id.dialog_title);
        title.setText(args.getString(TITLE));
        // A null title hides the whole view rather than leaving an empty line.
        title.setVisibility(args.getString(TITLE) == null ? View.GONE : View.VISIBLE);
        ((BelnoRoTextView) view.findViewById(R.id.dialog_message)).setText(args.getString(MESSAGE));
        ((DialogButtonLayout) view.findViewById(R.id.dialog_buttons)).setButtons(args.getString(POSITIVE),
                args.getString(NEUTRAL), args.getString(NEGATIVE), this);
        return view;
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses the filter as the tag, in place of the class name the base class uses.
        show(manager, getArguments().getString(FILTER));
    }

    @Override
    public void onFirstButtonClick() {
        postResult(ResultCode.POSITIVE);
    }

    @Override
    public void onSecondButtonClick() {
        postResult(ResultCode.NEUTRAL);
    }

    @Override
    public void onThirdButtonClick() {
        postResult(ResultCode.NEGATIVE);
    }

    private void postResult(ResultCode resultCode) {
        // The result read back from the arguments is filled in place; every button makes the same
        // call, and only the code differs.
        DialogResult result = (DialogResult) getArguments().getSerializable(RESULT);
        result.resultCode = resultCode;
        result.activity = getActivity();
        // Dismissed before posting, so the dialog is already closing when subscribers receive the
        // result.
        dismiss();
        EventBus.getDefault().post(result);
    }
}
