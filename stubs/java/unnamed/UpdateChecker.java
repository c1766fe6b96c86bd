/*
 * Only holds the two values given to the constructor; nothing in this class starts a check.
 */
package unnamed;

import android.content.Context;

/**
 * Stand-in for the unserved, obfuscated update-check library's checker: the context the check
 * runs in and its request. UpdateCheckTask runs it.
 */
public final class UpdateChecker {
    public final Context context;
    final UpdateRequest request;

    public UpdateChecker(Context context, UpdateRequest request) {
        this.context = context;
        this.request = request;
    }
}
