/*
 * Builds the quiz's pop-up dialogs, choosing layout and content from the tag given when the
 * fragment is shown: an answer result, a yes/no hint or give-up question, a hint text, or a prompt
 * to move to the next group. Texts come from the message array and from the current entry held by
 * the Common application object. Every label and button is styled through setTextView and
 * setButton, and setButton also makes this fragment the buttons' click listener. onAttach must
 * find a NoticeDialogListener host before any click, because onClick reports each press to it and
 * then dismisses. A correct answer also awards points, marks the entry answered and records its
 * index in the backup list.
 */
package com.nornerix.addressquiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CustomDialogFragment extends DialogFragment
    implements View.OnClickListener {

    private final String TAG = "【CustomDialogFragment】";

    /**
     * Host set in onAttach; onClick calls it with index 0 for every button.
     */
    private NoticeDialogListener litener = null;
    /**
     * Tag values passed when showing the fragment; createDialog compares getTag() against them to
     * pick the layout and texts.
     */
    public static final String dialogKindAnswerYes="dialogKindAnswerYes";
    public static final String dialogKindAnswerNo="dialogKindAnswerNo";
    public static final String dialogKindHint="dialogKindHint";
    public static final String dialogKindHint1="dialogKindHint1";
    public static final String dialogKindHint2="dialogKindHint2";
    public static final String dialogKindGiveup="dialogKindGiveup";
    public static final String dialogKindNext="dialogKindNext";
    public static final String dialogKindNoPoint="dialogKindNoPoint";

    /**
     * Filled by whichever setDialog method runs; fields it never sets stay null, which onClick
     * checks before comparing ids.
     */
    private ImageView answer_imageview = null;
    private TextView answer1_textview = null;
    private TextView answer2_textview = null;
    private TextView answer3_textview = null;
    private Button ok_button = null;
    private TextView title_textview = null;
    private TextView message_textview = null;
    private Button yes_button = null;
    private Button no_button = null;

    private Common common = null;
    /**
     * Dialog texts loaded from Common in createDialog; the code reads indices 0 to 3 and 5 to 11.
     */
    private String[] message = null;

    /**
     * Implemented by the host; onClick calls only the positive and natural methods, never
     * onDialogNegativeClick.
     */
    public interface NoticeDialogListener {
        public void onDialogPositiveClick(DialogFragment dialogFragment, int index);
        public void onDialogNegativeClick(DialogFragment dialogFragment, int index);
        public void onDialogNaturalClick(DialogFragment dialogFragment, int index);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Log.i(TAG,"onCreateDialog");

        Dialog dialog = new Dialog(this.getActivity());

        // Setup runs inside try, so a failure is only logged and a bare dialog is still returned.
        try {
            createDialog(dialog);

        } catch (Exception e) {
            Log.e("onCreate",e.getMessage());
        }

        return dialog;

    }

    private void createDialog(Dialog dialog) {

        // The kind is the fragment's tag; a tag matching none of the constants leaves the dialog
        // without a content view.
        String kind = getTag();

        // common and message must be set here before any setDialog method runs, since all of them
        // read both.
        common = ((Common) getActivity().getApplication());
        message = common.GetMessage(Common.MESSAGEDIALOG);

        if (kind.equals(dialogKindAnswerYes) || kind.equals(dialogKindAnswerNo)) {
            setDialogAnswer(dialog,kind);

        } else if (kind.equals(dialogKindHint) || kind.equals(dialogKindGiveup) || kind.equals(dialogKindNoPoint)) {
            setDialogHint(dialog,kind);

        } else if (kind.equals(dialogKindHint1) || kind.equals(dialogKindHint2)) {
            setDialogResult(dialog,kind);

        } else if (kind.equals(dialogKindNext)) {
            setDialogNext(dialog,kind);
        }

    }

    private void setDialogAnswer(Dialog dialog,String kind) {

        try {

            // requestFeature must come before setContentView, because Android rejects it once
            // content is added; every setDialog method keeps this order.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.dialog_answer);

            // A transparent window background means only the layout's own drawing shows, without
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            answer_imageview = dialog.findViewById(R.id.imageview_answer);
            answer1_textview = dialog.findViewById(R.id.textview_answer1);
            answer2_textview = dialog.findViewById(R.id.textview_answer2);
            answer3_textview = dialog.findViewById(R.id.textview_answer3);
            ok_button = dialog.findViewById(R.id.button_ok);

            Drawable drawable = null;

            if (kind.equals(dialogKindAnswerYes)) {

                DataInfo info = common.GetDataInfo();

                drawable = common.GetIconData(String.valueOf(Common.ICON_YES));
                answer_imageview.setBackground(drawable);

                setTextView(answer1_textview,ID.DIALOG_TEXT_ANSMAIN,String.format("回答 : %s",info.getDetail1()));
                // The sub line is "(detail1sub)" when that text is non-empty, followed by the +20
                // note only while the entry is unanswered; for example, an empty sub and status
                // false give just the +20 note.
                setTextView(answer2_textview,ID.DIALOG_TEXT_ANSSUB,String.format("%s%s",
                        (info.getDetail1Sub().equals("") ? "" : String.format("(%s)",info.getDetail1Sub())),
                        (info.getStatus() ? "" : "　+20ﾎﾟｲﾝﾄ")));
                // '^' in the stored text marks a line break.
                setTextView(answer3_textview,ID.DIALOG_TEXT_ANSSUB,info.getDetail3().replace("^","\n"));

                // Adds 20 points only while the entry is still unanswered, so answering a solved
                // question again adds 0.
                common.ControlPointValue(info.getStatus() ? 0 : 20);

                //保存情報をリスト化
                saveBackupInfo(info.getIndex());
                // Status is set only after the text and point steps above have read the old value;
                // SetDataInfo then stores the updated entry back in Common.
                info.setStatus(true);

                common.SetDataInfo(info);

            } else {

                drawable = common.GetIconData(String.valueOf(Common.ICON_NO));
                answer_imageview.setBackground(drawable);

                setTextView(answer1_textview,ID.DIALOG_TEXT_ANSMAIN,"");
                setTextView(answer2_textview,ID.DIALOG_TEXT_ANSSUB,"");
                // For a wrong answer the first two lines are blank and only message[5] is shown.
                setTextView(answer3_textview,ID.DIALOG_TEXT_ANSSUB,message[5]);
            }

            setButton(ok_button,ID.DIALOG_TEXT_ANSSUB,message[3]);

        } catch (NullPointerException ne) {
            Log.e("setDialogAnswer",ne.getMessage());

        }

    }

    private void setDialogHint(Dialog dialog,String kind) {

        try {

            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.dialog_hint);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            title_textview = dialog.findViewById(R.id.textview_title);
            message_textview = dialog.findViewById(R.id.textview_message);
            yes_button = dialog.findViewById(R.id.button_yes);
            no_button = dialog.findViewById(R.id.button_no);

            setTextView(title_textview,ID.DIALOG_TEXT_HINTTITLE,message[0]);

            String message_main = null;

            // The body text depends on the kind: give-up uses message[7], no-point uses
            // message[11] and a plain hint uses message[6].
            if (kind.equals(dialogKindGiveup)) {
                message_main = message[7];
            } else if (kind.equals(dialogKindNoPoint)) {
                message_main = message[11];
            } else {
                message_main = message[6];
            }

            setTextView(message_textview,ID.DIALOG_TEXT_HINTMSG,message_main);

            setButton(yes_button,ID.DIALOG_TEXT_HINTTITLE,message[1]);
            setButton(no_button,ID.DIALOG_TEXT_HINTTITLE,message[2]);

            // Shows the first button row and hides the second; setDialogResult does the reverse.
            LinearLayout layout_title = dialog.findViewById(R.id.LinearLayoutButton1);
            layout_title.setVisibility(View.VISIBLE);

            LinearLayout layout_message = dialog.findViewById(R.id.LinearLayoutButton2);
            layout_message.setVisibility(View.GONE);

        } catch (NullPointerException ne) {
            Log.e("setDialogHint",ne.getMessage());

        }

    }

    private void setDialogResult(Dialog dialog,String kind) {

        try {

            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.dialog_hint);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            title_textview = dialog.findViewById(R.id.textview_title);
            message_textview = dialog.findViewById(R.id.textview_message);
            ok_button = dialog.findViewById(R.id.button_ok);

            DataInfo info = common.GetDataInfo();

            String title=null;
            // This local shadows the field, so the title and button label below read this.message.
            String message=null;

            // Hint 2 uses message[9] and the entry's second hint; the other kind reaching here,
            // hint 1, uses message[8] and the first hint.
            if (kind.equals(dialogKindHint2)) {
                title = this.message[9];
                message = info.getHint2();
            } else {
                title = this.message[8];
                message = info.getHint1();
            }

            setTextView(title_textview,ID.DIALOG_TEXT_HINTTITLE,title);
            setTextView(message_textview,ID.DIALOG_TEXT_HINTMSG,message.replace("^","\n"));

            setButton(ok_button,ID.DIALOG_TEXT_HINTTITLE,this.message[3]);

            LinearLayout layout_title = dialog.findViewById(R.id.LinearLayoutButton1);
            layout_title.setVisibility(View.GONE);

            LinearLayout layout_message = dialog.findViewById(R.id.LinearLayoutButton2);
            layout_message.setVisibility(View.VISIBLE);

        } catch (NullPointerException ne) {
            Log.e("setDialogResult",ne.getMessage());

        }

    }

    private void setDialogNext(Dialog dialog,String kind) {

        try {

            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.dialog_hint);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            title_textview = dialog.findViewById(R.id.textview_title);
            message_textview = dialog.findViewById(R.id.textview_message);
            yes_button = dialog.findViewById(R.id.button_yes);
            no_button = dialog.findViewById(R.id.button_no);

            //次に進むグループ番号を取得
            TreeMap<Integer,Boolean> group_status = common.GetNextStateInfo();

            // Counts up to the first false status in key order, so countNext is that entry's
            // position, and it picks the group name from TAB_VALUE; for example, values true,
            // true, false give 2. If every status is true, it ends at the last position.
            int countNext = -1;

            for (boolean status : group_status.values()) {
                countNext++;
                //ステータスがfalseは回答していないので抽出終了
                if (!status) {
                    break;
                }
            }

            //次のグループ番号の名称を取得
            String message_s = String.format(message[10],Common.TAB_VALUE[countNext]);

            setTextView(title_textview,ID.DIALOG_TEXT_HINTTITLE,message[0]);
            setTextView(message_textview,ID.DIALOG_TEXT_HINTMSG,message_s);

            setButton(yes_button,ID.DIALOG_TEXT_HINTTITLE,message[1]);
            setButton(no_button,ID.DIALOG_TEXT_HINTTITLE,message[2]);

            LinearLayout layout_title = dialog.findViewById(R.id.LinearLayoutButton1);
            layout_title.setVisibility(View.VISIBLE);

            LinearLayout layout_message = dialog.findViewById(R.id.LinearLayoutButton2);
            layout_message.setVisibility(View.GONE);

        } catch (NullPointerException ne) {
            Log.e("setDialogComplete",ne.getMessage());

        }

    }

    @Override
    public void onAttach(@NonNull Context context) {

        Log.i(TAG,"onAttach");

        super.onAttach(context);

        // Above API 22 the context itself must implement the listener, or a ClassCastException is
        // thrown; on older versions any Activity is cast straight to the listener.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1){

            if (context instanceof NoticeDialogListener) {
                litener = (NoticeDialogListener) context;
            } else {
                throw new ClassCastException(context.toString() + " must implement NoticeDialogListener");
            }

        } else {

            if (context instanceof Activity) {
                litener = (NoticeDialogListener) context;
            } else {
                throw new ClassCastException(getActivity().toString() + " must implement NoticeDialogListener");
            }

        }

    }

    @Override
    public void onClick(View v) {

        Log.i(TAG,"onClick");

        try {

            int resid = v.getId();

            // OK and yes both report onDialogPositiveClick, while no reports onDialogNaturalClick.
            if ((ok_button != null) && ok_button.getId() == resid) {
                litener.onDialogPositiveClick(this,0);

            } else if ((yes_button != null) && yes_button.getId() == resid) {
                litener.onDialogPositiveClick(this,0);

            } else if ((no_button != null) && no_button.getId() == resid) {
                litener.onDialogNaturalClick(this,0);
            }

            // Any click dismisses the dialog, even one matching no known button.
            dismiss();

        } catch (Exception e) {
            Log.e("onClick", e.getMessage());
        }

    }

    /**
     * Size and color are chosen by kind, and the font family and style come from Common.
     */
    private void setTextView(TextView textview, int kind, String message) {

        textview.setText(message);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
        textview.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        textview.setTextColor(getTextColor(kind));

    }

    private int getTextColor(int kind) {

        // The hint message body is drawn in black and every other kind in white.
        return (kind == ID.DIALOG_TEXT_HINTMSG ? Color.BLACK : Color.WHITE);
    }

    /**
     * Size in dp, looked up per kind from Common.
     */
    private int getTextSize(int kind) {

        return common.GetTextSizeDialog(kind);
    }

    /**
     * Registering this fragment as listener is what routes button presses to onClick;
     * setAllCaps(false) keeps labels as written.
     */
    private void setButton(Button button, int kind, String message) {

        button.setText(message);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
        button.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        button.setTextColor(getTextColor(kind));
        button.setAllCaps(false);
        button.setOnClickListener(this);
    }

    /**
     * Merges the index into Common's backup list without duplicates and stores the list as one
     * comma-joined string, deleting the old entry first; for example, list 3,7 plus index 5 is
     * stored as "3,7,5", while index 7 leaves "3,7".
     */
    private void saveBackupInfo(int index) {

        List<String> list_backup = new ArrayList<>();

        ArrayList<Integer> array_backup = common.GetBackupInfo();

        //重複は登録しない
        if (!array_backup.contains(index)) {
            array_backup.add(index);
        }

        for (int backup : array_backup) {
            list_backup.add(String.valueOf(backup));
        }

        common.DeleteBackupInfo();
        common.AddBackupInfo(TextUtils.join(",",list_backup));

    }

    /**
     * Pairs a label with a drawable resource id for ListAdapter.
     */
    public static class ListItem {
        private final String text;
        private final int icon;
        public ListItem(String text, Integer icon){
            this.text = text;
            this.icon = icon;
        }
    }

    public static class ListAdapter extends ArrayAdapter<ListItem> {
        private Context context = null;
        public ListAdapter(Context context, ListItem[] items){
            super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
            this.context = context;
        }
        /**
         * Reuses the framework's dialog row, then puts the item's icon left of its text with 70 by
         * 70 px bounds, 50 px padding and 16 sp text.
         */
        public View getView(int position, View convertView, ViewGroup parent){
            View view = super.getView(position, convertView, parent);
            TextView textview = view.findViewById(android.R.id.text1);
            ListItem item = getItem(position);
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), item.icon, null);
            drawable.setBounds(0, 0, 70, 70);
            textview.setText(item.text);
            textview.setCompoundDrawables(drawable, null, null, null);
            textview.setTextSize(16.0f);
            textview.setCompoundDrawablePadding(50);
            return view;
        }
    }

}
