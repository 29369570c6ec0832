/*
 * Follows the manifest's launcher activity instead of naming MainActivity, then walks to the
 * splash and the phone book and prints the visible text of each. Each screen is found from the
 * intent its starter recorded and is built by class name. The test asserts nothing: it fails only
 * on an exception or a missing intent.
 */
package com.nornerix.addressquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts the app on Robolectric as a device would: the manifest's launcher activity, then the
 * splash it opens and, after the start button, the phone book; prints what each screen shows.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage resolves through the manifest, so whatever activity is
        // declared as the launcher is the one built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        Activity splash = open(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        print("splash", splash);

        splash.findViewById(R.id.button_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowActivity shadow = shadowOf(splash);
        // Handing back the splash's own intent with its result code lets MainActivity's
        // onActivityResult react as if the splash had returned.
        shadowOf(main).receiveResult(splash.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        print("phone book", open(main));
    }

    private static Activity open(Activity main) throws Exception {
        // Activities started for a result are recorded too, so this finds the splash and the phone
        // book that MainActivity opens.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void print(String name, Activity screen) {
        System.out.println("== " + name + " ==");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views are skipped together with all their children. A TextView with text is
        // printed and not searched further; this also covers buttons and edit fields, which are
        // TextViews.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
