/*
 * Tracks whether someone is signed in and keeps the account data through Store and its
 * AppPreferences. login writes tokens and the number, updateProfile writes the profile fields, and
 * logout clears all of them before posting UserStateChangedEvent. handleSpanClick only calls api
 * and reports through toasts on the held context, without touching stored state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.belnoro.R;

import de.greenrobot.event.EventBus;

/**
 * Login state: the user is logged in while an access token is stored. api is the account API
 * the session's own calls go through.
 */
public final class SessionManager {
    public AccountApi api;
    private Store store;
    private Context context;

    public SessionManager(Context appContext, Store store, AccountApi accountApi) {
        this.context = appContext;
        this.store = store;
        this.api = accountApi;
    }

    public final boolean isLoggedIn() {
        // Only the access token counts. A stored refresh token or phone number alone does not make
        // the user signed in, and a null or empty token means signed out.
        return !TextUtils.isEmpty(store.getToken());
    }

    /**
     * The logged-in phone number, or null.
     */
    public final String getMsisdn() {
        return store.getIdentifier();
    }

    /**
     * Keeps a successful login: both tokens and the phone number they belong to.
     */
    public final void login(String msisdn, LoginResponse response) {
        store.setToken(response.token);
        store.setRefreshToken(response.refreshToken);
        // Unlike logout, login posts no UserStateChangedEvent.
        store.appPreferences.putString(AppPreferences.accountPhoneNumberKey, msisdn);
        // The passwordSet flag from the login reply stands until updateProfile or logout
        // overwrites it.
        store.appPreferences.putBoolean(AppPreferences.accountPasswordSetKey, response.passwordSet);
    }

    /**
     * Keeps the account details the profile call returned.
     */
    public final void updateProfile(ProfileResponse profile) {
        store.appPreferences.putString(AppPreferences.accountNicknameKey, profile.nickName);
        store.appPreferences.putString(AppPreferences.accountAvatarUrlKey, profile.avatarUrl);
        store.appPreferences.putBoolean(AppPreferences.accountPasswordSetKey, profile.passwordSet);
    }

    /**
     * Forgets the tokens and the account's details, then tells the screens the user changed.
     */
    public final void logout() {
        // Both tokens are cleared through Store, so the in-memory copy and the stored copy go
        // together. isLoggedIn returns false from here on.
        store.setToken(null);
        store.setRefreshToken(null);
        store.appPreferences.putString(AppPreferences.accountPhoneNumberKey, null);
        store.appPreferences.putString(AppPreferences.accountNicknameKey, null);
        store.appPreferences.putString(AppPreferences.accountAvatarUrlKey, null);
        // The flag is reset to false, not removed.
        store.appPreferences.putBoolean(AppPreferences.accountPasswordSetKey, false);
        // The event is posted only after everything is cleared, so a subscriber that reads the
        // session sees it signed out.
        EventBus.getDefault().post(new UserStateChangedEvent());
    }

    /**
     * The "send the code again" link of the forgot-password code screen: asks for a new code for
     * msisdn and shows the outcome as a toast.
     */
    public final void handleSpanClick(String msisdn, Object tag) {
        // tag is passed through to the API call unchanged. Neither outcome changes the session:
        // success and failure are only reported as toasts.
        api.forgotPassword(msisdn, tag, new TaskCallback<Void, ApiError>() {
            @Override
            public void onSuccess(Void result) {
                Toast.makeText(context, context.getResources().getString(R.string.code_resent), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(ApiError error) {
                Toast.makeText(context, error.translatedMessage, Toast.LENGTH_LONG).show();
            }
        });
    }
}
