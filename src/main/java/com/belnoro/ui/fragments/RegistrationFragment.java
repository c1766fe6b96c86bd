/*
 * Provides the number form, the validation step and the success callback, all of which
 * ForgotPasswordFragment reuses by overriding only send. The flow starts at the submit listener
 * and continues in onSmsPermissionAnswered, which reads and validates the number and calls send.
 * codeSent supplies the callback that navigates with the number once the server accepts it.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnoro.R;

import unnamed.ApiError;
import unnamed.AuthNavigationEvent;
import unnamed.PermissionRequester;
import unnamed.PersianUtils;
import unnamed.RegistrationClickListener;
import unnamed.TaskCallback;

/**
 * Sign up with a mobile number: RECEIVE_SMS is asked for first (RegistrationClickListener), then
 * the number is sent and the activation screen waits for the code.
 */
public class RegistrationFragment extends BaseRegistrationFragment {
    /**
     * Public, and not assigned anywhere in this class.
     */
    public PermissionRequester permissionRequester;

    /**
     * Bound by msisdnForm and read in onSmsPermissionAnswered, so msisdnForm has to run in
     * onCreateView before any submit.
     */
    private EditText msisdnInput;

    public static RegistrationFragment newInstance(Bundle args) {
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return msisdnForm(inflater.inflate(R.layout.fragment_registration, container, false), new RegistrationClickListener(this));
    }

    /**
     * The number field, and the submit button whose listener asks for RECEIVE_SMS.
     */
    final View msisdnForm(View view, View.OnClickListener submitListener) {
        msisdnInput = (EditText) view.findViewById(R.id.msisdn);
        view.findViewById(R.id.submit).setOnClickListener(submitListener);
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_registration);
    }

    @Override
    protected void onSmsPermissionAnswered() {
        // The number is read when the permission answer arrives. An invalid one only shows an
        // error and sends nothing.
        String msisdn = textOf(msisdnInput);
        if (PersianUtils.isValidIranianMobile(msisdn)) {
            send(msisdn);
        } else {
            showMessage(R.string.error_invalid_msisdn);
        }
    }

    /**
     * Sends the valid number (forgot password sends it to forgotPassword).
     */
    void send(String msisdn) {
        // The number goes to codeSent as well, so the next screen knows where the code was sent.
        sessionManager.api.signUp(msisdn, this, codeSent(AuthNavigationEvent.Type.ACTIVATION, msisdn));
    }

    /**
     * Once the number is taken, the screen of type next waits for the code sent to it.
     */
    final TaskCallback<Void, ApiError> codeSent(final AuthNavigationEvent.Type next, final String msisdn) {
        return new ShowErrorCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                navigate(next, msisdn);
            }
        };
    }
}
