/*
 * Opens a CommentDialogFragment for a content id, either directly through the static method or
 * when a positive DialogEvent arrives on the default EventBus. The constructor registers the
 * instance, so onEvent only runs once an instance has been built.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.belnoro.ui.dialogs.CommentDialogFragment;

import de.greenrobot.event.EventBus;

public final class CommentDialogController {
    public SessionManager session;

    public CommentDialogController(SessionManager sessionManager) {
        session = sessionManager;
        EventBus.getDefault().register(this);
    }

    public static void showCommentDialog(FragmentActivity activity, Integer contentId) {
        CommentDialogFragment.newInstance(contentId, new DialogFilter("COMMENT_DIALOG_FILTER"))
                .show(activity.getSupportFragmentManager());
    }

    public final void onEvent(DialogEvent event) {
        if (event.resultCode == ResultCode.POSITIVE) {
            // params[0] must hold an Integer content id. Any other type throws ClassCastException.
            Integer contentId = (Integer) event.params[0];
            showCommentDialog(event.activity, contentId);
        }
    }
}
