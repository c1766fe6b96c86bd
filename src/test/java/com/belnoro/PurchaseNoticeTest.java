/*
 * Checks buying by SMS from MainActivity: the purchase notice, the SEND_SMS permission prompt with
 * its grant or refusal, the message sent, a package buy, a content's notice leading to Active
 * packages, and the login prompt when logged out. @Before starts a server and grants storage
 * permission. Each test then reaches a locked part through tapLockedPart(), which leaves either
 * the purchase notice or the login prompt showing. Dialogs are found by fragment tag and confirmed
 * with their first button, and Robolectric's ShadowSmsManager records what was sent.
 */
package com.belnoro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ActivePackageContentFragment;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.fragments.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying: the purchase notice, the SMS purchase and the login it needs. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PurchaseNoticeTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestApp.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** From Home (logged out: on without logging in), the series "انگلیسی در سفر" and its locked part "هتل". */
    private void tapLockedPart() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestApp.settle();
        sms().clearLastSentTextMessageParams(); // the SmsManager outlives the last test's app
        // A logged-out launch lands on the login screen, and its login_back view leads on to Home.
        // When logged in, that view is absent and the step is skipped.
        if (activity.findViewById(R.id.login_back) != null) {
            activity.findViewById(R.id.login_back).performClick();
            TestApp.settle();
        }
        // The series row first, then its part row inside the parts list.
        Screens.tapRow(activity, "انگلیسی در سفر");
        Screens.tapRow(activity.findViewById(R.id.parts), "هتل");
    }

    private DialogFragment dialog(String tag) {
        // Returns null when no fragment holds the tag, which the logged-out test relies on.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The dialog's first (positive) button. */
    private void agree(String tag) throws InterruptedException {
        // Reads the button through getDialog(), the shown Dialog, rather than the fragment's view.
        // The settle afterwards lets the next dialog or send take place.
        dialog(tag).getDialog().findViewById(R.id.dialog_button_first).performClick();
        TestApp.settle();
    }

    private ShadowSmsManager sms() {
        // The last sent message stays null until something is sent.
        return shadowOf(SmsManager.getDefault());
    }

    @Test
    public void aLockedPartIsBoughtBySmsOnceSendingIsAllowed() throws Exception {
        TestApp.logIn(server);
        tapLockedPart();
        DialogFragment notice = dialog("PurchaseNoticeDialog");
        // The notice's texts are read from its dialog window's decor view and must include three
        // given resource strings.
        assertTrue(Screens.texts(notice.getDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                activity.getString(0x7f08010a), activity.getString(0x7f080108), activity.getString(0x7f08008f))));
        agree("PurchaseNoticeDialog");

        // SEND_SMS is asked for with its rationale; the system grants it.
        DialogFragment ask = dialog("PERMISSION_CONFIRM_DIALOG_FILTER");
        // The rationale is the permission_rationale format filled with the permission's readable
        // name.
        assertTrue(Screens.texts(ask.getDialog().getWindow().getDecorView()).contains(String.format(
                activity.getString(R.string.permission_rationale), activity.getString(R.string.permission_send_sms))));
        agree("PERMISSION_CONFIRM_DIALOG_FILTER");
        // Agreeing must request SEND_SMS from the activity. The test answers that request itself:
        // it grants the permission on the application shadow and delivers the result with request
        // code 1000.
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestApp.settle();
        // The message goes to a fixed number with the part's purchase code as its text, and a
        // toast follows.
        assertEquals("5550100", sms().getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("BUY S1", sms().getLastSentTextMessageParams().getText());
        assertTrue(ShadowToast.showedToast(activity.getString(0x7f080127)));

        // Already allowed: a package's buy sends at once, and its row shows the purchase pending.
        Screens.tab(activity, 2);
        Screens.inRow(activity, "بسته آموزشی - ۵۰۰۰", R.id.action).performClick();
        TestApp.settle();
        agree("PurchaseNoticeDialog");
        assertTrue(sms().getLastSentTextMessageParams().getText().startsWith("BUY P"));
        assertEquals(activity.getString(R.string.status_pending),
                ((TextView) Screens.inRow(activity, "بسته آموزشی - ۵۰۰۰", R.id.status)).getText().toString());
    }

    @Test
    public void aRefusedSmsPermissionOrAContentsNoticeSendsNothing() throws Exception {
        TestApp.logIn(server);
        tapLockedPart();
        agree("PurchaseNoticeDialog");
        agree("PERMISSION_CONFIRM_DIALOG_FILTER");
        // After a denial nothing reaches the SMS manager, so its last message stays null.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.settle();
        assertNull(sms().getLastSentTextMessageParams());

        // A content's notice (type 1: bought through a package) leads to the Active packages tab instead.
        ((ContentFragment) Screens.shown(activity)).navigator.showPurchaseNotice(activity, "", "BUY C4", 1, 4);
        TestApp.settle();
        agree("PurchaseNoticeDialog");
        assertTrue(Screens.shown(activity) instanceof ActivePackageContentFragment);
        assertNull(sms().getLastSentTextMessageParams());
    }

    @Test
    public void loggedOutTheNoticeAsksForALoginAndLeadsToTheLoginScreen() throws Exception {
        // Logged out, the locked part shows the login prompt instead of the notice, and agreeing
        // opens the login screen.
        tapLockedPart();
        assertNull(dialog("PurchaseNoticeDialog"));
        agree("GO_TO_LOGIN_PAGE_DIALOG_FILTER");
        assertTrue(Screens.shown(activity) instanceof LoginFragment);
    }
}
