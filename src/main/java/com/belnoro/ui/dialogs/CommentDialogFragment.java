/*
 * Collects a comment for one content and sends it in the background. The dialog closes as soon as
 * send is pressed, so CommentCallback handles the answer, holding the activity, filter and content
 * id rather than the fragment. Both outcomes are reported on the default EventBus: a DialogResult
 * on success and a DialogEvent on failure.
 */
package com.belnoro.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belnoro.R;
import com.belnoro.core.BelnoRoApplication;
import com.belnoro.views.BelnoRoDialogEditText;
import com.belnoro.views.DialogButtonLayout;

import de.greenrobot.event.EventBus;
import unnamed.ApiError;
import unnamed.ContentSerieApi;
import unnamed.DialogButtonCallback;
import unnamed.DialogEvent;
import unnamed.DialogResult;
import unnamed.DialogFilter;
import unnamed.ResultCode;
import unnamed.TaskCallback;

/**
 * Writes a comment on a content: send closes the dialog and the comment goes out with
 * setComment. If sending fails, a POSITIVE DialogEvent with the content id lets
 * CommentDialogController open the dialog again.
 */
public class CommentDialogFragment extends BaseDialogFragment implements DialogButtonCallback {
    private static final String CONTENT_ID = "contentId";
    private static final String FILTER = "filter";

    /**
     * Filled by the component's inject in onCreate.
     */
    public ContentSerieApi contentSerieApi;
    private BelnoRoDialogEditText commentText;

    /**
     * contentId is unboxed into the Bundle, so null throws NullPointerException.
     */
    public static CommentDialogFragment newInstance(Integer contentId, DialogFilter filter) {
        Bundle args = new Bundle();
        args.putInt(CONTENT_ID, contentId);
        args.putString(FILTER, filter.filter);
        CommentDialogFragment fragment = new CommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BelnoRoApplication.getInstance().component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        commentText = (BelnoRoDialogEditText) view.findViewById(R.id.dialog_edittext);
        ((DialogButtonLayout) view.findViewById(R.id.dialog_buttons)).setButtons(getString(R.string.dialog_send),
                null, getString(R.string.cancel), this);
        return view;
    }

    @Override
    public void onFirstButtonClick() {
        // The trimmed text is sent as it stands, even when it is empty.
        String comment = commentText.getText().toString().trim();
        Integer contentId = getArguments().getInt(CONTENT_ID);
        contentSerieApi.setComment(contentId, comment, contentId,
                new CommentCallback(getActivity(), getArguments().getString(FILTER), contentId));
        // The request is already out when the dialog closes; the callback never touches the
        // fragment.
        dismiss();
    }

    /**
     * Empty because no neutral button is given.
     */
    @Override
    public void onSecondButtonClick() {
    }

    @Override
    public void onThirdButtonClick() {
        dismiss();
    }

    /**
     * Static so it keeps no reference to the dismissed fragment; everything it needs is copied in.
     */
    static final class CommentCallback implements TaskCallback<Void, ApiError> {
        private final FragmentActivity activity;
        private final String filter;
        private final Integer contentId;

        CommentCallback(FragmentActivity activity, String filter, Integer contentId) {
            this.activity = activity;
            this.filter = filter;
            this.contentId = contentId;
        }

        @Override
        public void onSuccess(Void result) {
            Toast.makeText(activity, R.string.dialog_comment_sent, Toast.LENGTH_SHORT).show();
            // The series screen reloads its comments on this result.
            DialogResult sent = new DialogResult(filter, contentId);
            sent.resultCode = ResultCode.POSITIVE;
            sent.activity = activity;
            EventBus.getDefault().post(sent);
        }

        @Override
        public void onError(ApiError error) {
            Toast.makeText(activity, error.translatedMessage, Toast.LENGTH_LONG).show();
            // A DialogEvent, not a DialogResult, so screens waiting for a sent comment do not
            // reload; it carries the content id back so the dialog can reopen.
            DialogEvent event = new DialogEvent(filter, contentId);
            event.resultCode = ResultCode.POSITIVE;
            event.activity = activity;
            EventBus.getDefault().post(event);
        }
    }
}
