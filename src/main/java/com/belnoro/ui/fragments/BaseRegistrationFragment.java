/*
 * Gives the account screens shared behaviour. The constructor turns off the help button and
 * subscribes the screen to the EventBus while it is started. Two onEvent methods reduce the
 * permission events to one hook. The message, error and navigation helpers keep toasts from
 * appearing once the screen is gone, and ShowErrorCallback routes a request's failure to
 * showError.
 */
package com.belnoro.ui.fragments;

import android.Manifest;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.belnoro.R;

import java.util.Arrays;

import de.greenrobot.event.EventBus;
import unnamed.ApiError;
import unnamed.AuthNavigationEvent;
import unnamed.PermissionResult;
import unnamed.RetrySendEvent;
import unnamed.TaskCallback;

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
        showHelpButton = false;
        subscriber = true;
    }

    /**
     * Registration and forgot password go on here once RECEIVE_SMS was asked for: granted or not,
     * the code can still be typed.
     */
    protected void onSmsPermissionAnswered() {
    }

    public void onEvent(RetrySendEvent event) {
        // Events for other permissions are ignored.
        if (Manifest.permission.RECEIVE_SMS.equals(event.permission)) {
            onSmsPermissionAnswered();
        }
    }

    public void onEvent(PermissionResult event) {
        // Fires whenever RECEIVE_SMS is among the permissions answered, whatever the grant result.
        if (Arrays.asList(event.permissions).contains(Manifest.permission.RECEIVE_SMS)) {
            onSmsPermissionAnswered();
        }
    }

    protected final void showMessage(String message) {
        // Requests can answer after the screen has left, so isAdded keeps the toast off; a null or
        // empty message shows nothing.
        if (isAdded() && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    protected final void showMessage(int messageId) {
        // getString needs the fragment attached, hence the check before it.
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

    /**
     * Asks MainActivity for the account screen of type (or to go on), with its arguments.
     */
    protected static void navigate(AuthNavigationEvent.Type type, Object... args) {
        EventBus.getDefault().post(new AuthNavigationEvent(type, args));
    }

    /**
     * Trims surrounding spaces, as for the activation code.
     */
    protected static String textOf(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * A request's callback that shows the error (showError); subclasses say what success does.
     */
    protected abstract class ShowErrorCallback<T> implements TaskCallback<T, ApiError> {
        @Override
        public void onError(ApiError error) {
            showError(error);
        }
    }
}
