/*
 * Changes the password of the session's number. onCreateView wires the three fields and the submit
 * button. submit reads the fields and calls changePassword with the session's msisdn, leaving
 * every check, including the confirmation match, to the server. On success a toast shows and the
 * screen goes back; errors come through ShowErrorCallback.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnoro.R;

/**
 * Changes the logged-in account's password (opened from Profile): the current one, the new one
 * and its confirmation go to changePassword, which answers any mismatch.
 */
public class ChangePasswordFragment extends BaseRegistrationFragment {
    private EditText oldPasswordInput;
    private EditText passwordInput;
    private EditText confirmInput;

    public static ChangePasswordFragment newInstance(Bundle args) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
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
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        oldPasswordInput = (EditText) view.findViewById(R.id.old_password);
        passwordInput = (EditText) view.findViewById(R.id.password);
        confirmInput = (EditText) view.findViewById(R.id.confirm_password);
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
        return getString(R.string.title_change_password);
    }

    private void submit() {
        // Read without trimming, unlike textOf, so leading and trailing spaces count as part of
        // the password.
        String oldPassword = oldPasswordInput.getText().toString();
        String password = passwordInput.getText().toString();
        sessionManager.api.changePassword(sessionManager.getMsisdn(), oldPassword, password, confirmInput.getText().toString(), this,
                new ShowErrorCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        showMessage(R.string.password_changed);
                        // Once the fragment is detached, getActivity() is null, so back is pressed
                        // only while the screen is still added.
                        if (isAdded()) {
                            getActivity().onBackPressed();
                        }
                    }
                });
    }
}
