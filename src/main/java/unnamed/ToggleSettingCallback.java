/*
 * Raw TaskCallback that records in the activity's preferences whether the serial number was sent.
 * It stores true on success and false on any error, and ignores the argument in both cases.
 */
package unnamed;

import com.belnoro.ui.activity.MainActivity;

public final class ToggleSettingCallback implements TaskCallback {
    final MainActivity activity;

    public ToggleSettingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object arg) {
        activity.preferences.putBoolean(AppPreferences.serialNumberSentKey, true);
    }

    @Override
    public final void onError(Object arg) {
        activity.preferences.putBoolean(AppPreferences.serialNumberSentKey, false);
    }
}
