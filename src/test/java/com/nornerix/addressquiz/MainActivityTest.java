/*
 * Drives MainActivity with the real phone book and dialogs through starting, answering, hints,
 * giving up and the app list. Each test begins from the default 500 points, so the expected totals
 * show each price: 400 after a hint, 320 after giving up and 520 after a right answer.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class MainActivityTest extends AppFlow {

    private void pickFirstItem() {
        pick(startToPhoneBook(), 0);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void startRunsTheSplashThenThePhoneBook() {
        Sub02Activity book = startToPhoneBook();
        // With nothing saved, the phone book opens on stage 0.
        assertEquals(0, book.getIntent().getIntExtra("tabindex", -1));

        // The phone book closed by Home ends the app.
        returnFrom(book);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rightAnswerAwardsPointsAndRevealsTheName() {
        pickFirstItem();
        assertEquals("明治時代の政治家", text(main, R.id.textview_item));
        // An unsolved item hides its name behind message[5].
        assertEquals("？？？？ ？？？？", text(main, R.id.textview_name));

        answer("伊藤博文");
        press(main, CustomDialogFragment.dialogKindAnswerYes, R.id.button_ok);
        // 500 plus 20 for the right answer, and the item's index 1 is now in the backup.
        assertEquals(520, common.ControlPointValue(0));
        assertTrue(common.GetBackupInfo().contains(1));

        Sub02Activity book = open(Sub02Activity.class, Common.SUB02ACTIVITY);
        // The phone book reopened after OK now shows the solved name in its first row.
        assertEquals("伊藤　博文", row(book, 0, R.id.textview_itemA2_4));
    }

    @Test
    public void wrongOrEmptyAnswerStaysOnTheQuiz() {
        pickFirstItem();
        // An empty answer is wrong, and so is the partial reading typed next.
        answer("");
        press(main, CustomDialogFragment.dialogKindAnswerNo, R.id.button_ok);
        answer("いとう");
        assertTrue(dialog(main, CustomDialogFragment.dialogKindAnswerNo).isShowing());
        // A wrong answer starts no screen and costs no points.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(500, common.ControlPointValue(0));

        // Back returns to the phone book.
        main.onBackPressed();
        open(Sub02Activity.class, Common.SUB02ACTIVITY);
    }

    @Test
    public void hintCostsPointsOrOffersAVideo() {
        pickFirstItem();
        click(R.id.button_hint1);
        press(main, CustomDialogFragment.dialogKindHint, R.id.button_yes);
        assertEquals("初代内閣総理大臣", dialogText(main, CustomDialogFragment.dialogKindHint1, R.id.textview_message));
        // 500 minus 100 for the hint.
        assertEquals(400, common.ControlPointValue(0));

        common.SaveStoreData("point", "50");
        click(R.id.button_hint2);
        press(main, CustomDialogFragment.dialogKindHint, R.id.button_yes);
        // With 50 points the 100-point hint is refused: no hint dialog opens, the points are
        // restored to 50, and the no-points dialog is offered.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CustomDialogFragment.dialogKindHint2));
        assertEquals(50, common.ControlPointValue(0));

        press(main, CustomDialogFragment.dialogKindNoPoint, R.id.button_yes);
        // The rewarded video's 1000 points bring 50 to 1050.
        assertEquals(1050, common.ControlPointValue(0));
    }

    @Test
    public void giveUpShowsTheAnswerForPoints() {
        pickFirstItem();
        click(R.id.button_giveup);
        press(main, CustomDialogFragment.dialogKindGiveup, R.id.button_yes);
        assertEquals("回答 : 伊藤　博文", dialogText(main, CustomDialogFragment.dialogKindAnswerYes, R.id.textview_answer1));
        // 320 = 500 - 200 + 20, the same 20 that a right answer earns.
        assertEquals(320, common.ControlPointValue(0));
    }

    @Test
    public void appButtonOpensTheAppListAndComesBack() {
        Sub03Activity apps = openAppList();
        // Back on the app list returns to MainActivity, which reopens the phone book.
        apps.onBackPressed();
        returnFrom(apps);
        open(Sub02Activity.class, Common.SUB02ACTIVITY);
    }
}
