/*
 * Receives the LoginResponse and the code from the forgot-code screen as arguments, reads them
 * back in onCreate, and binds the two password fields to ResetPasswordClickListener. submit sends
 * the number, the code and both passwords to resetPassword. On success it marks the login as
 * having a password, saves it as the session, shows a message and broadcasts UserStateChangedEvent
 * before navigating.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnoro.R;

import de.greenrobot.event.EventBus;
import unnamed.AuthNavigationEvent;
import unnamed.LoginResponse;
import unnamed.ResetPasswordClickListener;
import unnamed.UserStateChangedEvent;

/**
 * The new password, twice, with the checked forgot-password code (resetPassword); once reset,
 * the login the code gave is kept.
 */
public class ResetPasswordFragment extends BaseRegistrationFragment {
    /**
     * Argument keys for the login response and the checked code.
     */
    private static final String ARG_LOGIN = "login";
    private static final String ARG_CODE = "code";

    private LoginResponse login;
    private String code;
    private EditText passwordInput;
    private EditText confirmInput;

    public static ResetPasswordFragment newInstance(LoginResponse login, String code) {
        Bundle args = new Bundle();
        // Stored with putSerializable, so LoginResponse has to be Serializable to travel in the
        // arguments.
        args.putSerializable(ARG_LOGIN, login);
        args.putString(ARG_CODE, code);
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // Read in onCreate so submit can use them. login.msisdn was filled in by the forgot-code
        // screen before navigating here.
        login = (LoginResponse) getArguments().getSerializable(ARG_LOGIN);
        code = getArguments().getString(ARG_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        passwordInput = (EditText) view.findViewById(R.id.password);
        confirmInput = (EditText) view.findViewById(R.id.confirm_password);
        view.findViewById(R.id.submit).setOnClickListener(new ResetPasswordClickListener(this));
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_reset_password);
    }

    /**
     * The password and its confirmation go to resetPassword, which answers any mismatch.
     */
    public static void submit(final ResetPasswordFragment fragment) {
        // Both fields are sent exactly as typed, and nothing compares them on this side.
        String password = fragment.passwordInput.getText().toString();
        String confirmPassword = fragment.confirmInput.getText().toString();
        final LoginResponse login = fragment.login;
        fragment.sessionManager.api.resetPassword(login.msisdn, fragment.code, password, confirmPassword, fragment, fragment.new ShowErrorCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The flag is set on the same object that is then stored, so the saved login
                // records that a password now exists.
                login.passwordSet = true;
                // The session is saved before the event is posted, so subscribers see the new
                // login.
                fragment.sessionManager.login(login.msisdn, login);
                fragment.showMessage(R.string.password_set);
                EventBus.getDefault().post(new UserStateChangedEvent());
                // As after a password login, the flow continues with NOT_ACTIVATED.
                navigate(AuthNavigationEvent.Type.NOT_ACTIVATED);
            }
        });
    }
}
