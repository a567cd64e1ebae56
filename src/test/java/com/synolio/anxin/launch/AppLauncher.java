/*
 * Runs the app under Robolectric from its launcher intent to MainActivity and records the screen
 * it reaches. launch starts the backend and sets its address, then loops, tapping wherever the
 * flow waits, idling the main looper and building any activity that was started. After reaching
 * MainActivity or six steps, it gives requests time to answer, prints the view tree through dump
 * and writes the drawn root view to a PNG. main runs only launch through JUnitCore, stops the
 * backend and exits with 0 on success and 1 otherwise.
 */
package com.synolio.anxin.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolio.anxin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (host's part, not a test: surefire's patterns skip it). Starts the backend stand-in, points the
 * app at it, starts the manifest's launcher activity under Robolectric and lets the app's own flow run, tapping as a
 * user would where it waits for one (the agreement dialog, the guide's last page), until the main screen. Prints the
 * views of the screen it reaches and writes a PNG of it to -Dlaunch.out (default target/launch.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The backend's address is set as a system property before anything in the app runs, so
        // the app picks up this base URL.
        System.setProperty("anxin.baseUrl", BackendServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // the device has granted the permissions the app asks for at start
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The manifest's launcher intent, the same one a home screen would use.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        // Compared by simple name because MainActivity is not imported here. The six steps bound
        // the loop if the flow never arrives, and whatever screen it reached is dumped anyway.
        for (int step = 0; step < 6 && !activity.getClass().getSimpleName().equals("MainActivity"); step++) {
            tapWhereTheAppWaits(activity);
            // Two seconds of looper time run delayed posts before the next started activity is
            // looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // getNextStartedActivity consumes the intent it returns, so each started activity is
            // built only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
        }
        // let the screen's first requests answer
        for (int i = 0; i < 10; i++) {
            // Real sleeps give background network threads time to answer, and idle() then runs
            // what they posted to the main thread.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("SCREEN " + activity.getClass().getName());
        dump(root, 0);
        // The root's size comes from the qualifiers: 360dp by 780dp at xhdpi, twice the density,
        // gives a 720 by 1560 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("launch.out", "target/launch.png"));
        // getParentFile is null for a bare file name, and the file then goes in the working
        // directory.
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("PNG " + out.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("START " + cls.getName());
        // setup() creates, starts and resumes the activity, and idling afterwards runs what it
        // posted along the way.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The user's tap where the flow waits: agree to the agreement dialog, enter from the guide's last page. */
    private static void tapWhereTheAppWaits(Activity activity) {
        // Only a FragmentActivity has the support fragment manager, which is where the agreement
        // dialog is looked for.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Dialogs with no view yet are skipped; every dialog that has an agree view gets
                // tapped.
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    View agree = fragment.getView().findViewById(R.id.id_agree_textView);
                    if (agree != null) {
                        System.out.println("TAP agree");
                        agree.performClick();
                    }
                }
            }
        }
        View pager = activity.findViewById(R.id.id_viewPager);
        if (pager instanceof ViewPager && ((ViewPager) pager).getAdapter() != null) {
            ViewPager viewPager = (ViewPager) pager;
            // last is the count minus one: with three pages at item 0, the loop moves to pages 1
            // and 2, idling after each.
            int last = viewPager.getAdapter().getCount() - 1;
            for (int page = viewPager.getCurrentItem() + 1; page <= last; page++) {
                System.out.println("SWIPE to page " + page);
                viewPager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Starts from the last child, then takes the last child that has a click listener as
            // the view to tap.
            View current = viewPager.getChildAt(viewPager.getChildCount() - 1);
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                if (viewPager.getChildAt(i).hasOnClickListeners()) {
                    current = viewPager.getChildAt(i);
                }
            }
            System.out.println("TAP last page");
            current.performClick();
        }
    }

    private static void dump(View view, int depth) {
        // GONE views and their subtrees are left out, while INVISIBLE ones are still printed.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Two spaces of indent per level of depth.
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        // Buttons and EditTexts are TextViews too, so their text is printed as well.
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }

    public static void main(String[] args) {
        // Sets the property only when none was given, so a -D value on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Request.method runs just the launch method, under the class's RobolectricTestRunner and
        // its config.
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Stops the backend that launch started, then exits with 0 when launch passed and 1
        // otherwise.
        BackendServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
