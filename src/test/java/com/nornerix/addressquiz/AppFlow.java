/*
 * Base class for the Robolectric tests. MainActivity is built for real, and each screen it starts
 * for a result is taken from its shadow, built from the same intent, driven, and has its result
 * fed back through receiveResult, so onActivityResult runs as it would on a device. main is set by
 * launch(), which startToPhoneBook and openAppList both go through, so helpers that use main need
 * one of those first. common is the test's application object, shared by every screen within one
 * test. Each action is followed by idle, so work posted to the main looper runs before the next
 * check.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts the app from MainActivity and hands the results of its screens back to it, as Android
 * does on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {

    protected MainActivity main;
    protected Common common = (Common) RuntimeEnvironment.getApplication();

    /** Lets the clock run in 50 ms steps, so that timed work and animation frames keep their order. */
    protected static void idle(long millis) {
        // idle(0) runs only what is due now; idle(6000) then advances the clock in 120 steps of 50
        // ms.
        shadowOf(Looper.getMainLooper()).idle();
        for (long step = 0; step < millis; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Builds the screen MainActivity started last, checking its request code. */
    protected <T extends Activity> T open(Class<T> screen, int requestCode) {
        // Takes the next start request in order; if MainActivity started nothing, started is null
        // and the assertion fails.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // setup() takes the new screen through create, start and resume.
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands a finished screen's result back to MainActivity. */
    protected void returnFrom(Activity screen) {
        // The screen's own intent is the one MainActivity started it with, which is how
        // receiveResult matches the result to the pending request code.
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(0);
    }

    protected Sub01Activity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(Sub01Activity.class, Common.SUB01ACTIVITY);
    }

    protected Sub02Activity startToPhoneBook() {
        Sub01Activity splash = launch();
        // The start button is pressed after 6 s, and 2 s more let the splash finish before its
        // result is handed back.
        idle(6000);
        splash.findViewById(R.id.button_start).performClick();
        idle(2000);
        returnFrom(splash);
        return open(Sub02Activity.class, Common.SUB02ACTIVITY);
    }

    protected Sub03Activity openAppList() {
        Sub02Activity book = startToPhoneBook();
        // The phone book's result must lead MainActivity to start Sub03Activity, which open then
        // checks.
        book.findViewById(R.id.button_app).performClick();
        returnFrom(book);
        return open(Sub03Activity.class, Common.SUB03ACTIVITY);
    }

    protected void pick(Sub02Activity book, int position) {
        ListView list = book.findViewById(R.id.listview_select1);
        // The click goes through the list's item-click listener with a null view and id 0; the
        // phone book's result is then handed to MainActivity.
        list.performItemClick(null, position, 0);
        returnFrom(book);
    }

    /** A row of the phone book's list, as its adapter builds it. */
    protected static View row(Sub02Activity book, int position) {
        ListView list = book.findViewById(R.id.listview_select1);
        // The row is built fresh with no recycled view, so it reflects the current data even if
        // the list was never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String row(Sub02Activity book, int position, int id) {
        return ((TextView) row(book, position).findViewById(id)).getText().toString();
    }

    protected void answer(String text) {
        ((TextView) main.findViewById(R.id.edittext_answer)).setText(text);
        main.findViewById(R.id.button_answer).performClick();
        idle(0);
    }

    protected static Dialog dialog(FragmentActivity screen, String kind) {
        // Dialogs are found by the kind they were tagged with in showDialog; a kind that was never
        // shown makes this throw NullPointerException.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(kind)).getDialog();
    }

    protected static String dialogText(FragmentActivity screen, String kind, int id) {
        return ((TextView) dialog(screen, kind).findViewById(id)).getText().toString();
    }

    protected static void press(FragmentActivity screen, String kind, int button) {
        dialog(screen, kind).findViewById(button).performClick();
        idle(0);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
