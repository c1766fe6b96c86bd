/*
 * Keeps one lazily created DeviceInfoReporter, returned by getInstance() as a crash listener. Its
 * instances also carry injected preferences and context, plus a message that starts as null.
 */
package unnamed;

import android.content.Context;

import net.hockeyapp.android.CrashManagerListener;

public final class DebugInfoHolder {
    private static CrashManagerListener instance;
    public AppPreferences appPreferences;
    public Context context;
    public String customMessage = null;

    public static CrashManagerListener getInstance() {
        if (instance == null) {
            instance = new DeviceInfoReporter();
        }
        return instance;
    }
}
