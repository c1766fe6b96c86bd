/*
 * Callback for the profile call made at start-up. Success writes the returned profile into the
 * session. A failure is checked against the session's token state afterwards.
 */
package unnamed;

/**
 * Answer to the start-up access-token check (the profile call). A valid token refreshes the stored
 * account details. A failure that left no access token (TokenAuthenticator clears it when the
 * refresh fails) ends the session; other failures, such as no network, keep it.
 */
public final class VerifyAccessTokenCallback implements TaskCallback<ProfileResponse, ApiError> {
    final SessionManager session;

    public VerifyAccessTokenCallback(SessionManager sessionManager) {
        session = sessionManager;
    }

    @Override
    public final void onSuccess(ProfileResponse profile) {
        // Only the nickname, avatar and password flag are written; the tokens stay as they are.
        session.updateProfile(profile);
    }

    @Override
    public final void onError(ApiError error) {
        // The token is read after the failed call, so this sees whatever the refresh step left
        // behind: no token leads to a full logout, while a kept token leaves everything untouched.
        if (!session.isLoggedIn()) {
            session.logout();
        }
    }
}
