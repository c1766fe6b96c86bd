/*
 * Drives MainActivity while logged in and checks what the browsing screens show and where taps
 * lead. The @Before method gives each test a fresh server, a login against it and a launched
 * activity. The @After method takes the activity through pause, stop and destroy, then stops the
 * server. Every tap or click is followed by TestApp.settle() before assertions read the screen.
 * Screens are read through the Screens helpers: shown for the fragment on top, texts for the
 * visible strings, and tapRow and inRow for list rows.
 */
package com.belnoro;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.dialogs.CommentDialogFragment;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.fragments.ListContentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Browsing: Home, Categories, Search, the content series screen, comments and bookmarks. */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BrowseTest {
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
    public void homeShowsItsSectionsAndASeriesOpens() throws Exception {
        // The banners, then the first section with its series.
        assertTrue(Screens.texts(activity).toString(),
                Screens.texts(activity).containsAll(java.util.Arrays.asList("انگلیسی در سفر", "تازه‌ها", "شهرهای باستانی")));
        // A row on Home opens that series on a ContentFragment.
        Screens.tapRow(activity, "شهرهای باستانی");
        assertTrue(Screens.shown(activity) instanceof ContentFragment);
        assertTrue(Screens.texts(activity).contains("مستند تاریخ و باستان‌شناسی ایران"));
    }

    @Test
    public void aCategoryOpensItsSeries() throws Exception {
        // Tab index 1 holds the categories. A category row opens a ListContentFragment of its
        // series, and a series row from there opens ContentFragment.
        Screens.tab(activity, 1);
        Screens.tapRow(activity, "آموزشی");
        assertTrue(Screens.shown(activity) instanceof ListContentFragment);
        assertTrue(Screens.texts(activity).containsAll(java.util.Arrays.asList("انگلیسی در سفر", "آلمانی از صفر", "آشپزی ایرانی")));
        Screens.tapRow(activity, "آلمانی از صفر");
        assertTrue(Screens.shown(activity) instanceof ContentFragment);
    }

    @Test
    public void searchShowsResultsAndAnEmptySearchShowsTheEmptyText() throws Exception {
        // Tab index 3 is Search. The clear button follows the input: it is visible once text is
        // set and gone again after it empties the field.
        Screens.tab(activity, 3);
        EditText input = (EditText) activity.findViewById(R.id.search_input);
        View clear = activity.findViewById(R.id.clear);
        input.setText("انگلیسی");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Searching is started two ways in this test, by the search button here and by the
        // keyboard's search action below, and both must load results.
        activity.findViewById(R.id.search).performClick();
        TestApp.settle();
        assertTrue(Screens.texts(activity).containsAll(java.util.Arrays.asList("انگلیسی در سفر", "رستوران")));

        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        input.setText("ناموجود");
        // A term with no match leaves the list empty and makes the shared text view visible with
        // the string checked below.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        TextView empty = (TextView) activity.findViewById(R.id.text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(0x7f08011b), empty.getText().toString());

        // A fresh search after the empty one must fill the list again, and its rows must still
        // open their series.
        input.setText("انگلیسی");
        activity.findViewById(R.id.search).performClick();
        TestApp.settle();
        Screens.tapRow(activity, "رستوران");
        assertTrue(Screens.shown(activity) instanceof ContentFragment);
    }

    @Test
    public void theContentScreenShowsItsPartsRelatedSeriesAndComments() throws Exception {
        // Opened directly rather than through Home. The series, its parts, a related series and a
        // comment must all appear among one screen's texts.
        Screens.open(activity, ContentFragment.newInstance(null, 1, -1, -1));
        assertTrue(Screens.texts(activity).containsAll(java.util.Arrays.asList(
                "انگلیسی در سفر", "فرودگاه", "هتل", "رستوران", "آلمانی از صفر", "خیلی کاربردی بود")));

        // A free part plays; a part not bought offers the purchase notice instead.
        Screens.tapRow(activity.findViewById(R.id.parts), "هتل");
        // The notice is looked up by its fragment tag. After it is dismissed the player must still
        // be hidden, which shows the locked part did not start playing.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PurchaseNoticeDialog"));
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PurchaseNoticeDialog")).dismiss();
        TestApp.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.player).getVisibility());
        // The free part makes the player visible with no settle before the check.
        Screens.tapRow(activity.findViewById(R.id.parts), "فرودگاه");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player).getVisibility());
    }

    @Test
    public void aSentCommentShowsInTheListAndAFailedOneReopensTheDialog() throws Exception {
        Screens.open(activity, ContentFragment.newInstance(null, 2, -1, -1));
        // On success the comment appears in the list and the dialog is gone, as its tag lookup
        // shows.
        send("عالی بود");
        assertTrue(Screens.texts(activity).contains("عالی بود"));
        assertNull(commentDialog());

        // The server is gone: the comment fails to send and its dialog opens again.
        server.stop();
        // With the server stopped the send fails, and a dialog is found again under the same tag.
        send("دوباره");
        assertNotNull(commentDialog());
    }

    /**
     * The dialog is registered with its class name as tag, so this returns null whenever it is not
     * showing.
     */
    private CommentDialogFragment commentDialog() {
        return (CommentDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CommentDialogFragment.class.getName());
    }

    /**
     * Clicks the comment button and settles first, so the dialog exists before its view is read;
     * it then types the text and presses the first button. commentDialog() is called each time
     * rather than held.
     */
    private void send(String comment) throws InterruptedException {
        activity.findViewById(R.id.comment).performClick();
        TestApp.settle();
        ((EditText) commentDialog().getView().findViewById(R.id.dialog_edittext)).setText(comment);
        commentDialog().getView().findViewById(R.id.dialog_button_first).performClick();
        TestApp.settle();
    }

    @Test
    public void aBookmarkShowsInTheBookmarksList() throws Exception {
        Screens.open(activity, ContentFragment.newInstance(null, 3, -1, -1));
        View bookmark = activity.findViewById(R.id.bookmark);
        // The bookmark's selected state is its on/off flag: off for a fresh series and on once the
        // click settles.
        assertFalse(bookmark.isSelected());
        bookmark.performClick();
        TestApp.settle();
        assertTrue(bookmark.isSelected());

        // The bookmarks list, opened directly, must include the series just bookmarked. Removing
        // that row through its remove button empties the list and shows the bookmarks empty text.
        Screens.open(activity, ListContentFragment.newInstance(ListContentFragment.LIST_BOOKMARKS, "نشان‌شده‌ها"));
        assertTrue(Screens.texts(activity).contains("قورمه‌سبزی"));
        Screens.inRow(activity, "قورمه‌سبزی", R.id.remove).performClick();
        TestApp.settle();
        assertFalse(Screens.texts(activity).contains("قورمه‌سبزی"));
        assertEquals(activity.getString(R.string.empty_bookmarks), ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }
}
