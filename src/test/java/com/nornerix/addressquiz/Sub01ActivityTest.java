/*
 * Drives the splash screen's timed sequence with the choreographer paused, so its fades advance
 * with the looper clock. The first title image shows with the start button gone. Four seconds
 * later the second title shows. Three more seconds later the button is visible and enabled. A
 * click then finishes the screen with RESULT_OK, but not at once.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

public class Sub01ActivityTest extends AppFlow {

    /**
     * Reads, through the Robolectric shadow, the drawable resource id the image view's background
     * was created from, which tells the two title images apart.
     */
    private static int title(Sub01Activity splash) {
        return shadowOf(splash.findViewById(R.id.imageview_image1).getBackground()).getCreatedFromResId();
    }

    @Test
    public void splashChangesTitleThenOffersStart() {
        // Animation frames follow the clock, so the fades take their real time.
        ShadowChoreographer.setPaused(true);
        Sub01Activity splash = launch();
        View start = splash.findViewById(R.id.button_start);
        assertEquals(R.drawable.ic_main_title1, title(splash));
        assertEquals(View.GONE, start.getVisibility());

        // After the wait and the fade-out the second title fades in, the button still hidden.
        idle(4000);
        assertEquals(R.drawable.ic_main_title2, title(splash));
        assertEquals(View.GONE, start.getVisibility());

        idle(3000);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(start.isEnabled());

        start.performClick();
        // The two waits bracket the delay before finishing: the screen is still open after 300 ms
        // and has finished by 2300 ms.
        idle(300);
        assertFalse(splash.isFinishing());
        idle(2000);
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }
}
