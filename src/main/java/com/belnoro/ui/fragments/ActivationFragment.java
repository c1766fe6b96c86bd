package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnoro.R;

import de.greenrobot.event.EventBus;
import unnamed.ApiError;
import unnamed.AuthNavigationEvent;
import unnamed.LoginResponse;
import unnamed.PersianUtils;
import unnamed.SmsData;
import unnamed.TaskCallback;
import unnamed.UserStateChangedEvent;

/**
 * The code sent after sign-up, typed or filled from the SMS (IncomingSms posts SmsData), logs the
 * user in; an account without a password goes on to set one (POST_LOGIN).
 */
public class ActivationFragment extends BaseRegistrationFragment {
    private static final String ARG_MSISDN = "msisdn";

    private String msisdn;
    private EditText codeInput;

    public static ActivationFragment newInstance(String msisdn) {
        Bundle args = new Bundle();
        args.putString(ARG_MSISDN, msisdn);
        ActivationFragment fragment = new ActivationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        msisdn = getArguments().getString(ARG_MSISDN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation, container, false);
        ((TextView) view.findViewById(R.id.message)).setText(getString(R.string.activation_message, PersianUtils.toPersianDigits(msisdn)));
        codeInput = (EditText) view.findViewById(R.id.code);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activation);
    }

    public void onEvent(SmsData sms) {
        if (!TextUtils.isEmpty(sms.code)) {
            codeInput.setText(sms.code);
            submit();
        }
    }

    private void submit() {
        String code = textOf(codeInput);
        if (code.isEmpty()) {
            showMessage(R.string.error_empty_code);
            return;
        }
        sessionManager.api.loginByCode2(msisdn, code, this, new TaskCallback<LoginResponse, ApiError>() {
            @Override
            public void onSuccess(LoginResponse response) {
                sessionManager.login(msisdn, response);
                EventBus.getDefault().post(new UserStateChangedEvent());
                EventBus.getDefault().post(new AuthNavigationEvent(response.passwordSet
                        ? AuthNavigationEvent.Type.NOT_ACTIVATED : AuthNavigationEvent.Type.POST_LOGIN));
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        });
    }
}
