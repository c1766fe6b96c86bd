/*
 * Int codes for a row's purchase state, plus textOf, which maps a code to its status line.
 */
package unnamed;

import android.content.res.Resources;

import com.belnoro.R;

/**
 * The state of a purchased row's last purchase action.
 */
public final class StatusCodes {
    public static final int NONE = 0;
    public static final int PENDING = 1;
    public static final int SUCCEEDED = 2;
    public static final int FAILED = 3;

    private StatusCodes() {
    }

    /**
     * A row's status line: the text of PENDING, SUCCEEDED or FAILED, else that of other (0: none).
     */
    public static String textOf(Resources res, int status, int other) {
        // Example: status 2 gives the succeeded text whatever other is. Status 0 with other set to
        // a string id gives that string. Status 0 with other 0 gives an empty string without
        // reading res.
        final int text = status == PENDING ? R.string.status_pending : status == SUCCEEDED ? R.string.status_succeeded
                : status == FAILED ? R.string.status_failed : other;
        return text == 0 ? "" : res.getString(text);
    }
}
