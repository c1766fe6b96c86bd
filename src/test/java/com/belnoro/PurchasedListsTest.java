/*
 * Checks the purchased side of MainActivity for a logged-in user: package rows on the Active
 * packages tab, the purchased lists, and cancelling packages and series. Before launch(), each
 * test records on the server the package or purchases it needs for TestApp.MSISDN, so the first
 * load already sees them. Cancelling goes through a row's action button, and the outcome shows as
 * a toast plus a status text in the same row.
 */
package com.belnoro;

import android.widget.TextView;

import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.fragments.ListContentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiError;
import unnamed.AppComponent;
import unnamed.TaskCallback;
import com.belnoro.core.BelnoRoApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Active packages tab and cancelling, the purchased lists and cancelling a series. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PurchasedListsTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestApp.startServer();
        TestApp.logIn(server);
    }

    @After
    public void stop() {
        // Its screens leave the EventBus, so they hear nothing from the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Called only after the server holds the test's records.
     */
    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestApp.settle();
    }

    @Test
    public void aUsersPackageShowsActiveAndCanBeCancelled() throws Exception {
        server.recordPackage(TestApp.MSISDN, 2);
        launch();
        Screens.tab(activity, 2);
        // The held package's action offers cancelling, while the other package's action offers
        // buying.
        TextView cancel = (TextView) Screens.inRow(activity, "بسته مستند - ۷۰۰۰", R.id.action);
        assertEquals(activity.getString(R.string.cancel_subscription), cancel.getText().toString());
        assertEquals(activity.getString(R.string.buy),
                ((TextView) Screens.inRow(activity, "بسته آموزشی - ۵۰۰۰", R.id.action)).getText().toString());
        // After cancelling, a toast shows and the row's status turns succeeded. The same TextView,
        // kept from before the click, now reads buy.
        cancel.performClick();
        TestApp.settle();
        assertTrue(ShadowToast.showedToast(activity.getString(0x7f080091)));
        assertEquals(activity.getString(R.string.status_succeeded),
                ((TextView) Screens.inRow(activity, "بسته مستند - ۷۰۰۰", R.id.status)).getText().toString());
        assertEquals(activity.getString(R.string.buy), cancel.getText().toString());
    }

    @Test
    public void thePurchasedListsShowTheirTypeAndAnEmptyListSaysSo() throws Exception {
        // The purchase shows in the all-purchases and purchased-series lists, while the
        // purchased-contents list shows only its text view's string.
        server.recordPurchase(TestApp.MSISDN, 2, 4);
        launch();
        Screens.open(activity, ListContentFragment.newInstance(ListContentFragment.LIST_PURCHASED_CONTENTS, "محتواها"));
        assertEquals(activity.getString(0x7f0800a8), ((TextView) activity.findViewById(R.id.text)).getText().toString());

        Screens.open(activity, ListContentFragment.newInstance(ListContentFragment.LIST_PURCHASES, "همه"));
        assertTrue(Screens.texts(activity).contains("خنده‌بازار"));

        Screens.open(activity, ListContentFragment.newInstance(ListContentFragment.LIST_PURCHASED_SERIES, "سریال‌ها"));
        Screens.tapRow(activity, "خنده‌بازار");
        assertTrue(Screens.shown(activity) instanceof ContentFragment);
    }

    @Test
    public void cancellingASeriesMarksItsRowSucceededOrFailedAndKeepsAPackageOfTheSameNumber() throws Exception {
        // Package 2 and two purchases are recorded. recordPurchase returns an id, which is kept
        // for the second purchase so it can be cancelled outside the screen.
        server.recordPackage(TestApp.MSISDN, 2);
        server.recordPurchase(TestApp.MSISDN, 2, 2);
        int other = server.recordPurchase(TestApp.MSISDN, 2, 6);
        launch();
        Screens.open(activity, ListContentFragment.newInstance(ListContentFragment.LIST_PURCHASED_SERIES, "سریال‌ها"));

        // Cancelling a series from its row succeeds with the same toast as a package cancel.
        Screens.inRow(activity, "آلمانی از صفر", R.id.action).performClick();
        TestApp.settle();
        assertTrue(ShadowToast.showedToast(activity.getString(0x7f080091)));
        assertEquals(activity.getString(R.string.status_succeeded),
                ((TextView) Screens.inRow(activity, "آلمانی از صفر", R.id.status)).getText().toString());

        // The series was cancelled elsewhere meanwhile: the server refuses and says why.
        AppComponent app = (AppComponent) BelnoRoApplication.getInstance().component;
        // Cancels the other series straight through the purchase service after the list has
        // loaded, so its row still offers cancelling; onError throws to fail the run.
        app.getPurchaseController().purchaseService.cancelContentSerie(other, this, new TaskCallback<unnamed.CancelContentSerieResponse, ApiError>() {
            @Override
            public void onSuccess(unnamed.CancelContentSerieResponse result) {
            }

            @Override
            public void onError(ApiError error) {
                throw new AssertionError(error.message);
            }
        });
        TestApp.settle();
        // The row's cancel now meets the refusal: the server's message appears as the toast and
        // the row's status turns failed.
        Screens.inRow(activity, "شهرهای باستانی", R.id.action).performClick();
        TestApp.settle();
        assertTrue(ShadowToast.showedToast("این خرید فعال نیست."));
        assertEquals(activity.getString(R.string.status_failed),
                ((TextView) Screens.inRow(activity, "شهرهای باستانی", R.id.status)).getText().toString());

        // Package 2 is still held.
        Screens.tab(activity, 2);
        assertEquals(activity.getString(R.string.cancel_subscription),
                ((TextView) Screens.inRow(activity, "بسته مستند - ۷۰۰۰", R.id.action)).getText().toString());
    }
}
