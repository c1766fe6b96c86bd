/*
 * Starts a request for a content id through ContentApi, but only while a user is logged in. state
 * is 0 until a request starts, 1 while it is pending, and back to 0 once SendCodeResultCallback
 * answers. A logged-out session gets a login-required toast and nothing is started.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.belnoro.R;

public final class SmsCodeSender {
    public int state;
    private SessionManager session;
    public ContentApi requester;
    private Context context;

    public SmsCodeSender(SessionManager sessionManager, ContentApi contentApi, Context appContext) {
        session = sessionManager;
        requester = contentApi;
        context = appContext;
        state = 0;
    }

    public final void sendCode(Integer contentId, Object sender) {
        if (!checkLoggedIn())
            return;
        // state is set to 1 before the request starts. Only the callback puts it back to 0.
        state = 1;
        TaskCallback callback = new SendCodeResultCallback(this, contentId);
        // ContentApi's call of this shape (content id, tag, callback): it bookmarks the content.
        requester.addBookmark(contentId, sender, callback);
    }

    /**
     * Shows the login-required toast as a side effect, so callers get both the false result and a
     * message for the user.
     */
    public final boolean checkLoggedIn() {
        if (!session.isLoggedIn()) {
            Toast.makeText(context, context.getResources().getString(R.string.login_required), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
