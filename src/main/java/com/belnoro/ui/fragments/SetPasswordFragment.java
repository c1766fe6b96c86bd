/*
 * Sets a password for the logged-in number through sessionManager's api. The afterLogin argument
 * is read once in onCreate and decides three things: whether the back button shows, whether
 * canBack lets the user leave, and where a successful submit navigates. Submit and skip share one
 * click listener built around this fragment. submit and goBack are static, so the listener can
 * call them on the fragment it holds.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnoro.R;

import unnamed.AuthNavigationEvent;
import unnamed.SetPasswordClickListener;

/**
 * Sets the logged-in account's password (setPassword for the session's number; the session's
 * token vouches for it, so no code is sent). afterLogin: shown right after a login by SMS code
 * (POST_LOGIN), with a skip button; it goes on to the app when done or skipped.
 */
public class SetPasswordFragment extends BaseRegistrationFragment {
    /**
     * Key under which newInstance stores the flag and onCreate reads it back.
     */
    private static final String ARG_AFTER_LOGIN = "after_login";

    private boolean afterLogin;
    private EditText passwordInput;

    public static SetPasswordFragment newInstance(boolean afterLogin) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_AFTER_LOGIN, afterLogin);
        SetPasswordFragment fragment = new SetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills sessionManager, which submit uses; it must run before the view can be
        // clicked.
        getComponent().inject(this);
        afterLogin = getArguments().getBoolean(ARG_AFTER_LOGIN);
        // After a login there is no back button; from other entry points there is.
        showBackButton = !afterLogin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_password, container, false);
        passwordInput = (EditText) view.findViewById(R.id.password);
        SetPasswordClickListener clickListener = new SetPasswordClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(clickListener);
        // The skip button is the view with id back; it shares the submit listener and is hidden
        // outside the post-login flow.
        View skipButton = view.findViewById(R.id.back);
        skipButton.setOnClickListener(clickListener);
        skipButton.setVisibility(afterLogin ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_set_password);
    }

    /**
     * After a login the screen is left by setting the password or skipping it.
     */
    @Override
    public boolean canBack() {
        return !afterLogin;
    }

    public static void submit(final SetPasswordFragment fragment) {
        // The password is taken exactly as typed, without trimming.
        String password = fragment.passwordInput.getText().toString();
        // Only onSuccess is overridden; failures are left to ShowErrorCallback.
        fragment.sessionManager.api.setPassword(fragment.sessionManager.getMsisdn(), null, password, fragment, fragment.new ShowErrorCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                fragment.showMessage(R.string.password_set);
                // After a login, success leads to NOT_ACTIVATED, the same place goBack leads; from
                // elsewhere it leads to TERMS_AND_CONDITION.
                navigate(fragment.afterLogin
                        ? AuthNavigationEvent.Type.NOT_ACTIVATED : AuthNavigationEvent.Type.TERMS_AND_CONDITION);
            }
        });
    }

    /**
     * Skips setting a password and goes on to the app.
     */
    public static void goBack() {
        navigate(AuthNavigationEvent.Type.NOT_ACTIVATED);
    }
}
