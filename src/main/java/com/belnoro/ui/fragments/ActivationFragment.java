/*
 * Handles the activation-code step of sign-in for one phone number. The number arrives as an
 * argument, and the form shows it in Persian digits. submit sends the number and the code to
 * loginByCode; success runs onLoggedIn, and failure shows the server's error through
 * ShowErrorCallback. The base class subscribes the screen to the EventBus while it is started, so
 * an SmsData event carrying a code fills the field and submits without a tap. Subclasses reuse
 * withMsisdn, codeForm and submit, and replace onLoggedIn.
 */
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
import unnamed.AuthNavigationEvent;
import unnamed.LoginResponse;
import unnamed.PersianUtils;
import unnamed.SmsData;
import unnamed.UserStateChangedEvent;

/**
 * The code sent after sign-up, typed or filled from the SMS (IncomingSms posts SmsData), logs the
 * user in; an account without a password goes on to set one (POST_LOGIN).
 */
public class ActivationFragment extends BaseRegistrationFragment {
    private static final String ARG_MSISDN = "msisdn";

    /**
     * Package-private so that subclasses sharing the code form can read it.
     */
    String msisdn;
    private EditText codeInput;

    public static ActivationFragment newInstance(String msisdn) {
        return withMsisdn(new ActivationFragment(), msisdn);
    }

    /**
     * The fragment, with the number the code was sent to as its argument.
     */
    static <T extends ActivationFragment> T withMsisdn(T fragment, String msisdn) {
        Bundle args = new Bundle();
        args.putString(ARG_MSISDN, msisdn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // The arguments carry it whenever the fragment was made through withMsisdn.
        msisdn = getArguments().getString(ARG_MSISDN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = codeForm(inflater.inflate(R.layout.fragment_activation, container, false));
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    /**
     * The code field, under the message that names the number the code was sent to.
     */
    final View codeForm(View view) {
        ((TextView) view.findViewById(R.id.message)).setText(getString(R.string.activation_message, PersianUtils.toPersianDigits(msisdn)));
        codeInput = (EditText) view.findViewById(R.id.code);
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activation);
    }

    public void onEvent(SmsData sms) {
        // Arrives only while the screen is started; an SMS without a code is ignored and leaves
        // the field as it is.
        if (!TextUtils.isEmpty(sms.code)) {
            codeInput.setText(sms.code);
            submit();
        }
    }

    void submit() {
        // Final so the success callback can pass this same code on to onLoggedIn.
        final String code = textOf(codeInput);
        sessionManager.api.loginByCode(msisdn, code, this, new ShowErrorCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                onLoggedIn(response, code);
            }
        });
    }

    /**
     * The code was right: the login is kept (the forgot-code screen goes on to the reset instead).
     */
    void onLoggedIn(LoginResponse response, String code) {
        // The session is stored before UserStateChangedEvent is posted, so subscribers run with
        // the login already in place.
        sessionManager.login(msisdn, response);
        EventBus.getDefault().post(new UserStateChangedEvent());
        // passwordSet true navigates to NOT_ACTIVATED; false navigates to POST_LOGIN.
        navigate(response.passwordSet ? AuthNavigationEvent.Type.NOT_ACTIVATED : AuthNavigationEvent.Type.POST_LOGIN);
    }
}
