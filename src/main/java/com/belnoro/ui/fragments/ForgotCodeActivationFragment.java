/*
 * Second step of password recovery. It builds the code form inherited from ActivationFragment and
 * starts a CodeCountdownTimer as soon as the view exists. When onTimerFinished is called, the
 * countdown text is swapped for a tappable resend link. The static helpers give the timer, the
 * span and the click listener access to the private views, the inherited msisdn and submit. A
 * successful code check arrives in onLoggedIn, which writes the number into the response and
 * passes the response and the code on to the reset screen.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnoro.R;

import unnamed.AuthNavigationEvent;
import unnamed.CodeButtonClickListener;
import unnamed.CodeCountdownTimer;
import unnamed.ForgotCodeSpan;
import unnamed.LoginResponse;

/**
 * The forgot-password code, typed or filled from the SMS, is checked as on the activation screen
 * by logging in with it; the answer and the code go on to the reset screen (RESET_PASSWORD). A
 * 90-second countdown runs before the code can be sent again (ForgotCodeSpan).
 */
public class ForgotCodeActivationFragment extends ActivationFragment {
    /**
     * Countdown text. onTimerFinished hides it once the countdown is over.
     */
    private TextView timerView;
    /**
     * Holds the resend link. It is hidden until the countdown finishes.
     */
    private TextView resendView;
    private CodeCountdownTimer timer;

    public static ForgotCodeActivationFragment newInstance(String msisdn) {
        return withMsisdn(new ForgotCodeActivationFragment(), msisdn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // codeForm is applied to the inflated layout first, and the view it returns is the one
        // searched for the timer and resend views.
        View view = codeForm(inflater.inflate(R.layout.fragment_forgot_code, container, false));
        timerView = (TextView) view.findViewById(R.id.timer);
        resendView = (TextView) view.findViewById(R.id.resend);
        // Keeping the link hidden means the code cannot be requested again until onTimerFinished
        // shows it.
        resendView.setVisibility(View.GONE);
        // One CodeButtonClickListener instance is set on both submit and back.
        CodeButtonClickListener clickListener = new CodeButtonClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(clickListener);
        view.findViewById(R.id.back).setOnClickListener(clickListener);
        // A fresh timer is made and started each time the view is built, so a recreated view
        // starts a new countdown.
        timer = new CodeCountdownTimer(this);
        timer.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes, so it stops calling back into this fragment
        // once timerView and resendView belong to a destroyed view.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_forgot_code);
    }

    /**
     * Static accessor through which the timer reaches the private countdown view.
     */
    public static TextView getTimerView(ForgotCodeActivationFragment fragment) {
        return fragment.timerView;
    }

    /**
     * The number the code was sent to, exposed as the resend link's target.
     */
    public static String getLinkTarget(ForgotCodeActivationFragment fragment) {
        return fragment.msisdn;
    }

    /**
     * The countdown is replaced by the link that sends the code again.
     */
    public static void onTimerFinished(ForgotCodeActivationFragment fragment) {
        fragment.timerView.setVisibility(View.GONE);
        SpannableString link = new SpannableString(fragment.getString(R.string.resend_code));
        // The span runs from 0 to the full length, so a tap anywhere on the text reaches
        // ForgotCodeSpan.
        link.setSpan(new ForgotCodeSpan(fragment), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.resendView.setText(link);
        // Without LinkMovementMethod the TextView would not pass taps to the span.
        fragment.resendView.setMovementMethod(LinkMovementMethod.getInstance());
        fragment.resendView.setVisibility(View.VISIBLE);
    }

    public static void submit(ForgotCodeActivationFragment fragment) {
        fragment.submit();
    }

    @Override
    void onLoggedIn(LoginResponse response, String code) {
        // The reset screen sends login.msisdn to resetPassword, so the number this screen was
        // opened with is written into the response before navigating.
        response.msisdn = msisdn;
        navigate(AuthNavigationEvent.Type.RESET_PASSWORD, response, code);
    }

    /**
     * Back to the previous screen (MainActivity presses back for TERMS_AND_CONDITION).
     */
    public static void goBack() {
        navigate(AuthNavigationEvent.Type.TERMS_AND_CONDITION);
    }
}
