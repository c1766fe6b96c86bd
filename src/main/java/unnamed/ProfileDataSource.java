/*
 * Builds the fixed rows of the profile screen. One profile request is made, the answer is saved
 * through the session manager, and the rows are then read back from AppPreferences and the
 * session. The KEY_ constants and ACTION_LOGOUT are what the rows carry, so a ListCallback can
 * tell them apart.
 */
package unnamed;

import android.content.res.Resources;

import com.belnoro.R;
import com.belnoro.core.BelnoRoApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's rows, built from the account's profile (kept in AppPreferences on arrival).
 */
public final class ProfileDataSource extends DataSource<BaseListItem> implements TaskCallback<ProfileResponse, ApiError> {
    /**
     * KEY_NICKNAME is used by both the header row and the nickname setting row.
     */
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PURCHASES = "purchases";
    public static final String KEY_SERIES = "series";
    public static final String KEY_CONTENTS = "contents";
    public static final String KEY_BOOKMARKS = "bookmarks";
    public static final String KEY_PACKAGES = "packages";
    /**
     * The action value of the logout button row.
     */
    public static final int ACTION_LOGOUT = 1;

    public ProfileDataSource(List<BaseListItem> items, Object owner) {
        super(items, owner);
    }

    @Override
    protected final void request(int page) {
        // The page argument is ignored, since the profile is a single request.
        getApp().getSessionManager().api.getProfile(this, this);
    }

    @Override
    public final void onSuccess(ProfileResponse response) {
        // Must run before buildRows, which reads the nickname and avatar from preferences rather
        // than from the response.
        getApp().getSessionManager().updateProfile(response);
        deliver(buildRows(), false);
    }

    private List<BaseListItem> buildRows() {
        final AppPreferences preferences = getApp().getAppPreferences();
        final Resources res = BelnoRoApplication.getInstance().getResources();
        // Is null when no nickname is stored, and the header and setting rows then show null.
        final String nickname = preferences.getString(AppPreferences.accountNicknameKey, null);
        final List<BaseListItem> rows = new ArrayList<BaseListItem>();
        // The header row takes the nickname as its title, the avatar address and the session's
        // msisdn.
        rows.add(new EntryModel(EntryModel.TYPE_HEADER, KEY_NICKNAME, nickname,
                preferences.getString(AppPreferences.accountAvatarUrlKey, null), getApp().getSessionManager().getMsisdn()));
        // The order of these adds is the screen's order: header, account heading, nickname and
        // password settings, purchases heading, five entries, and then logout.
        rows.add(new TitleItem(res.getString(R.string.profile_account)));
        rows.add(new EntryModel(EntryModel.TYPE_SETTING, KEY_NICKNAME, res.getString(R.string.profile_nickname), null, nickname));
        rows.add(new EntryModel(EntryModel.TYPE_SETTING, KEY_PASSWORD, res.getString(R.string.profile_change_password), null, null));
        rows.add(new TitleItem(res.getString(R.string.profile_purchases_title)));
        rows.add(new EntryModel(EntryModel.TYPE_ENTRY, KEY_PURCHASES, res.getString(R.string.profile_purchases), null, null));
        rows.add(new EntryModel(EntryModel.TYPE_ENTRY, KEY_SERIES, res.getString(R.string.profile_series), null, null));
        rows.add(new EntryModel(EntryModel.TYPE_ENTRY, KEY_CONTENTS, res.getString(R.string.profile_contents), null, null));
        rows.add(new EntryModel(EntryModel.TYPE_ENTRY, KEY_BOOKMARKS, res.getString(R.string.profile_bookmarks), null, null));
        rows.add(new EntryModel(EntryModel.TYPE_ENTRY, KEY_PACKAGES, res.getString(R.string.profile_packages), null, null));
        rows.add(new ButtonItem(res.getString(R.string.profile_logout), ACTION_LOGOUT, true));
        return rows;
    }
}
