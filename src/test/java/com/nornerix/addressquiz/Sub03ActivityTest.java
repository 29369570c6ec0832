/*
 * Checks the app list screen. Its adapter mixes header rows, marked by id -1 and carrying the
 * MessageDefine.CategoryListJpn texts in order, with app rows in a fixed id order. Clicking a row
 * starts an ACTION_VIEW intent to that app's store page; with a US default locale the URL gains
 * "&hl=en", while with Japan it has none. Back finishes the screen.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Sub03ActivityTest extends AppFlow {

    /**
     * Clicks the row at the given position with no view and id 0, then returns the data of the
     * view intent that click started.
     */
    private static String store(Sub03Activity apps, ListView list, int position) {
        list.performItemClick(null, position, 0);
        Intent intent = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void appListShowsCategoriesAndOpensTheStore() {
        Sub03Activity apps = openAppList();
        ListView list = apps.findViewById(R.id.listview_application);

        List<Integer> ids = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ApplicationList item = (ApplicationList) list.getAdapter().getItem(i);
            ids.add(item.getID());
            if (item.getID() == -1) {
                headers.add(item.getText());
            }
        }
        // The expected list has 33 rows: eight headers and 25 apps. Position 1 is app 23, and
        // position 32, the last, is app 5; these are the two rows clicked below.
        assertEquals(Arrays.asList(-1, 23, 18, 12, 13, 14, 27, -1, 22, 24, 15, 19, 25, 26, 20, -1, 7, 10,
                -1, 17, 21, -1, 16, 11, 4, -1, 2, 3, -1, 0, -1, 6, 5), ids);
        assertEquals(Arrays.asList(MessageDefine.CategoryListJpn), headers);
        assertEquals("ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2020", ((ApplicationList) list.getAdapter().getItem(1)).getText());

        // The default locale is set before each click because the store URL built for the click
        // depends on it.
        Locale.setDefault(Locale.JAPAN);
        assertEquals("https://play.google.com/store/apps/details?id=example.com.crossword_2020", store(apps, list, 1));
        Locale.setDefault(Locale.US);
        assertEquals("https://play.google.com/store/apps/details?id=example.com.wallet&hl=en", store(apps, list, 32));

        apps.onBackPressed();
        // Back must finish the screen rather than leave it open.
        assertTrue(apps.isFinishing());
    }
}
