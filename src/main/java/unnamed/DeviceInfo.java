/*
 * Reads device identifiers and build strings, turning any Throwable from the platform into an
 * empty string; context must be set, normally by DeviceInfoMembersInjector, before the instance
 * methods run.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceInfo {
    public Context context;

    public final String getDeviceId() {
        String str = "";
        // This lookup runs before the try, so a null context throws here rather than returning "".
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // A null id from TelephonyManager also yields "".
            if (telephonyManager.getDeviceId() != null) {
                str = telephonyManager.getDeviceId();
            }
            return str;
        } catch (Throwable ignored) {
            return str;
        }
    }

    public final String getAndroidId() {
        String str = "";
        try {
            // Whatever Settings returns, null included, is passed through; only a thrown error
            // becomes "".
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
            return str;
        }
    }

    public static String getBrand() {
        String str = "";
        try {
            return Build.BRAND;
        } catch (Throwable ignored) {
            return str;
        }
    }

    public static String getManufacturer() {
        String str = "";
        try {
            return Build.MANUFACTURER;
        } catch (Throwable ignored) {
            return str;
        }
    }
}
