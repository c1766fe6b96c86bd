package com.belnoro.ui.fragments;

import android.Manifest;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.belnoro.R;

import java.util.Arrays;

import de.greenrobot.event.EventBus;
import unnamed.ApiError;
import unnamed.PermissionResult;
import unnamed.RetrySendEvent;

/**
 * Base of the account screens: messages as toasts, and the events they wait for while shown
 * (the RECEIVE_SMS answer, the SMS code).
 */
public abstract class BaseRegistrationFragment extends BaseContentFragment {

    /**
     * No help button on the account screens: at start they are shown outside the tabs' history,
     * so there would be no way back from the help screen.
     */
    public BaseRegistrationFragment() {
        enabled = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Registration and forgot password go on here once RECEIVE_SMS was asked for: granted or not,
     * the code can still be typed.
     */
    protected void onSmsPermissionAnswered() {
    }

    public void onEvent(RetrySendEvent event) {
        if (Manifest.permission.RECEIVE_SMS.equals(event.permission)) {
            onSmsPermissionAnswered();
        }
    }

    public void onEvent(PermissionResult event) {
        if (Arrays.asList(event.permissions).contains(Manifest.permission.RECEIVE_SMS)) {
            onSmsPermissionAnswered();
        }
    }

    protected final void showMessage(String message) {
        if (isAdded() && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    protected final void showMessage(int messageId) {
        if (isAdded()) {
            showMessage(getString(messageId));
        }
    }

    /**
     * The server's translated message, else its message, else the generic error.
     */
    protected final void showError(ApiError error) {
        if (!TextUtils.isEmpty(error.translatedMessage)) {
            showMessage(error.translatedMessage);
        } else if (!TextUtils.isEmpty(error.message)) {
            showMessage(error.message);
        } else {
            showMessage(R.string.error_unknown);
        }
    }

    protected static String textOf(TextView view) {
        return view.getText().toString().trim();
    }
}
