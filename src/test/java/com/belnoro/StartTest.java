/*
 * Checks which screen MainActivity opens on start. With no session it shows the login screen and
 * the bottom navigation is gone; after a login it shows the home tab with the navigation visible.
 * Each test gets its own StandInServer before the lazily created application reads its address,
 * and stops it afterwards.
 */
package com.belnoro;

import android.support.v4.app.Fragment;
import android.view.View;

import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.HomeContentFragment;
import com.belnoro.ui.fragments.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsToTheLoginScreenWhenLoggedOut() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        // Settling first lets the fragment transaction started in onCreate run before the
        // container is read.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof LoginFragment);
        assertNotNull(activity.findViewById(R.id.login_back)); // layout 0x7f040055
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigation).getVisibility());
    }

    @Test
    public void startsToTheHomeTabWhenLoggedIn() throws Exception {
        // Logs in before the activity is built, so onCreate finds the session already stored.
        TestApp.logIn(server);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestApp.settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomeContentFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigation).getVisibility());
    }
}
