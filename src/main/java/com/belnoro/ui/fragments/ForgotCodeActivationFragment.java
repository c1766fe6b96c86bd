package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnoro.R;

import de.greenrobot.event.EventBus;
import unnamed.ApiError;
import unnamed.AuthNavigationEvent;
import unnamed.CodeButtonClickListener;
import unnamed.CodeCountdownTimer;
import unnamed.ForgotCodeSpan;
import unnamed.LoginResponse;
import unnamed.PersianUtils;
import unnamed.SmsData;
import unnamed.TaskCallback;

/**
 * The forgot-password code, typed or filled from the SMS, is checked by logging in with it; the
 * answer and the code go on to the reset screen (RESET_PASSWORD). A 90-second countdown runs
 * before the code can be sent again (ForgotCodeSpan).
 */
public class ForgotCodeActivationFragment extends BaseRegistrationFragment {
    private static final String ARG_MSISDN = "msisdn";

    private String msisdn;
    private EditText codeInput;
    private TextView timerView;
    private TextView resendView;
    private CodeCountdownTimer timer;

    public static ForgotCodeActivationFragment newInstance(String msisdn) {
        Bundle args = new Bundle();
        args.putString(ARG_MSISDN, msisdn);
        ForgotCodeActivationFragment fragment = new ForgotCodeActivationFragment();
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
        View view = inflater.inflate(R.layout.fragment_forgot_code, container, false);
        ((TextView) view.findViewById(R.id.message)).setText(getString(R.string.activation_message, PersianUtils.toPersianDigits(msisdn)));
        codeInput = (EditText) view.findViewById(R.id.code);
        timerView = (TextView) view.findViewById(R.id.timer);
        resendView = (TextView) view.findViewById(R.id.resend);
        resendView.setVisibility(View.GONE);
        CodeButtonClickListener clickListener = new CodeButtonClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(clickListener);
        view.findViewById(R.id.back).setOnClickListener(clickListener);
        timer = new CodeCountdownTimer(this);
        timer.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_forgot_code);
    }

    public void onEvent(SmsData sms) {
        if (!TextUtils.isEmpty(sms.code)) {
            codeInput.setText(sms.code);
            submit(this);
        }
    }

    public static TextView getTimerView(ForgotCodeActivationFragment fragment) {
        return fragment.timerView;
    }

    public static String getLinkTarget(ForgotCodeActivationFragment fragment) {
        return fragment.msisdn;
    }

    /**
     * The countdown is replaced by the link that sends the code again.
     */
    public static void onTimerFinished(ForgotCodeActivationFragment fragment) {
        fragment.timerView.setVisibility(View.GONE);
        SpannableString link = new SpannableString(fragment.getString(R.string.resend_code));
        link.setSpan(new ForgotCodeSpan(fragment), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.resendView.setText(link);
        fragment.resendView.setMovementMethod(LinkMovementMethod.getInstance());
        fragment.resendView.setVisibility(View.VISIBLE);
    }

    public static void submit(final ForgotCodeActivationFragment fragment) {
        final String code = textOf(fragment.codeInput);
        if (code.isEmpty()) {
            fragment.showMessage(R.string.error_empty_code);
            return;
        }
        fragment.sessionManager.api.loginByCode2(fragment.msisdn, code, fragment, new TaskCallback<LoginResponse, ApiError>() {
            @Override
            public void onSuccess(LoginResponse response) {
                response.msisdn = fragment.msisdn;
                EventBus.getDefault().post(new AuthNavigationEvent(AuthNavigationEvent.Type.RESET_PASSWORD, response, code));
            }

            @Override
            public void onError(ApiError error) {
                fragment.showError(error);
            }
        });
    }

    /**
     * Back to the previous screen (MainActivity presses back for TERMS_AND_CONDITION).
     */
    public static void goBack() {
        EventBus.getDefault().post(new AuthNavigationEvent(AuthNavigationEvent.Type.TERMS_AND_CONDITION));
    }
}
