/*
 * Exercises the phone-book screen with stored state set through common before each opening.
 * Unsolved rows hide their names and solved rows offer a Wiki link. Stage buttons switch only to
 * open stages. Picking a row returns its stage kind and sets the current data index. The Next
 * dialog spends points to open the next stage; when points run short, it offers a video whose
 * reward adds points. Points, answers and opened stages survive a restart.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class Sub02ActivityTest extends AppFlow {

    /**
     * Ten comma-separated flags, all true, in the stored "complete" format, where each position is
     * one stage.
     */
    private static final String ALL_OPEN = "true,true,true,true,true,true,true,true,true,true";

    /**
     * Clicks the Wiki label of the given row and returns the data URI of the ACTION_VIEW intent
     * that click started.
     */
    private static String wiki(Sub02Activity book, int position) {
        row(book, position).findViewById(R.id.textview_wiki).performClick();
        Intent intent = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Confirms the Next dialog; returns its question. */
    private static String next(Sub02Activity book) {
        book.findViewById(R.id.button_next).performClick();
        idle(0);
        String question = dialogText(book, CustomDialogFragment.dialogKindNext, R.id.textview_message);
        press(book, CustomDialogFragment.dialogKindNext, R.id.button_yes);
        return question;
    }

    @Test
    public void phoneBookListsAStageAndHandsThePickedItem() {
        // The first six flags open あ through は, and tab index 5 counts along あ,か,さ,た,な,は to land
        // on は.
        common.SaveStoreData("complete", "true,true,true,true,true,true,false,false,false,false");
        common.SaveStoreData("tabindex", "5");
        common.AddBackupInfo("15");
        Sub02Activity book = startToPhoneBook();

        // は goes on from the 13 items of あ..な; only 双葉山 is solved.
        assertEquals("No.14", row(book, 0, R.id.textview_no));
        assertEquals("？？？？ ？？？？", row(book, 0, R.id.textview_itemA2_4));
        assertEquals(View.GONE, row(book, 0).findViewById(R.id.LinearLayoutWiki).getVisibility());
        assertEquals("双葉山(定次)", row(book, 1, R.id.textview_itemA2_4));
        assertEquals(" Wiki ", row(book, 1, R.id.textview_wiki));
        assertEquals(View.VISIBLE, row(book, 1).findViewById(R.id.LinearLayoutWiki).getVisibility());

        // か is open and switches the list; ま is locked and does nothing.
        book.findViewById(R.id.button_k).performClick();
        // か's first row is No.4, so numbering continues after あ's three items.
        assertEquals("No.4", row(book, 0, R.id.textview_no));
        book.findViewById(R.id.button_m).performClick();
        assertEquals("No.4", row(book, 0, R.id.textview_no));

        pick(book, 1);
        // The pick sends KIND_K back under "key.event" and sets the shared data index to 5, and
        // the main screen then shows that item's text.
        assertEquals(Common.KIND_K, shadowOf(book).getResultIntent().getIntExtra("key.event", -1));
        assertEquals(5, (int) common.GetDataInfo().getIndex());
        assertEquals("日本映画の巨匠", text(main, R.id.textview_item));
    }

    @Test
    public void wikiLabelOpensTheArticle() {
        common.AddBackupInfo("1,2");
        Sub02Activity book = startToPhoneBook();
        assertEquals("https://ja.wikipedia.org/wiki/伊藤博文", wiki(book, 0));
        assertEquals("https://ja.wikipedia.org/wiki/オードリー・ヘプバーン", wiki(book, 1));
    }

    @Test
    public void nextStageOpensForPointsOrAfterAVideo() {
        common.AddBackupInfo("1,2,3");
        common.SaveStoreData("point", "100");
        Sub02Activity book = startToPhoneBook();
        View panel = book.findViewById(R.id.LinearLayoutNextSub);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Too few points: they are given back and a video is offered.
        assertEquals("200ﾎﾟｲﾝﾄ消費して「か行」の問題を表示しますか?", next(book));
        assertEquals("100p", text(book, R.id.textview_point));
        press(book, CustomDialogFragment.dialogKindNoPoint, R.id.button_yes);
        assertEquals("1100p", text(book, R.id.textview_point));

        // The second confirmation spends 200 points (1100 to 900), sets the second flag in
        // "complete", switches the list to か and hides the panel.
        next(book);
        assertEquals("900p", text(book, R.id.textview_point));
        assertEquals("true,true,false,false,false,false,false,false,false,false", common.LoadStoreData("complete"));
        assertEquals("No.4", row(book, 0, R.id.textview_no));
        assertEquals(View.GONE, panel.getVisibility());

        // With every stage open the panel stays hidden.
        common.SaveStoreData("complete", ALL_OPEN);
        common.AddBackupInfo(",4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24");
        book = startToPhoneBook();
        assertEquals(View.GONE, book.findViewById(R.id.LinearLayoutNextSub).getVisibility());
    }

    @Test
    public void progressSurvivesARestart() {
        common.AddBackupInfo("2,3");
        pick(startToPhoneBook(), 0);
        answer("いとうひろぶみ");
        press(main, CustomDialogFragment.dialogKindAnswerYes, R.id.button_ok);
        next(open(Sub02Activity.class, Common.SUB02ACTIVITY));

        // A fresh start shows the stored 320p, the answered row by its full name, and か still open
        // from the earlier Next.
        Sub02Activity book = startToPhoneBook();
        assertEquals("320p", text(book, R.id.textview_point));
        assertEquals("伊藤　博文", row(book, 0, R.id.textview_itemA2_4));
        book.findViewById(R.id.button_k).performClick();
        assertEquals("No.4", row(book, 0, R.id.textview_no));
    }
}
