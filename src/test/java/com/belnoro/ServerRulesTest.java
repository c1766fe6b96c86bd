package com.belnoro;

import com.belnoro.core.BelnoRoApplication;
import com.belnoro.stubs.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.AccountApi;
import unnamed.ApiError;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.LoginResponse;
import unnamed.ProfileResponse;
import unnamed.SessionManager;
import unnamed.TaskCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 3: the stand-in server's rules that the app relies on, through the app's own account service. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServerRulesTest {
    private StandInServer server;
    private AccountApi accounts;
    private SessionManager session;

    /** One call's answer: its result, or the ApiError that the app's callbacks receive. */
    private static final class Answer<T> implements TaskCallback<T, ApiError> {
        T result;
        ApiError error;
        boolean answered;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            answered = true;
        }

        @Override
        public void onError(ApiError error) {
            this.error = error;
            answered = true;
        }

        Answer<T> settled() throws InterruptedException {
            TestApp.settle();
            assertTrue("no answer", answered);
            return this;
        }
    }

    @Before
    public void start() throws Exception {
        server = TestApp.startServer();
        AppComponent component = ((BelnoRoApplication) RuntimeEnvironment.getApplication()).component;
        accounts = component.getAccountApi();
        session = component.getSessionManager();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void passwordLoginGivesTokensOrTheServersTranslatedError() throws Exception {
        Answer<LoginResponse> right = new Answer<>();
        accounts.loginByPassword2(TestApp.MSISDN, TestApp.PASSWORD, this, right);
        assertNotNull(right.settled().result.token);
        assertNotNull(right.result.refreshToken);

        Answer<LoginResponse> wrong = new Answer<>();
        accounts.loginByPassword2(TestApp.MSISDN, "4321", this, wrong);
        assertEquals(15, wrong.settled().error.code);
        assertEquals("شماره یا رمز عبور نادرست است.", wrong.error.translatedMessage);
    }

    @Test
    public void registrationSendsACodeByWhichTheNumberLogsIn() throws Exception {
        String msisdn = "09350000001";
        Answer<Void> signUp = new Answer<>();
        accounts.signUp2(msisdn, this, signUp);
        assertNull(signUp.settled().error);
        StandInServer.Sms sms = server.outbox.get(server.outbox.size() - 1);
        assertEquals(StandInServer.SMS_SENDER, sms.from);
        assertTrue(sms.text.contains(server.lastCode(msisdn)));

        Answer<LoginResponse> wrongCode = new Answer<>();
        accounts.loginByCode2(msisdn, "0000".equals(sms.code) ? "1111" : "0000", this, wrongCode);
        assertEquals("کد تأیید نادرست یا منقضی است.", wrongCode.settled().error.translatedMessage);

        Answer<LoginResponse> login = new Answer<>();
        accounts.loginByCode2(msisdn, sms.code, this, login);
        assertNotNull(login.settled().result.token);
        assertFalse(login.result.passwordSet);
    }

    @Test
    public void aCallOutlivesItsExpiredAccessTokenThroughTheRefresh() throws Exception {
        server.accessTokenLifetimeMillis = 1;
        TestApp.logIn(server);
        server.accessTokenLifetimeMillis = 60 * 60 * 1000L;
        AppPreferences preferences = ((BelnoRoApplication) RuntimeEnvironment.getApplication()).component.getAppPreferences();
        String expired = preferences.getString2(AppPreferences.accessTokenKey, null);
        Thread.sleep(5);

        Answer<ProfileResponse> profile = new Answer<>();
        accounts.getProfile2(this, profile);
        assertNotNull(profile.settled().result);
        assertNotEquals(expired, preferences.getString2(AppPreferences.accessTokenKey, null));
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void aFailedRefreshLeavesTheUserLoggedOut() throws Exception {
        server.accessTokenLifetimeMillis = 1;
        Answer<LoginResponse> login = new Answer<>();
        accounts.loginByPassword2(TestApp.MSISDN, TestApp.PASSWORD, this, login);
        login.settled().result.refreshToken = "unknown to the server";
        session.login(TestApp.MSISDN, login.result);
        Thread.sleep(5);

        Answer<ProfileResponse> profile = new Answer<>();
        accounts.getProfile2(this, profile);
        assertEquals("لطفاً وارد حساب خود شوید.", profile.settled().error.translatedMessage);
        assertFalse(session.isLoggedIn());
    }
}
