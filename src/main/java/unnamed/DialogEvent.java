/*
 * Carries a dialog's filter and params; resultCode and activity stay open so they can be set after
 * construction.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Posted on the EventBus by CommentDialogFragment; params[0] is the content id.
 */
public final class DialogEvent {
    public final String filter;
    public final Object[] params;
    public ResultCode resultCode;
    public FragmentActivity activity;

    public DialogEvent(String filter, Object... params) {
        this.filter = filter;
        this.params = params;
    }
}
