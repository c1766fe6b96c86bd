/*
 * Keeps the access token in a volatile field backed by AppPreferences, and fills the field from
 * preferences whenever it is empty. Both setters write through to preferences every time.
 * appPreferences must be assigned before any method is called, since every method uses it.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The session's tokens. The access token is kept in memory and in AppPreferences; the refresh
 * token likewise (TokenAuthenticator reloads it from the preferences when memory is empty).
 * appPreferences is set by StoreMembersInjector.
 */
public final class Store {
    public AppPreferences appPreferences;
    private volatile String token;
    /**
     * This field is public, so other code can read it directly. setRefreshToken is what keeps the
     * stored copy in step with it.
     */
    public volatile String refreshToken;

    public final String getToken() {
        // A null or empty field triggers a read from preferences on every call. After a logout
        // both copies are null, so each call reads again and returns null.
        if (TextUtils.isEmpty(token)) {
            token = appPreferences.getString(AppPreferences.accessTokenKey, null);
        }
        return token;
    }

    /**
     * null clears the token, in memory and stored.
     */
    public final void setToken(String token) {
        this.token = token;
        appPreferences.putString(AppPreferences.accessTokenKey, token);
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        appPreferences.putString(AppPreferences.refreshTokenKey, refreshToken);
    }

    /**
     * The signed-in phone number, or null; crash reports carry it as the user id.
     */
    public final String getIdentifier() {
        // The number is read from preferences each time; no copy is held in memory.
        return appPreferences.getString(AppPreferences.accountPhoneNumberKey, null);
    }
}
