/*
 * Lets callers read and write string and boolean preferences by key alone, choosing the backing
 * SharedPreferences file from the key on every access. Keys starting with VERSIONED_ go to
 * belnoro_102, and keys with the UNVERSIONED_ prefix go to belnoro_uv; all the public key
 * constants carry that prefix. Any other key must be listed in one of two static collections or
 * the call throws IllegalArgumentException. context must be set, by AppPreferencesMembersInjector,
 * before a key is routed to a file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;

public final class AppPreferences {
    /**
     * For example, "ACCESS_TOKEN" becomes "UNVERSIONED_ACCESS_TOKEN", which routes the key to the
     * belnoro_uv file.
     */
    private static String prefixUnversioned(String key) {
        return "UNVERSIONED_" + key;
    }
    /**
     * Set after construction by the members injector. A routed call made while it is still null
     * fails with a NullPointerException.
     */
    public Context context;

    public static final String accountPhoneNumberKey = prefixUnversioned("KEY_ACCOUNT_PHONE_NUMBER");
    public static final String accountPasswordSetKey = prefixUnversioned("KEY_ACCOUNT_PASSWORD_SET");
    public static final String accountNicknameKey = prefixUnversioned("ACCOUNT_NICKNAME");
    public static final String accountAvatarUrlKey = prefixUnversioned("ACCOUNT_AVATAR_URL");
    public static final String hockeyAppUrlKey = prefixUnversioned("HOCKEY_APP_URL");
    public static final String accessTokenKey = prefixUnversioned("ACCESS_TOKEN");
    public static final String refreshTokenKey = prefixUnversioned("REFRESH_TOKEN");
    public static final String serialNumberSentKey = prefixUnversioned("KEY_IS_SERYAL_NUMBER_HAS_BEEN_SENT");

    /**
     * Unprefixed keys listed here go to the BelnoRo file.
     */
    private static final Collection<String> belnoRoKeys = new ArrayList<String>();

    /**
     * Unprefixed keys listed here and not in belnoRoKeys go to the app's default preferences.
     */
    private static final Collection<String> defaultKeys = new ArrayList<String>();


    public final void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getString on the same key already sees the new value.
        getEditor(key).putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        getEditor(key).putBoolean(key, value).apply();
    }

    public final String getString(String key, String defaultValue) {

        SharedPreferences sharedPreferences = getPreferences(key);
        return sharedPreferences.getString(key, defaultValue);

    }

    public final boolean getBoolean(String key) {
        SharedPreferences sharedPreferences = getPreferences(key);

        // A key that was never written reads as false.
        return sharedPreferences.getBoolean(key, false);

    }
    // The key's prefix or membership decides which preferences file holds it
    private SharedPreferences getPreferences(String key) {
        SharedPreferences sharedPreferences;

        // The prefix checks come before the collection checks, so a prefixed key goes to its file
        // even if it is also listed. For example, accessTokenKey is UNVERSIONED_ACCESS_TOKEN and
        // opens belnoro_uv.
        if (key.startsWith("VERSIONED_")) {
            sharedPreferences = context.getSharedPreferences("belnoro_102", Context.MODE_PRIVATE);
        } else if (key.startsWith(prefixUnversioned(""))) {
            sharedPreferences = context.getSharedPreferences("belnoro_uv", Context.MODE_PRIVATE);
        } else if (belnoRoKeys.contains(key)) {
            sharedPreferences = context.getSharedPreferences("BelnoRo", Context.MODE_PRIVATE);
        } else if (defaultKeys.contains(key)) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            throw new IllegalArgumentException("Invalid key: " + key);
        }

        return sharedPreferences;
    }
    private SharedPreferences.Editor getEditor(String key) {
        SharedPreferences sharedPreferences = getPreferences(key);

        return sharedPreferences.edit();
    }
}
