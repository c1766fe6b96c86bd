package unnamed;

import android.content.Context;

public final class DebugInfoHolder {
    private static InfoReporter instance;
    public AppPreferences appPreferences;
    public Context context;
    public String customMessage = null;

    /**
     * The reporter is created on the first call, and that same one is returned afterwards.
     */
    public static InfoReporter getInstance() {
        if (instance == null) {
            instance = new DeviceInfoReporter();
        }
        return instance;
    }
}
