package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private Common common;

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds the screen MainActivity started last, checking its request code. */
    private <T extends Activity> T open(Class<T> screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands a finished screen's result back to MainActivity. */
    private void returnFrom(Activity screen) {
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(0);
    }

    private Sub02Activity startToPhoneBook() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        common = (Common) main.getApplication();
        Sub01Activity splash = open(Sub01Activity.class, Common.SUB01ACTIVITY);
        idle(6000);
        splash.findViewById(R.id.button_start).performClick();
        idle(2000);
        returnFrom(splash);
        return open(Sub02Activity.class, Common.SUB02ACTIVITY);
    }

    private void pickFirstItem() {
        Sub02Activity book = startToPhoneBook();
        ListView list = book.findViewById(R.id.listview_select1);
        list.performItemClick(null, 0, 0);
        returnFrom(book);
    }

    private void answer(String text) {
        ((TextView) main.findViewById(R.id.edittext_answer)).setText(text);
        main.findViewById(R.id.button_answer).performClick();
        idle(0);
    }

    private Dialog dialog(String kind) {
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(kind)).getDialog();
    }

    private void press(String kind, int button) {
        dialog(kind).findViewById(button).performClick();
        idle(0);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void startRunsTheSplashThenThePhoneBook() {
        Sub02Activity book = startToPhoneBook();
        assertEquals(0, book.getIntent().getIntExtra("tabindex", -1));

        // The phone book closed by Home ends the app.
        returnFrom(book);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rightAnswerAwardsPointsAndRevealsTheName() {
        pickFirstItem();
        assertEquals("明治時代の政治家", text(R.id.textview_item));
        assertEquals("？？？？ ？？？？", text(R.id.textview_name));

        answer("伊藤博文");
        press(CustomDialogFragment.dialogKindAnswerYes, R.id.button_ok);
        assertEquals(520, common.ControlPointValue(0));
        assertTrue(common.GetBackupInfo().contains(1));

        Sub02Activity book = open(Sub02Activity.class, Common.SUB02ACTIVITY);
        ListView list = book.findViewById(R.id.listview_select1);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.textview_itemA2_4);
        assertEquals("伊藤　博文", name.getText().toString());
    }

    @Test
    public void wrongOrEmptyAnswerStaysOnTheQuiz() {
        pickFirstItem();
        answer("");
        press(CustomDialogFragment.dialogKindAnswerNo, R.id.button_ok);
        answer("いとう");
        assertTrue(dialog(CustomDialogFragment.dialogKindAnswerNo).isShowing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(500, common.ControlPointValue(0));

        // Back returns to the phone book.
        main.onBackPressed();
        open(Sub02Activity.class, Common.SUB02ACTIVITY);
    }

    @Test
    public void hintCostsPointsOrOffersAVideo() {
        pickFirstItem();
        main.findViewById(R.id.button_hint1).performClick();
        idle(0);
        press(CustomDialogFragment.dialogKindHint, R.id.button_yes);
        assertEquals("初代内閣総理大臣", ((TextView) dialog(CustomDialogFragment.dialogKindHint1).findViewById(R.id.textview_message)).getText().toString());
        assertEquals(400, common.ControlPointValue(0));

        common.SaveStoreData("point", "50");
        main.findViewById(R.id.button_hint2).performClick();
        idle(0);
        press(CustomDialogFragment.dialogKindHint, R.id.button_yes);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CustomDialogFragment.dialogKindHint2));
        assertEquals(50, common.ControlPointValue(0));

        press(CustomDialogFragment.dialogKindNoPoint, R.id.button_yes);
        assertEquals(1050, common.ControlPointValue(0));
    }

    @Test
    public void giveUpShowsTheAnswerForPoints() {
        pickFirstItem();
        main.findViewById(R.id.button_giveup).performClick();
        idle(0);
        press(CustomDialogFragment.dialogKindGiveup, R.id.button_yes);
        TextView answer = dialog(CustomDialogFragment.dialogKindAnswerYes).findViewById(R.id.textview_answer1);
        assertEquals("回答 : 伊藤　博文", answer.getText().toString());
        assertEquals(320, common.ControlPointValue(0));
    }

    @Test
    public void appButtonOpensTheAppListAndComesBack() {
        Sub02Activity book = startToPhoneBook();
        book.findViewById(R.id.button_app).performClick();
        returnFrom(book);
        Sub03Activity apps = open(Sub03Activity.class, Common.SUB03ACTIVITY);
        apps.onBackPressed();
        returnFrom(apps);
        open(Sub02Activity.class, Common.SUB02ACTIVITY);
    }
}
