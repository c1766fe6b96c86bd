/*
 * Checks the Profile tab for a logged-in user: the account shown, what is stored in the app
 * preferences, an entry opening its list, and changing the nickname through its dialog. In @Before
 * each test starts a server, logs in, launches MainActivity and selects tab 4, so every test
 * begins on ProfileFragment. @After destroys the activity and then stops the server.
 */
package com.belnoro;

import android.widget.EditText;

import com.belnoro.core.BelnoRoApplication;
import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.dialogs.NickNameDialogFragment;
import com.belnoro.ui.fragments.ListContentFragment;
import com.belnoro.ui.fragments.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.AppComponent;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Profile tab's account and entries, and the nickname. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileListTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestApp.startServer();
        TestApp.logIn(server);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestApp.settle();
        Screens.tab(activity, 4);
    }

    @After
    public void stop() {
        // Its screens leave the EventBus, so they hear nothing from the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theProfileShowsTheAccountAndItsEntriesOpenTheLists() throws Exception {
        assertTrue(Screens.shown(activity) instanceof ProfileFragment);
        assertTrue(Screens.texts(activity).containsAll(java.util.Arrays.asList("سارا", "۰۹۱۲۱۲۳۴۵۶۷")));
        // Reached through the application's component. Once the profile has loaded, the
        // preferences hold the same nickname the screen shows and some avatar URL.
        AppPreferences preferences = ((AppComponent) BelnoRoApplication.getInstance().component).getAppPreferences();
        assertEquals("سارا", preferences.getString(AppPreferences.accountNicknameKey, null));
        assertNotNull(preferences.getString(AppPreferences.accountAvatarUrlKey, null));

        // The purchases entry opens a ListContentFragment whose shared text view must show the
        // resource string checked below.
        Screens.tapRow(activity, activity.getString(R.string.profile_purchases));
        assertTrue(Screens.shown(activity) instanceof ListContentFragment);
        assertEquals(activity.getString(0x7f0800a8),
                ((android.widget.TextView) activity.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aNewNicknameShows() throws Exception {
        // The nickname row opens its dialog under the tag NickNameDialog. The first button submits
        // the typed name, after which the old name must be gone from the screen and the new one
        // shown.
        Screens.tapRow(activity, activity.getString(R.string.profile_nickname));
        NickNameDialogFragment dialog = (NickNameDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NickNameDialog");
        assertNotNull(dialog);
        EditText text = (EditText) dialog.getView().findViewById(R.id.dialog_edittext);
        text.setText("نیما");
        dialog.getView().findViewById(R.id.dialog_button_first).performClick();
        TestApp.settle();
        assertFalse(Screens.texts(activity).contains("سارا"));
        assertTrue(Screens.texts(activity).contains("نیما"));
    }
}
