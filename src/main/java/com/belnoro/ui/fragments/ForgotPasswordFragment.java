package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnoro.R;

import de.greenrobot.event.EventBus;
import unnamed.ApiError;
import unnamed.AuthNavigationEvent;
import unnamed.PermissionRequester;
import unnamed.PersianUtils;
import unnamed.ForgotPasswordClickListener;
import unnamed.TaskCallback;

/**
 * Forgot password: RECEIVE_SMS is asked for first (ForgotPasswordClickListener), then the number
 * is sent and the code screen waits for the code.
 */
public class ForgotPasswordFragment extends BaseRegistrationFragment {
    public PermissionRequester permissionRequester;

    private EditText msisdnInput;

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
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        msisdnInput = (EditText) view.findViewById(R.id.msisdn);
        view.findViewById(R.id.submit).setOnClickListener(new ForgotPasswordClickListener(this));
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_forgot_password);
    }

    @Override
    protected void onSmsPermissionAnswered() {
        final String msisdn = textOf(msisdnInput);
        if (!PersianUtils.isValidIranianMobile(msisdn)) {
            showMessage(R.string.error_invalid_msisdn);
            return;
        }
        sessionManager.api.forgotPassword2(msisdn, this, new TaskCallback<Void, ApiError>() {
            @Override
            public void onSuccess(Void result) {
                EventBus.getDefault().post(new AuthNavigationEvent(AuthNavigationEvent.Type.FORGOT_CODE, msisdn));
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        });
    }
}
