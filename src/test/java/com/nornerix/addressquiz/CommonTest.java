/*
 * Calls Common directly, with no screen involved, to check its stored settings, point counter,
 * data loading, interstitial counting and bitmap scaling. Robolectric gives each test a fresh
 * application, so the defaults checked in the first test also hold at the start of the others.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonTest extends AppFlow {

    @Test
    public void storeFallsBackToPerKeyDefaults() {
        // Each known key has its own default when nothing is stored, and an unknown key reads as
        // empty.
        assertEquals("0", common.LoadStoreData("fontvalue"));
        assertEquals("0", common.LoadStoreData("tabindex"));
        assertEquals("true,false,false,false,false,false,false,false,false,false", common.LoadStoreData("complete"));
        assertEquals("500", common.LoadStoreData("point"));
        assertEquals("", common.LoadStoreData("other"));

        // A stored empty value also falls back to the key's default.
        common.SaveStoreData("point", "");
        assertEquals("500", common.LoadStoreData("point"));
        common.SaveStoreData("tabindex", "3");
        assertEquals("3", common.LoadStoreData("tabindex"));
    }

    @Test
    public void pointsAddUpAndRestartFromZeroWhenUnreadable() {
        // From the default 500, adding -30 gives 470, and the new total is also written to the
        // store.
        assertEquals(470, common.ControlPointValue(-30));
        assertEquals("470", common.LoadStoreData("point"));

        // A stored total that cannot be read counts as 0, so adding 5 gives 5.
        common.SaveStoreData("point", "abc");
        assertEquals(5, common.ControlPointValue(5));
    }

    @Test
    public void dataLoadsIntoStagesWithSolvedFlagsAndOffsets() {
        // Items 2 and 15 are recorded as solved before the data is read, so only they load with
        // getStatus() true.
        common.AddBackupInfo("2,15");
        common.GetCsvFileData();

        // Stage sizes run 3,3,3,2,2,3,2,2,2,2, and each stage's offset is the sum of the sizes
        // before it; for example, the fourth stage starts at 3+3+3 = 9.
        int[] sizes = {3, 3, 3, 2, 2, 3, 2, 2, 2, 2};
        int offset = 0;
        for (int stage = Common.KIND_A; stage <= Common.KIND_W; stage++) {
            assertEquals(sizes[stage], common.GetDataInfoList(stage).size());
            assertEquals(offset, common.GetOffset(stage));
            offset += sizes[stage];
            for (DataInfo info : common.GetDataInfoList(stage).values()) {
                assertEquals(stage, (int) info.getKind());
                assertEquals(info.getIndex() == 2 || info.getIndex() == 15, info.getStatus());
            }
        }
        // An index past the last stage yields an empty map rather than an error.
        assertTrue(common.GetDataInfoList(10).isEmpty());
    }

    @Test
    public void interstitialShowsOnTheNthCallThenCountsFromOne() {
        common.InitInterstitial();
        List<Long> shown = new ArrayList<>();
        for (int call = 1; call <= 7; call++) {
            // A shown ad is released; a new one is loaded before the next turn.
            if (call == 5) {
                common.InitInterstitial();
            }
            common.ShowInterstitial(3, null);
            // Counts the shown-ad log lines so far. With 3, the ad appears on call 4 and, after
            // the reload, again on call 7.
            shown.add(ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count());
        }
        assertEquals(Arrays.asList(0L, 0L, 0L, 1L, 1L, 1L, 2L), shown);
    }

    @Test
    public void bitmapIsScaledToTheDisplayWidth() {
        Display display = ((WindowManager) common.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // ic_main_title1 is 120 x 80.
        Bitmap bitmap = common.CreateBitmap(display, R.drawable.ic_main_title1);
        // The width matches the display, and the height keeps the 120:80 ratio; a 480-pixel-wide
        // display gives 320.
        assertEquals(size.x, bitmap.getWidth());
        assertEquals(size.x * 80 / 120, bitmap.getHeight());
    }
}
