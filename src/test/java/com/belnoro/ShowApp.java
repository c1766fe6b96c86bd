/*
 * Command-line runner that shows what the app displays after a scripted series of user actions
 * against the StandInServer. main hands the steps to the JUnit test Screen through a system
 * property, since the test must run under AppRunner to get an Android environment. Screen.show
 * starts the server and MainActivity, then for each step calls run to perform it and
 * TestApp.settle to let the app finish. It then calls print to write the visible texts, any open
 * dialog, a new toast and a PNG. lastToast is shared between print calls so that each toast is
 * reported once.
 */
package com.belnoro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belnoro.stubs.StandInServer;
import com.belnoro.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.PushNotification;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the stand-in server, then the launcher activity with the real
 * application under Robolectric, and prints the screen (visible texts, and a PNG in
 * target/screenshots) after the start and after each step given on the command line:
 * tap:ID, row:TEXT (taps the row showing TEXT), type:ID=TEXT, back, tab:N, sms:FROM=TEXT, sms (the server's last SMS),
 * grant:PERMISSION (as granted in the system settings), push:URL (a push notification opened), wait,
 * wait:SECONDS (the clock moves on);
 * separated by ';'.
 */
public class ShowApp {
    public static void main(String[] args) {
        // The arguments are joined with ';' and split again in show, so one argument may hold
        // several steps: "tap:a;back" and the two arguments "tap:a" "back" run alike.
        System.setProperty("showapp.steps", String.join(";", args));
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exits with 0 only if the test passed, so a calling script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes draw() produce real pixels for the PNG. xhdpi is twice mdpi, so
     * 360×640 dp is the 720×1280 pixels that print lays out and draws. The lazy application is
     * created only after startServer has set the server addresses.
     */
    @RunWith(AppRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void show() throws Exception {
            StandInServer server = TestApp.startServer();
            try {
                // visible() attaches the window, so views report isShown() and dump can see them.
                ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
                MainActivity activity = controller.get();
                TestApp.settle();
                print(activity, 0, "start");
                String steps = System.getProperty("showapp.steps", "");
                int n = 0;
                // Empty steps are skipped: an empty property (split gives one empty string) or a
                // doubled ';' runs nothing. n counts only real steps, so screen-0.png is the start
                // and screen-1.png the first step.
                for (String step : steps.split(";")) {
                    if (step.isEmpty()) {
                        continue;
                    }
                    run(controller, server, step);
                    TestApp.settle();
                    print(activity, ++n, step);
                }
            } finally {
                // Runs even when a step throws, so the server never outlives a failed run.
                server.stop();
            }
        }

        private static void run(ActivityController<MainActivity> controller, StandInServer server, String step) throws Exception {
            MainActivity activity = controller.get();
            // Only the first ':' separates verb from argument, so the argument may hold colons:
            // "row:Time: 5" gives verb row and rest "Time: 5", while "back" gives rest "".
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String rest = step.substring(verb.length() + (step.contains(":") ? 1 : 0));
            switch (verb) {
                case "tap":
                    View view = TestApp.view(activity, rest);
                    CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
                    // When the view's text carries ClickableSpans, the first one is fired instead
                    // of performClick, because a link inside a TextView answers a touch on its
                    // span rather than a click on the view.
                    ClickableSpan[] links = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
                    if (links.length > 0) {
                        links[0].onClick(view); // a link in the text, as a touch on it
                    } else {
                        view.performClick();
                    }
                    break;
                case "row":
                    Screens.tapRow(activity, rest);
                    break;
                case "type":
                    ((EditText) TestApp.view(activity, rest.substring(0, rest.indexOf('='))))
                            .setText(rest.substring(rest.indexOf('=') + 1));
                    break;
                case "back":
                    activity.onBackPressed();
                    break;
                case "tab":
                    ((AHBottomNavigation) activity.findViewById(R.id.bottomNavigation)).setCurrentItem(Integer.parseInt(rest));
                    break;
                case "sms":
                    if (rest.isEmpty()) {
                        // Takes the last SMS the server sent; with an empty outbox, get(-1)
                        // throws.
                        StandInServer.Sms last = server.outbox.get(server.outbox.size() - 1);
                        TestApp.deliverSms(activity, last.from, last.text);
                    } else {
                        TestApp.deliverSms(activity, rest.substring(0, rest.indexOf('=')), rest.substring(rest.indexOf('=') + 1));
                    }
                    break;
                case "push":
                    shadowOf(activity.getApplication()).clearNextStartedActivities(); // earlier ones, e.g. the permission prompt
                    // The JSON becomes the notification's payload content, and open() hands it to
                    // the handler the app registered, which may start an activity for clickUrl.
                    new PushNotification(new JSONObject().put("clickUrl", rest)).open();
                    Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
                    if (started != null) { // none where no activity of the app handles the address
                        // The intent is delivered to the running MainActivity through the
                        // controller, which calls onNewIntent, rather than starting a second
                        // activity.
                        controller.newIntent(started);
                    }
                    break;
                case "grant":
                    shadowOf(activity.getApplication()).grantPermissions(rest);
                    break;
                case "wait":
                    // "wait" alone does nothing here and only gets show's settle; "wait:30" moves
                    // the main looper's clock on by 30 seconds, running each task that falls due.
                    if (!rest.isEmpty()) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(rest)));
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
        }

        /**
         * ShadowToast keeps the latest toast across steps, so remembering its text makes a toast
         * print only on the step where it appears; the same text shown again right after is not
         * printed again.
         */
        private static String lastToast;

        private static void print(Activity activity, int n, String step) throws Exception {
            System.out.println("== screen " + n + " (" + step + ")");
            View root = activity.getWindow().getDecorView();
            dump(root);
            // The latest dialog stays known after it closes, so isShowing decides whether it
            // belongs to this screen.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   -- dialog:");
                dump(dialog.getWindow().getDecorView());
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("   -- toast: " + toast);
            }
            lastToast = toast;
            // The tree is laid out again at exactly 720×1280 pixels, the configured screen, so the
            // bitmap matches it.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // The dialog gets 640 px of width and up to the screen's height. Shifted 40 px
                // ((720 - 640) / 2) and down by half the spare height, it is centred: a 400 px
                // tall dialog starts at y 440, drawn over a translucent black dim of the screen.
                window.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                window.layout(0, 0, 640, window.getMeasuredHeight());
                canvas.drawColor(0x99000000);
                canvas.translate(40, (1280 - window.getMeasuredHeight()) / 2f);
                window.draw(canvas);
            }
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File file = new File(dir, "screen-" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless and ignores the quality argument; each run overwrites the
                // screen-N.png files with the same numbers.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file.getPath() + ")");
        }

        private static void dump(View view) {
            // isShown checks this view and every ancestor, so a hidden parent hides everything
            // below it.
            if (!view.isShown()) {
                return;
            }
            // EditText is a TextView, so a filled field prints its text through this branch and
            // only an empty one falls through to its hint in brackets. Each line is prefixed with
            // the id name from TestApp.idName when there is one.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + TestApp.idName(view) + ((TextView) view).getText());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                System.out.println("   " + TestApp.idName(view) + "[" + ((EditText) view).getHint() + "]");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    dump(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
