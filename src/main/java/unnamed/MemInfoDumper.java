/*
 * Runs the dumpsys meminfo command for this process's id and returns its text output line by line.
 * Any IOException is turned into text rather than thrown.
 */
package unnamed;

import android.os.Process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Output of "dumpsys meminfo" for this process (ACRA keeps its dumpsys collector package-private).
 */
public final class MemInfoDumper {
    public static String dump() {
        StringBuilder meminfo = new StringBuilder();
        try {
            // The pid argument limits the dump to this process.
            java.lang.Process process = Runtime.getRuntime().exec(new String[]{"dumpsys", "meminfo", Integer.toString(Process.myPid())});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    meminfo.append(line).append("\n");
                }
            } finally {
                // Closes the reader even when a read fails.
                reader.close();
            }
        } catch (IOException e) {
            // No dumpsys (or no permission to run it): the report says why instead.
            meminfo.append("N/A: ").append(e.getMessage());
        }
        // If a read fails partway, the result is the lines read so far followed by "N/A: " and the
        // exception message.
        return meminfo.toString();
    }
}
