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
import unnamed.RegistrationClickListener;
import unnamed.TaskCallback;

/**
 * Sign up with a mobile number: RECEIVE_SMS is asked for first (RegistrationClickListener), then
 * the number is sent and the activation screen waits for the code.
 */
public class RegistrationFragment extends BaseRegistrationFragment {
    public PermissionRequester permissionRequester;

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
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        msisdnInput = (EditText) view.findViewById(R.id.msisdn);
        view.findViewById(R.id.submit).setOnClickListener(new RegistrationClickListener(this));
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_registration);
    }

    @Override
    protected void onSmsPermissionAnswered() {
        final String msisdn = textOf(msisdnInput);
        if (!PersianUtils.isValidIranianMobile(msisdn)) {
            showMessage(R.string.error_invalid_msisdn);
            return;
        }
        sessionManager.api.signUp2(msisdn, this, new TaskCallback<Void, ApiError>() {
            @Override
            public void onSuccess(Void result) {
                EventBus.getDefault().post(new AuthNavigationEvent(AuthNavigationEvent.Type.ACTIVATION, msisdn));
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        });
    }
}
