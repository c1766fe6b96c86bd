/*
 * Reads the default display's metrics through WindowManager and returns them as text, one
 * "id.name=value" line for each value.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * The default display's size, density and rotation as name=value lines (ACRA keeps its display
 * collector package-private).
 */
public final class DisplayDumper {
    public static String dump(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Each name carries the display id as a prefix, e.g. "0.width=1080" for display 0 at 1080
        // pixels wide.
        String prefix = display.getDisplayId() + ".";
        // Every line, the last one included, ends with a newline.
        return prefix + "width=" + metrics.widthPixels + "\n"
                + prefix + "height=" + metrics.heightPixels + "\n"
                + prefix + "density=" + metrics.density + "\n"
                + prefix + "densityDpi=" + metrics.densityDpi + "\n"
                + prefix + "xdpi=" + metrics.xdpi + "\n"
                + prefix + "ydpi=" + metrics.ydpi + "\n"
                + prefix + "rotation=" + display.getRotation() + "\n"
                + prefix + "refreshRate=" + display.getRefreshRate() + "\n";
    }
}
