/*
 * Reads a layout id from its arguments so one class can serve two layouts. Whichever of submit,
 * register, login_back and forgot_password the chosen layout contains is bound to a single
 * LoginClickListener. LoginLayoutListener watches global layout changes and calls onKeyboardShown
 * or onKeyboardHidden to toggle the register button. The static methods are the listeners' entry
 * points: submit validates and logs in, while the others only post navigation events.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.belnoro.R;

import de.greenrobot.event.EventBus;
import unnamed.AuthNavigationEvent;
import unnamed.LoginClickListener;
import unnamed.LoginLayoutListener;
import unnamed.LoginResponse;
import unnamed.PersianUtils;
import unnamed.UserStateChangedEvent;

/**
 * Log in with mobile number and password. Shown at start (R.layout.fragment_login, with a back
 * link that goes on without logging in) and in the Profile tab when logged out
 * (R.layout.fragment_login_profile).
 */
public class LoginFragment extends BaseRegistrationFragment {
    /**
     * Bundle key for the layout resource id passed to newInstance.
     */
    private static final String ARG_LAYOUT_ID = "layout_id";

    /**
     * Read once in onCreate and then used to inflate the view, so the fragment keeps one layout
     * for its whole life.
     */
    private int layoutId;
    private EditText msisdnInput;
    private EditText passwordInput;
    private View registerButton;
    private View rootView;
    private LoginLayoutListener layoutListener;

    public static LoginFragment newInstance(int layoutId) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_ID, layoutId);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // When the key is missing, the start-up layout is used.
        layoutId = getArguments().getInt(ARG_LAYOUT_ID, R.layout.fragment_login);
        // At start the bottom bar stays away until the user logs in or goes on without.
        hideBottomNav = layoutId == R.layout.fragment_login;
        // Both layouts show no back button.
        showBackButton = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId, container, false);
        msisdnInput = (EditText) rootView.findViewById(R.id.msisdn);
        passwordInput = (EditText) rootView.findViewById(R.id.password);
        registerButton = rootView.findViewById(R.id.register);

        LoginClickListener clickListener = new LoginClickListener(this);
        // Not every layout holds all four views, so the null check skips any that are missing.
        for (int id : new int[]{R.id.submit, R.id.register, R.id.login_back, R.id.forgot_password}) {
            View view = rootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }

        // The listener is kept in a field so the same instance can be removed in onDestroyView.
        layoutListener = new LoginLayoutListener(this, rootView, (ScrollView) rootView.findViewById(R.id.scrollView));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the view tree observer stops calling into this fragment once its
        // views are destroyed.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_login);
    }

    /**
     * Checks the number, then logs in; nothing is sent while it is wrong.
     */
    public static void submit(final LoginFragment fragment) {
        // The number goes through textOf, while the password is taken exactly as typed.
        final String msisdn = textOf(fragment.msisdnInput);
        String password = fragment.passwordInput.getText().toString();
        // Only the number is checked here, and the password is sent without any local check.
        if (!PersianUtils.isValidIranianMobile(msisdn)) {
            fragment.showMessage(R.string.error_invalid_msisdn);
            return;
        }
        // ShowErrorCallback is an inner class, so this static method creates it with fragment.new.
        // Only onSuccess is overridden, and failures go through its own handling.
        fragment.sessionManager.api.loginByPassword(msisdn, password, fragment, fragment.new ShowErrorCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // The session is stored before the event is posted, so subscribers reacting to
                // UserStateChangedEvent already see the logged-in state.
                fragment.sessionManager.login(msisdn, response);
                EventBus.getDefault().post(new UserStateChangedEvent());
                navigate(AuthNavigationEvent.Type.NOT_ACTIVATED);
            }
        });
    }

    public static void openRegistration() {
        navigate(AuthNavigationEvent.Type.REGISTRATION);
    }

    /**
     * Goes on to the Home tab without logging in.
     */
    public static void goBack() {
        navigate(AuthNavigationEvent.Type.NOT_LOGGED_IN);
    }

    public static void openForgotPassword() {
        navigate(AuthNavigationEvent.Type.FORGOT_PASSWORD);
    }

    /**
     * The registration button makes room for the fields while the keyboard is up.
     */
    public static void onKeyboardShown(LoginFragment fragment) {
        fragment.registerButton.setVisibility(View.GONE);
    }

    /**
     * Called when the keyboard goes away, bringing back the button hidden by onKeyboardShown.
     */
    public static void onKeyboardHidden(LoginFragment fragment) {
        fragment.registerButton.setVisibility(View.VISIBLE);
    }
}
