/*
 * Serializable with activity marked transient, so a serialised copy keeps filter, params and
 * resultCode but comes back without the activity; params survive only if their elements are
 * Serializable.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import java.io.Serializable;

/**
 * Built with a filter and params when an AlertDialogFragment is made; the dialog fills in
 * resultCode and activity and posts it on the EventBus when a button is clicked. Subscribers
 * tell their dialogs apart by filter.
 */
public final class DialogResult implements Serializable {
    public final String filter;
    public final Object[] params;
    public ResultCode resultCode;
    public transient FragmentActivity activity;

    public DialogResult(String filter, Object... params) {
        this.filter = filter;
        this.params = params;
    }
}
