/*
 * Answers the first item right twice. The first right answer shows the bonus, raises the points
 * from 500 to 520 and records the item as solved; the second shows no bonus and changes neither.
 */
package com.nornerix.addressquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class CustomDialogFragmentTest extends AppFlow {

    @Test
    public void rightAnswerCountsOnceInPointsAndBackup() {
        // Item 2 already counts as solved, so afterwards the backup holds both it and the newly
        // solved item 1.
        common.AddBackupInfo("2");
        pick(startToPhoneBook(), 0);

        answer("いとうひろぶみ");
        assertEquals("　+20ﾎﾟｲﾝﾄ", dialogText(main, CustomDialogFragment.dialogKindAnswerYes, R.id.textview_answer2));
        press(main, CustomDialogFragment.dialogKindAnswerYes, R.id.button_ok);

        answer("いとうひろぶみ");
        assertEquals("", dialogText(main, CustomDialogFragment.dialogKindAnswerYes, R.id.textview_answer2));
        assertEquals(520, common.ControlPointValue(0));
        assertEquals(Arrays.asList("2,1"), common.ReadBackupInfo());
    }
}
