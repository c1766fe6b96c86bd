/*
 * Drives MainActivity under Robolectric through login, registration, password reset and change,
 * and token refresh, with a fresh server from TestApp.startServer answering every call. Each test
 * builds its server in startServer and stops it in stopServer. start creates the activity only
 * after a test's preparation, so anything TestApp.logIn stored is what the app reads at launch.
 * The helpers find views through TestApp.view by the string id given. tap waits with
 * TestApp.settle so that network replies and screen changes land before the next assertion.
 */
package com.belnoro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belnoro.core.BelnoRoApplication;
import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ChangePasswordFragment;
import com.belnoro.ui.fragments.ForgotCodeActivationFragment;
import com.belnoro.ui.fragments.HomeContentFragment;
import com.belnoro.ui.fragments.LoginFragment;
import com.belnoro.ui.fragments.ProfileFragment;
import com.belnoro.ui.fragments.ResetPasswordFragment;
import com.belnoro.ui.fragments.SetPasswordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.LoginResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, from MainActivity as a user does them, against the stand-in server. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {
    /**
     * The number the registration tests sign up with, kept separate from TestApp.MSISDN, which the
     * other tests use.
     */
    private static final String NEW_MSISDN = "09351112233";
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Gives the tests the application component, for preferences and the session. The cast
     * requires that component to be an AppComponent.
     */
    private AppComponent app() {
        return (AppComponent) BelnoRoApplication.getInstance().component;
    }

    /**
     * The activity goes through Robolectric's full start-up lifecycle. settle then lets start-up
     * calls, such as the token check, finish before the test goes on.
     */
    private void start() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
    }

    private void type(String id, String text) {
        ((TextView) TestApp.view(activity, id)).setText(text);
    }

    private void tap(String id) throws InterruptedException {
        TestApp.view(activity, id).performClick();
        TestApp.settle();
    }

    /**
     * This returns the latest toast of the whole test, so a check made after an action that shows
     * no toast still sees an older one.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Wrong password first, then the right one. The test checks the screen, the bottom bar, both
     * stored tokens and the stored number.
     */
    @Test
    public void logsInWithNumberAndPasswordAndShowsTheServersRefusal() throws Exception {
        start();
        type("msisdn", TestApp.MSISDN);
        type("password", "9999");
        tap("submit");
        // A refused login keeps the login screen and shows the server's own message as the toast.
        assertEquals("شماره یا رمز عبور نادرست است.", toast());
        assertTrue(Screens.shown(activity) instanceof LoginFragment);

        type("password", TestApp.PASSWORD);
        tap("submit");
        // The bar is checked for both the VISIBLE state and not being hidden, because each is a
        // separate property of AHBottomNavigation.
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
        AHBottomNavigation bar = (AHBottomNavigation) TestApp.view(activity, "bottomNavigation");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(bar.isHidden());
        AppPreferences preferences = app().getAppPreferences();
        assertNotNull(preferences.getString(AppPreferences.accessTokenKey, null));
        assertNotNull(preferences.getString(AppPreferences.refreshTokenKey, null));
        assertEquals(TestApp.MSISDN, app().getSessionManager().getMsisdn());
    }

    @Test
    public void aNumberTheAppRefusesSendsNothing() throws Exception {
        start();
        // This number is rejected by the app itself, before any request is sent.
        type("msisdn", "0912123");
        type("password", TestApp.PASSWORD);
        tap("submit");
        // Had it been sent, the server's refusal would follow as another message.
        assertEquals(activity.getString(R.string.error_invalid_msisdn), toast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(app().getSessionManager().isLoggedIn());
    }

    @Test
    public void logsInFromTheProfileTabAfterGoingOnWithout() throws Exception {
        start();
        // login_back leaves the login screen without signing in. Tab 4 therefore still shows the
        // login form.
        tap("login_back");
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
        Screens.tab(activity, 4);
        assertTrue(Screens.shown(activity) instanceof LoginFragment);
        type("msisdn", TestApp.MSISDN);
        type("password", TestApp.PASSWORD);
        tap("submit");
        // UserStateChangedEvent turns the Profile tab into the profile.
        assertTrue(Screens.shown(activity) instanceof ProfileFragment);
    }

    @Test
    public void registersWithTheSmsCodeThenSetsAPassword() throws Exception {
        // Storage access is granted up front, so the last permission request, checked below, is
        // the one for RECEIVE_SMS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        tap("register");
        type("msisdn", NEW_MSISDN);
        tap("submit");
        // RECEIVE_SMS is asked for first; the user agrees and the system grants it.
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PERMISSION_CONFIRM_DIALOG_FILTER");
        ask.getDialog().findViewById(R.id.dialog_button_first).performClick();
        TestApp.settle();
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        // Robolectric records the permission request but never answers it. The grant is therefore
        // handed to the activity directly, under request code 1000.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.RECEIVE_SMS}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestApp.settle();
        String code = server.lastCode(NEW_MSISDN);
        assertNotNull(code);

        // Types a code that cannot be the real one: 0000, or 1111 if the real code happens to be
        // 0000.
        type("code", code.equals("0000") ? "1111" : "0000");
        tap("submit");
        assertEquals("کد تأیید نادرست یا منقضی است.", toast());
        // The text of the first SMS, from the expected sender, completes verification with no
        // further tap. The set-password screen appears and the session is already stored.
        TestApp.deliverSms(activity, StandInServer.SMS_SENDER, server.outbox.get(0).text);
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof SetPasswordFragment);
        assertTrue(app().getSessionManager().isLoggedIn());
        // Back is ignored on this screen, and the user stays on it.
        activity.onBackPressed();
        assertTrue(Screens.shown(activity) instanceof SetPasswordFragment);

        type("password", "5678");
        tap("submit");
        assertEquals(activity.getString(R.string.password_set), toast());
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
    }

    @Test
    public void anSmsFromAnotherSenderIsIgnoredAndSettingThePasswordCanBeSkipped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        start();
        tap("register");
        type("msisdn", NEW_MSISDN);
        tap("submit");
        String text = server.outbox.get(0).text;
        // An SMS from any other sender leaves the code field empty. The same text from SMS_SENDER
        // is then accepted.
        TestApp.deliverSms(activity, "5550199", text);
        TestApp.settle();
        assertEquals("", ((TextView) TestApp.view(activity, "code")).getText().toString());
        TestApp.deliverSms(activity, StandInServer.SMS_SENDER, text);
        TestApp.settle();
        // back skips setting a password. Home shows, the session stays, and accountPasswordSetKey
        // is still false.
        tap("back");
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
        assertTrue(app().getSessionManager().isLoggedIn());
        assertFalse(app().getAppPreferences().getBoolean(AppPreferences.accountPasswordSetKey));
    }

    @Test
    public void resetsAForgottenPasswordWithACodeSentAgainAfterTheCountdown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        start();
        tap("forgot_password");
        type("msisdn", TestApp.MSISDN);
        tap("submit");
        assertTrue(Screens.shown(activity) instanceof ForgotCodeActivationFragment);
        TextView timer = (TextView) TestApp.view(activity, "timer");
        // The countdown shows 01:29 or 01:30 in Persian digits; the two values allow for one
        // second passing before the check.
        assertTrue(timer.getText().toString().matches("۰۱ : ۲۹|۰۱ : ۳۰"));
        // After 31 seconds the timer reads 00:59 or 00:58, both beginning with 00:5, and the
        // resend link is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(timer.getText().toString().startsWith("۰۰ : ۵"));
        assertEquals(View.GONE, TestApp.view(activity, "resend").getVisibility());
        // A further 60 seconds, 91 in all, passes the 90-second start: the timer is gone and the
        // link can be used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView resend = (TextView) TestApp.view(activity, "resend");
        assertEquals(View.GONE, timer.getVisibility());
        ((Spanned) resend.getText()).getSpans(0, resend.length(), ClickableSpan.class)[0].onClick(resend);
        // Clicking the link's span sends a new code. The success toast and a second message in the
        // outbox confirm it.
        TestApp.settle();
        assertEquals(activity.getString(R.string.code_resent), toast());
        assertEquals(2, server.outbox.size());

        // lastCode gives the code from the resent SMS, which is the one typed in.
        type("code", server.lastCode(TestApp.MSISDN));
        tap("submit");
        assertTrue(Screens.shown(activity) instanceof ResetPasswordFragment);
        type("password", "5678");
        // A confirmation that differs is refused with a message and the reset does not go through.
        // Matching values then sign the user in and return to home.
        type("confirm_password", "5679");
        tap("submit");
        assertEquals("رمز عبور و تکرار آن یکسان نیستند.", toast());
        type("confirm_password", "5678");
        tap("submit");
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
        assertTrue(app().getSessionManager().isLoggedIn());
    }

    @Test
    public void changesThePasswordFromTheProfile() throws Exception {
        // logIn runs before start, so the activity opens already signed in, and tab 4 shows the
        // profile instead of the login form.
        TestApp.logIn(server);
        start();
        Screens.tab(activity, 4);
        Screens.tapRow(activity, activity.getString(R.string.profile_change_password));
        assertTrue(Screens.shown(activity) instanceof ChangePasswordFragment);
        // The server refuses a wrong current password. With the right one the password changes and
        // the profile screen returns.
        type("old_password", "9999");
        type("password", "5678");
        type("confirm_password", "5678");
        tap("submit");
        assertEquals("رمز عبور فعلی نادرست است.", toast());
        type("old_password", TestApp.PASSWORD);
        tap("submit");
        assertEquals(activity.getString(R.string.password_changed), toast());
        assertTrue(Screens.shown(activity) instanceof ProfileFragment);
    }

    @Test
    public void anExpiredTokenIsRefreshedAtStartAndTheCallRetried() throws Exception {
        // A lifetime of 0 makes the token from logIn expire at once.
        server.accessTokenLifetimeMillis = 0;
        TestApp.logIn(server);
        // One hour, 60 × 60 × 1000 = 3,600,000 ms, lets the refreshed token outlast the test.
        server.accessTokenLifetimeMillis = 60 * 60 * 1000L;
        String expired = app().getAppPreferences().getString(AppPreferences.accessTokenKey, null);
        start();
        assertTrue(app().getSessionManager().isLoggedIn());
        // A different stored access token shows the refresh ran during start-up.
        assertNotEquals(expired, app().getAppPreferences().getString(AppPreferences.accessTokenKey, null));
        // The profile call answered: its nickname was kept.
        assertEquals("سارا", app().getAppPreferences().getString(AppPreferences.accountNicknameKey, null));
    }

    @Test
    public void aTokenThatCanNoLongerBeRefreshedLogsTheUserOutAtStart() throws Exception {
        server.accessTokenLifetimeMillis = 0;
        TestApp.logIn(server);
        // The stored access token is kept, but the refresh token is replaced with one the server
        // will not honour. The same login call the app uses writes it.
        LoginResponse revoked = new LoginResponse();
        revoked.token = app().getAppPreferences().getString(AppPreferences.accessTokenKey, null);
        revoked.refreshToken = "revoked";
        app().getSessionManager().login(TestApp.MSISDN, revoked);
        start();
        // The refresh fails, the token is cleared, and logout wipes the number as well. The
        // Profile tab falls back to the login form.
        assertFalse(app().getSessionManager().isLoggedIn());
        assertEquals(null, app().getSessionManager().getMsisdn());
        Screens.tab(activity, 4);
        assertTrue(Screens.shown(activity) instanceof LoginFragment);
    }
}
