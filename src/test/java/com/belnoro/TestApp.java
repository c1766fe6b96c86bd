/*
 * Helpers shared by the tests and ShowApp for running the app against the StandInServer under
 * Robolectric. startServer must run before the application exists, since it sets the system
 * properties the app's server settings come from; logIn then goes through the app's own
 * AppComponent. settle is the wait used after every action: it pumps the main looper while
 * RequestTracker still holds calls or AsyncTasks are running. view, idName and deliverSms let
 * scripted steps reach views by id name and feed in incoming SMS.
 */
package com.belnoro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.belnoro.core.BelnoRoApplication;
import com.belnoro.stubs.StandInServer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.ApiError;
import unnamed.AppComponent;
import unnamed.LoginResponse;
import unnamed.RequestTracker;
import unnamed.TaskCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the stand-in server, the main looper, views by id name, incoming SMS. */
public final class TestApp {
    public static final String MSISDN = "09121234567";
    public static final String PASSWORD = "1234";

    private TestApp() {
    }

    /**
     * Starts the stand-in server on a free port and points the app's three server settings at it;
     * tests load the application lazily, so that it is created after this.
     */
    public static StandInServer startServer() throws Exception {
        trackedCalls().clear(); // RequestTracker is static: drop the calls an earlier test left, whose server is gone
        StandInServer server = StandInServer.start(0);
        // All three addresses point at the same server; the update address carries its own fixed
        // path.
        System.setProperty("belnoro.api.url", server.baseUrl() + "api/");
        System.setProperty("belnoro.refresh.url", server.baseUrl() + "api/");
        System.setProperty("belnoro.update.url", server.baseUrl() + "api/app/client/102/newer");
        return server;
    }

    /** The seed account, logged in through the app's own account API and session, as the login screen does. */
    public static void logIn(StandInServer server) throws Exception {
        final AppComponent component = ((BelnoRoApplication) RuntimeEnvironment.getApplication()).component;
        final LoginResponse[] answer = new LoginResponse[1];
        // The answer arrives through the main looper, hence the settle before it is used. An error
        // throws AssertionError from the callback, and if no answer came by then, the session gets
        // null.
        component.getAccountApi().loginByPassword(MSISDN, PASSWORD, server, new TaskCallback<LoginResponse, ApiError>() {
            @Override
            public void onSuccess(LoginResponse response) {
                answer[0] = response;
            }

            @Override
            public void onError(ApiError error) {
                throw new AssertionError(error.message);
            }
        });
        settle();
        // Stores the session the way the login screen does, so later starts see a logged-in user.
        component.getSessionManager().login(MSISDN, answer[0]);
    }

    /**
     * Runs the main looper for half a second, and on until the API calls that RequestTracker holds
     * have been answered and handled and no AsyncTask is running (ten seconds at most).
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Runs at least 25 rounds of idle plus a 20 ms sleep (about half a second), then more
        // while calls are pending, up to ten seconds from entry. The sleep lets background threads
        // post their results for the next idle.
        for (int i = 0; i < 25 || (callsPending() && System.currentTimeMillis() < end); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean callsPending() {
        // Uses AsyncTask's shared pool: a running or queued task counts as pending.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) {
            return true;
        }
        // Each tag maps to a list of calls, and any non-empty list means a call still waits for
        // its answer or handling.
        for (Object calls : trackedCalls().values()) {
            if (!((List<?>) calls).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static Map<?, ?> trackedCalls() {
        try {
            // RequestTracker's map is private and static, so it is read by reflection; a missing
            // field fails as an AssertionError.
            Field field = RequestTracker.class.getDeclaredField("requestsByTag");
            field.setAccessible(true);
            return (Map<?, ?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The view with that id name (the app's, else the platform's, as a platform AlertDialog's
     * button1) in the dialog on top, if one shows, else in the activity.
     */
    public static View view(Activity activity, String idName) {
        // getIdentifier gives 0 when the name is unknown in the app, which then falls back to the
        // platform's ids: "button1" finds an AlertDialog's positive button.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        id = id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is showing is searched first; if it lacks the id, the activity is
        // searched.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        view = view != null ? view : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return view;
    }

    public static String idName(View view) {
        try {
            // Ids of 0 or below, such as NO_ID, and ids without a resource entry, such as
            // generated ones, give an empty prefix; otherwise the prefix is "name: ".
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** Delivers an SMS as the SMS_RECEIVED broadcast, with a GSM SMS-DELIVER PDU. */
    public static void deliverSms(Context context, String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no SMSC
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes.
        pdu.write(from.length());
        pdu.write(0x81);
        // Packs digits two per byte with each pair swapped, padding an odd count with F: "0912"
        // gives bytes 0x90 and 0x21. Every character must be a hex digit, so a leading '+' makes
        // parseInt throw.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x00); // GSM 7-bit
        pdu.write(new byte[]{0x62, 0x21, 0x51, 0x71, 0x00, 0x00, 0x00}, 0, 7);
        // The length is given in characters (septets), not in packed bytes.
        pdu.write(text.length());
        int bits = 0;
        int buffer = 0;
        for (char c : text.toCharArray()) {
            // Appends each char's low seven bits after the bits already held and flushes whole
            // bytes: "hi" (0x68, 0x69) packs to 0xE8 0x34, the last byte holding the six remaining
            // bits.
            buffer |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(buffer & 0xFF);
                buffer >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(buffer & 0xFF);
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        // The pdus extra holds one PDU as a byte array, and format names the encoding SmsMessage
        // must use to read it.
        intent.putExtra("format", "3gpp");
        context.sendBroadcast(intent);
    }
}
