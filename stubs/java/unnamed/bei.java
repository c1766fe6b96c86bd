package unnamed;

import android.content.Context;

/**
 * Stand-in for the unserved, obfuscated update-check library's checker: the context the check
 * runs in and its request. bej runs it.
 */
public final class bei {
    public final Context d;
    final bfa request;

    public bei(Context context, bfa request) {
        d = context;
        this.request = request;
    }
}
