/*
 * Lets the user pick a nickname, keeping the dialog open while the request runs so a rejected name
 * can be corrected and sent again. NickNameCallback holds the fragment itself. On success it shows
 * a toast, closes the dialog and posts the result on the default EventBus; on error it only shows
 * a toast.
 */
package com.belnoro.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belnoro.R;
import com.belnoro.core.BelnoRoApplication;
import com.belnoro.views.BelnoRoDialogEditText;
import com.belnoro.views.DialogButtonLayout;

import de.greenrobot.event.EventBus;
import unnamed.AccountApi;
import unnamed.ApiError;
import unnamed.DialogButtonCallback;
import unnamed.DialogResult;
import unnamed.ResultCode;
import unnamed.TaskCallback;

/**
 * Sets the user's nickname with setNickName. The dialog stays open until the server answers; on
 * success it posts a POSITIVE DialogResult filtered NICKNAME_DIALOG_FILTER with the new nickname as
 * params[0], and closes.
 */
public class NickNameDialogFragment extends BaseDialogFragment implements DialogButtonCallback {
    /**
     * Filled by the component's inject in onCreate.
     */
    public AccountApi accountApi;
    private BelnoRoDialogEditText nickNameText;

    /**
     * Takes no arguments, so the field starts empty each time the dialog opens.
     */
    public static NickNameDialogFragment newInstance() {
        return new NickNameDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BelnoRoApplication.getInstance().component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_nickname, container, false);
        nickNameText = (BelnoRoDialogEditText) view.findViewById(R.id.dialog_edittext);
        ((DialogButtonLayout) view.findViewById(R.id.dialog_buttons)).setButtons(getString(R.string.dialog_save),
                null, getString(R.string.cancel), this);
        return view;
    }

    @Override
    public void onFirstButtonClick() {
        String nickName = nickNameText.getText().toString().trim();
        // No dismiss here; the callback closes the dialog only after the server accepts the name.
        accountApi.setNickName(nickName, this, new NickNameCallback(this, nickName));
    }

    @Override
    public void onSecondButtonClick() {
    }

    @Override
    public void onThirdButtonClick() {
        dismiss();
    }

    static final class NickNameCallback implements TaskCallback<Void, ApiError> {
        private final NickNameDialogFragment fragment;
        private final String nickName;

        NickNameCallback(NickNameDialogFragment fragment, String nickName) {
            this.fragment = fragment;
            this.nickName = nickName;
        }

        @Override
        public void onSuccess(Void result) {
            Toast.makeText(fragment.getContext(), R.string.dialog_nickname_saved, Toast.LENGTH_SHORT).show();
            DialogResult dialogResult = new DialogResult("NICKNAME_DIALOG_FILTER", nickName);
            dialogResult.resultCode = ResultCode.POSITIVE;
            dialogResult.activity = fragment.getActivity();
            // Allows state loss because the answer can arrive after the activity has saved its
            // state, when a plain dismiss would throw IllegalStateException.
            fragment.dismissAllowingStateLoss();
            EventBus.getDefault().post(dialogResult);
        }

        @Override
        public void onError(ApiError error) {
            // The dialog stays open with the typed text, ready for another try.
            Toast.makeText(fragment.getContext(), error.translatedMessage, Toast.LENGTH_LONG).show();
        }
    }
}
