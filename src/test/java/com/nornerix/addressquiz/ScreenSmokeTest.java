/*
 * Builds each of the three screens under Robolectric after loading the application's CSV and icon
 * data, and checks that they come up filled in. The splash shows its start label. The select list
 * has as many rows as the data for Common.KIND_A. The app list starts with its expected entry, and
 * nothing is logged under the "onCreate" tag. The second test starts all three screens, broadcasts
 * ACTION_CLOSE_SYSTEM_DIALOGS through the application, and expects every screen to be finishing.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreenSmokeTest {

    @Test
    public void screensOpenWithTheirViewsFilled() {
        // Under Robolectric the application object is the app's Common instance, and both data
        // loads run before any screen is built.
        Common common = (Common) RuntimeEnvironment.getApplication();
        common.GetCsvFileData();
        common.LoadIconDataData();

        Sub01Activity sub01 = Robolectric.buildActivity(Sub01Activity.class).setup().get();
        // Advancing the main looper's clock by six seconds lets work the splash posted during that
        // span run before its button is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals("スタート", ((Button) sub01.findViewById(R.id.button_start)).getText().toString());

        Sub02Activity sub02 = Robolectric.buildActivity(Sub02Activity.class).setup().get();
        ListView list = sub02.findViewById(R.id.listview_select1);
        // The row count must equal the size of the KIND_A list held by the shared Common, so both
        // read the same loaded data.
        assertEquals(common.GetDataInfoList(Common.KIND_A).size(), list.getAdapter().getCount());

        Sub03Activity sub03 = Robolectric.buildActivity(Sub03Activity.class).setup().get();
        ListView apps = sub03.findViewById(R.id.listview_application);
        assertEquals("クロスワード", ((ApplicationList) apps.getAdapter().getItem(0)).getText());

        assertTrue(ShadowLog.getLogsForTag("onCreate").isEmpty());
    }

    @Test
    public void closeSystemDialogsFinishesEveryScreen() {
        Common common = (Common) RuntimeEnvironment.getApplication();
        common.GetCsvFileData();
        common.LoadIconDataData();
        Activity[] screens = {
                Robolectric.buildActivity(Sub01Activity.class).setup().get(),
                Robolectric.buildActivity(Sub02Activity.class).setup().get(),
                Robolectric.buildActivity(Sub03Activity.class).setup().get()
        };

        // The broadcast goes out through the application context, and idle() delivers it on the
        // main looper before any finishing state is checked.
        common.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity screen : screens) {
            // The screen's simple class name is the assertion message, so a failure names the
            // screen that stayed open.
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
