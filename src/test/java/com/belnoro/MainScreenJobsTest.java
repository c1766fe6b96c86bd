/*
 * Checks MainActivity's own jobs: the bottom tabs and their titles, back navigation across tabs
 * and activity recreation, the app bar and bottom bar under login, registration and fullscreen
 * events, the help menu, incoming view links and push notifications. The server starts before
 * every test, but logging in is up to each test: start() logs in before launching, while the app
 * bar test launches logged out. Views are found by name through TestApp.view, and each action is
 * followed by TestApp.settle() before the next check.
 */
package com.belnoro;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.CoordinatorLayout;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.FlingScrollingViewBehavior;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ActivePackageContentFragment;
import com.belnoro.ui.fragments.CategoryListContentFragment;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.fragments.HelpFragment;
import com.belnoro.ui.fragments.HomeContentFragment;
import com.belnoro.ui.fragments.LoginFragment;
import com.belnoro.ui.fragments.ProfileFragment;
import com.belnoro.ui.fragments.RegistrationFragment;
import com.belnoro.ui.fragments.SearchTabFragment;
import com.belnoro.ui.fragments.WebViewFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import de.greenrobot.event.EventBus;
import unnamed.CustomTypefaceSpan;
import unnamed.FullscreenModeEvent;
import unnamed.OpenProfileTabEvent;
import unnamed.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs, through MainActivity, logged in unless said. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenJobsTest {
    private StandInServer server;
    /**
     * Set by start() or by a test that builds its own controller; bar() and title() read from it,
     * so one of those must run first.
     */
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
     * Logs in, launches and settles, in that order. The login must come first, because a launch
     * without it opens on the login screen, as the app bar test shows.
     */
    private MainActivity start() throws Exception {
        TestApp.logIn(server);
        activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        return activity;
    }

    private AHBottomNavigation bar() {
        return (AHBottomNavigation) activity.findViewById(R.id.bottomNavigation);
    }

    /**
     * Returned as a CharSequence so its spans can be inspected, not only its text.
     */
    private CharSequence title() {
        return ((TextView) TestApp.view(activity, "textView")).getText();
    }

    /**
     * Uses the app's own back button view rather than system back; the tests call system back
     * separately through onBackPressed.
     */
    private void back() throws InterruptedException {
        TestApp.view(activity, "backButton").performClick();
        TestApp.settle();
    }

    @Test
    public void eachTabShowsItsScreenAndTitle() throws Exception {
        start();
        Class<?>[] screens = {HomeContentFragment.class, CategoryListContentFragment.class,
                ActivePackageContentFragment.class, SearchTabFragment.class, ProfileFragment.class};
        int[] titles = {R.string.title_home, R.string.title_category_list, R.string.title_active_package,
                R.string.title_search, R.string.title_profile};
        assertEquals(5, bar().getItemsCount());
        // Walks from the last tab down to index 0, so every tab, Home included, is reached by
        // switching from another one. At each index the bar item's title, the fragment shown and
        // the toolbar title must all match, and the title must carry exactly one
        // CustomTypefaceSpan.
        for (int i = 4; i >= 0; i--) {
            Screens.tab(activity, i);
            assertEquals(activity.getString(titles[i]), bar().getItem(i).getTitle(activity));
            assertTrue(screens[i].isInstance(Screens.shown(activity)));
            assertEquals(activity.getString(titles[i]), title().toString());
            assertEquals(1, ((Spanned) title()).getSpans(0, title().length(), CustomTypefaceSpan.class).length);
        }
    }

    @Test
    public void backReturnsThroughTheTabsEvenAfterTheActivityIsRecreated() throws Exception {
        TestApp.logIn(server);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestApp.settle();
        Screens.tab(activity, 1);
        Screens.tab(activity, 3);
        // Recreation must keep the shown screen, the selected tab and the tab history behind them.
        // Back then returns to tab 1, and a second back returns to Home.
        controller.recreate();
        activity = controller.get();
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof SearchTabFragment);
        assertEquals(3, bar().getCurrentItem());

        back();
        assertTrue(Screens.shown(activity) instanceof CategoryListContentFragment);
        assertEquals(1, bar().getCurrentItem());
        // System back is used here, so both back paths are shown to step through the same history.
        activity.onBackPressed();
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
        assertEquals(activity.getString(R.string.title_home), title().toString());
    }

    @Test
    public void theAppBarFollowsTheScreenTheBackStackAndFullscreenMode() throws Exception {
        // Launched without logging in, so the login screen is up and the bottom bar is gone.
        activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        View appBar = TestApp.view(activity, "appBarLayout");
        assertTrue(((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior() instanceof FlingScrollingViewBehavior);
        // Logged out at start: the login screen hides the bar; the registration screen goes on the back stack.
        assertEquals(View.GONE, bar().getVisibility());
        // Registration is pushed over the login screen, so system back pops back to it and the
        // login title returns.
        TestApp.view(activity, "register").performClick();
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof RegistrationFragment);
        assertEquals(activity.getString(R.string.title_registration), title().toString());
        activity.onBackPressed();
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof LoginFragment);
        assertEquals(activity.getString(R.string.title_login), title().toString());

        // Leaving the login screen without logging in brings the bottom bar back.
        TestApp.view(activity, "login_back").performClick();
        TestApp.settle();
        assertEquals(View.VISIBLE, bar().getVisibility());
        assertFalse(bar().isHidden());
        // The fullscreen event hides the bar and the toolbar, and its false form shows them again.
        // Both are checked right after the post with no settle, so the assertions rely on the
        // subscriber acting within the post.
        EventBus.getDefault().post(new FullscreenModeEvent(true));
        assertTrue(bar().isHidden());
        assertEquals(View.GONE, TestApp.view(activity, "toolbar").getVisibility());
        EventBus.getDefault().post(new FullscreenModeEvent(false));
        assertFalse(bar().isHidden());
        assertEquals(View.VISIBLE, TestApp.view(activity, "toolbar").getVisibility());
        // Still logged out, opening the Profile tab selects tab 4 but shows the login screen
        // there.
        EventBus.getDefault().post(new OpenProfileTabEvent());
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof LoginFragment);
        assertEquals(4, bar().getCurrentItem());
    }

    @Test
    public void theMenuButtonOpensTheHelp() throws Exception {
        start();
        TestApp.view(activity, "menuButton").performClick();
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof HelpFragment);
        assertTrue(Screens.texts(activity).contains(activity.getString(R.string.help_text)));
        assertEquals(activity.getString(R.string.title_help), title().toString());
        back();
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
    }

    @Test
    public void linksOpenASerieAWebPageOrElseHome() throws Exception {
        TestApp.logIn(server);
        // A contentSerie link with a numeric id opens that series, and the toolbar takes the
        // series title.
        Intent serie = new Intent(Intent.ACTION_VIEW, Uri.parse("belnoro://contentSerie?contentSerieId=2"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, serie).setup();
        activity = controller.get();
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof ContentFragment);
        assertEquals("آلمانی از صفر", title().toString());

        // The target URL is encoded so its own slashes and colon stay inside the url parameter.
        // The WebView must load it unchanged, as the shadow's last loaded URL shows.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belnoro://link?url=" + Uri.encode(server.baseUrl() + "help"))));
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof WebViewFragment);
        WebView page = (WebView) TestApp.view(activity, "webview");
        assertEquals(server.baseUrl() + "help", shadowOf(page).getLastLoadedUrl());

        // A link of an unknown kind falls back to Home and selects tab 0.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belnoro://elsewhere?id=1")));
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
        assertEquals(0, bar().getCurrentItem());

        // A non-numeric series id also falls back to Home instead of opening a series.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belnoro://contentSerie?contentSerieId=two")));
        TestApp.settle();
        assertTrue(Screens.shown(activity) instanceof HomeContentFragment);
    }

    @Test
    public void anOpenedPushNotificationOpensItsLinkInTheApp() throws Exception {
        TestApp.logIn(server);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestApp.settle();
        // Opening the notification must start an activity in the app's own package. The started
        // intent is taken from the application's shadow, not from the activity's.
        new PushNotification(new JSONObject().put("clickUrl", "belnoro://contentSerie?contentSerieId=2")).open();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.belnoro", opened.getPackage());
    }
}
