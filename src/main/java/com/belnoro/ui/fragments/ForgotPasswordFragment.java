/*
 * Reuses RegistrationFragment's number form, validation and success callback, and changes only the
 * message, the title and where a valid number is sent. After the permission step, the inherited
 * onSmsPermissionAnswered validates the number and calls the overridden send. send posts the
 * number to forgotPassword, and on success codeSent navigates to FORGOT_CODE with that number.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnoro.R;

import unnamed.AuthNavigationEvent;
import unnamed.ForgotPasswordClickListener;

/**
 * Forgot password: as registration, RECEIVE_SMS is asked for first (ForgotPasswordClickListener),
 * then the number is sent and the code screen waits for the code. The registration layout, with
 * its own message.
 */
public class ForgotPasswordFragment extends RegistrationFragment {

    public static ForgotPasswordFragment newInstance(Bundle args) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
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
        // msisdnForm binds the inherited number field that the validation step reads. Only the
        // message text of the shared layout is changed afterwards.
        View view = msisdnForm(inflater.inflate(R.layout.fragment_registration, container, false), new ForgotPasswordClickListener(this));
        ((TextView) view.findViewById(R.id.message)).setText(R.string.forgot_password_message);
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_forgot_password);
    }

    /**
     * Replaces the sign-up call. Validation has already passed by the time this runs.
     */
    @Override
    void send(String msisdn) {
        sessionManager.api.forgotPassword(msisdn, this, codeSent(AuthNavigationEvent.Type.FORGOT_CODE, msisdn));
    }
}
