/*
 * Supplies HockeyApp's crash manager with extra report data. getDescription assembles a plain-text
 * report of storage sizes, Build fields, configuration, display, memory, environment and heap
 * figures, one headed section after another. getUserID reports the store's identifier, falling
 * back to the superclass value when the store has none.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.belnoro.core.BelnoRoApplication;

import net.hockeyapp.android.CrashManagerListener;

import org.acra.collector.ConfigurationCollector;

import java.io.File;

public final class DeviceInfoReporter extends CrashManagerListener {
    public Store store;
    public SessionManager settings;

    /**
     * Injection happens in the constructor, so store and settings are set before any other method
     * runs. The cast fails unless the application context is a BelnoRoApplication.
     */
    public DeviceInfoReporter() {
        super();
        ((BelnoRoApplication) BelnoRoApplication.getAppContext()).component.inject(this);

    }
    @Override
    public final boolean includeDeviceData() {
        return true;
    }

    @Override
    public final String getDescription() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        // Available bytes are free blocks times block size. For example, 1000 blocks of 4096 bytes
        // prints 4096000.
        String report = "Available Memory:\n" + Long.toString(stat.getAvailableBlocks() * blockSize) + "\n";
        File dataDirectory = Environment.getDataDirectory();
        // A second StatFs on the same data directory supplies the total size as block count times
        // block size.
        StatFs totalStat = new StatFs(dataDirectory.getPath());
        long totalBlockSize = totalStat.getBlockSize();
        report = report + "Total Internal Memory:\n" + Long.toString(totalStat.getBlockCount() * totalBlockSize) + "\n";
        // Each section is a heading line, then its helper's output, then a newline, so sections
        // appear in the order they are appended.
        report = report + "Android Build Details:\n" + ReflectionDumper.dumpFields(Build.class, "")
                + ReflectionDumper.dumpFields(Build.VERSION.class, "VERSION") + "\n";
        report = report + "Crash Configuration:\n" + ConfigurationCollector.collectConfiguration(BelnoRoApplication.getAppContext()) + "\n";
        report = report + "Display:\n" + DisplayDumper.dump(BelnoRoApplication.getAppContext()) + "\n";
        report = report + "Dump System Memory Info:\n" + MemInfoDumper.dump() + "\n";
        report = report + "Environment:\n" + ReflectionDumper.dumpGetters(Environment.class) + "\n";
        StringBuilder result = new StringBuilder().append(report).append("Heap Status:\n");

        StringBuilder memInfo = new StringBuilder();
        Runtime rt = Runtime.getRuntime();
        if (rt != null) {
            memInfo.append("Max Heap Size: ");
            memInfo.append(rt.maxMemory());
            memInfo.append("\n");
            memInfo.append("Current Heap Size: ");
            memInfo.append(rt.totalMemory());
            memInfo.append("\n");
            memInfo.append("Allocated: ");
            // Allocated is total heap minus free heap. For example, 64 MB total with 24 MB free
            // prints the byte count of 40 MB.
            memInfo.append(rt.totalMemory() - rt.freeMemory());
        }
        return result.append(memInfo.toString()).append("\n").toString();
    }
    @Override
    public final String getUserID() {
        String get = store.getIdentifier();
        // A null identifier falls back to the superclass's user ID.
        return (get == null) ? super.getUserID() : get;
    }

    @Override
    public final String getContact() {
        return super.getContact();
    }
}
