/*
 * Checks the jobs the app runs when it starts, each against a fresh StandInServer: the update
 * check and its dialog, the one-time serial number report, the storage permission request and the
 * crash reporter. Every test builds MainActivity through Robolectric and calls TestApp.settle, so
 * the start's server calls and background tasks have finished before the test asserts on the
 * server's records, dialogs or files.
 */
package com.belnoro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;

import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.SearchTabFragment;

import com.google.gson.JsonObject;

import net.hockeyapp.android.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.AppPreferences;
import unnamed.DebugInfoHolder;
import unnamed.DeviceInfo;
import unnamed.Sha1Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that the app's start runs (MainActivity.onCreate, BelnoRoApplication.onCreate). */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartupJobsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void noUpdateDialogWhenTheVersionIsNotNewerOrThereIsNoConnection() throws Exception {
        Robolectric.setupActivity(MainActivity.class); // the stand-in answers the app's own version
        TestApp.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The server now offers a higher version, but with no active network no dialog may show.
        // getLatestAlertDialog stays null only if neither start showed one.
        server.updateVersion = 2;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        server.updateVersion = 2;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        // The buttons are checked by role: negative is later, positive is download.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.update_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.update_message), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.update_later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString(R.string.update_download), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void theSerialNumberIsSentOnceWithACodeAndTheDeviceHash() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        assertEquals(1, server.serialNumbers.size());
        JsonObject sent = server.serialNumbers.get(0);
        assertEquals("989000000000", sent.get("msisdn").getAsString());
        // The serial number is checked only by its length, 24 characters, not by its content.
        assertEquals(24, sent.get("serialNumber").getAsString().length());
        DeviceInfo device = activity.deviceInfo;
        // deviceId is the SHA-1 hex of the device id, Android id, brand and manufacturer, joined
        // in that order with no separator.
        assertEquals(Sha1Util.sha1Hex(device.getDeviceId() + device.getAndroidId() + DeviceInfo.getBrand() + DeviceInfo.getManufacturer()),
                sent.get("deviceId").getAsString());
        // The stored flag is what keeps the second start below from sending again, so the count
        // stays at 1.
        assertTrue(activity.preferences.getBoolean(AppPreferences.serialNumberSentKey));

        Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        assertEquals(1, server.serialNumbers.size());
    }

    @Test
    public void theStoragePermissionIsAskedWithItsRationaleAndTheAppStaysUsable() throws Exception {
        TestApp.logIn(server);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        // The rationale dialog is found by its fragment tag; its text is the rationale format with
        // the storage permission's name filled in.
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PERMISSION_CONFIRM_DIALOG_FILTER");
        String rationale = String.format(activity.getString(R.string.permission_rationale), activity.getString(R.string.permission_storage));
        assertTrue(Screens.texts(ask.getDialog().getWindow().getDecorView()).contains(rationale));

        // Asked for the first time, its button leads to the system's prompt.
        ask.getDialog().findViewById(R.id.dialog_button_first).performClick();
        TestApp.settle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The user refuses; the app goes on.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.settle();
        // The dialog fragment must be gone and the bottom navigation must still switch screens:
        // tab 3 shows the search tab.
        assertFalse(ask.isAdded());
        Screens.tab(activity, 3);
        assertTrue(Screens.shown(activity) instanceof SearchTabFragment);
    }

    @Test
    public void aCrashIsStoredWithTheDeviceReportAndTheAccountAndPassedOn() throws Exception {
        final Throwable[] passedOn = new Throwable[1];
        // Set before the app starts, so it is the handler already in place when the app installs
        // its crash handler; the test expects the crash to reach it. It writes into an array
        // because the lambda can only capture effectively final locals.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0] = e); // the platform's handler
        // DebugInfoHolder keeps one reporter per process; this JVM runs an app per test, so forget the last one.
        Field reporter = DebugInfoHolder.class.getDeclaredField("instance");
        reporter.setAccessible(true);
        reporter.set(null, null);
        TestApp.logIn(server);
        Robolectric.setupActivity(MainActivity.class);
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        // On its own thread the exception goes uncaught to the default handler; join waits until
        // the handler has run, so the files exist before they are read.
        crashing.start();
        crashing.join();

        assertEquals("boom", passedOn[0].getMessage());
        // The crash is kept as files sharing one base name in Constants.FILES_PATH: .stacktrace,
        // .user (the logged-in account) and .description (the device report).
        File[] traces = new File(Constants.FILES_PATH).listFiles((dir, name) -> name.endsWith(".stacktrace"));
        assertEquals(1, traces.length);
        String crash = traces[0].getPath().replace(".stacktrace", "");
        assertTrue(read(traces[0]).contains("IllegalStateException: boom"));
        assertEquals(TestApp.MSISDN, read(new File(crash + ".user")));
        String description = read(new File(crash + ".description"));
        // Each heading of the device report must appear; the heading is the assertion's message,
        // so a failure names the missing one.
        for (String part : new String[]{"Available Memory:", "Android Build Details:", "Crash Configuration:", "Display:",
                "Dump System Memory Info:", "Environment:", "Heap Status:"}) {
            assertTrue(part, description.contains(part));
        }
    }
}
