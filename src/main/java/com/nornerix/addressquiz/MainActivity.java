/*
 * On creation the activity loads messages, fonts, the CSV data and icons through the shared Common
 * application object, then starts the splash. From then on all navigation runs through
 * onActivityResult, which routes by request code to the phone book, the app list or the quiz. When
 * the phone book returns a picked stage, the quiz controls are filled from Common.GetDataInfo().
 * Button clicks open CustomDialogFragment dialogs tagged with their kind, and
 * onDialogPositiveClick dispatches on that tag to charge points, reopen the phone book or load a
 * rewarded video. hint_kind carries the chosen hint across the shared confirmation dialog.
 */
package com.nornerix.addressquiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * MainActivityクラスです。<br>
 * <p>
 */

public class MainActivity extends AppCompatActivity implements
        View.OnClickListener,
        CustomDialogFragment.NoticeDialogListener,
        RewardedVideoAdListener
{
    /**
     * Launcher and quiz screen: loads the data, runs the splash and the phone book, and asks for
     * the name of the item picked there, with hints and giving up paid in points.
     */
    private final String TAG = "【MainActivity】";

    /** TextViewオブジェクト */
    private TextView   title_textview       = null;
    /** ImageViewオブジェクト */
    private ImageView  group_imageview      = null;
    /** TextViewオブジェクト */
    private TextView   group_textview       = null;
    /** TextViewオブジェクト */
    private TextView   item_textview        = null;
    /** TextViewオブジェクト */
    private TextView   name_textview        = null;
    /** TextViewオブジェクト */
    private TextView   comment_textview     = null;
    /** EditTextオブジェクト */
    private EditText   answer_edittext      = null;
    /** Buttonオブジェクト */
    private Button     answer_button        = null;
    /** Buttonオブジェクト */
    private Button     hint1_button         = null;
    /** Buttonオブジェクト */
    private Button     hint2_button         = null;
    /** Buttonオブジェクト */
    private Button     giveup_button        = null;

    /** 確認後に表示するヒントの種類 */
    private String  hint_kind               = CustomDialogFragment.dialogKindHint1;

    /** コモンクラスオブジェクト */
    private Common          common             = null;
    /** 表示メッセージ */
    private String[]        message            = null;
    /** AdViewオブジェクト */
    private AdView          adview             = null;
    /** リワードオブジェクト */
    private RewardedVideoAd rewarded           = null;

// **************************************************
// メソッド
// **************************************************

    /**
     * 貼り付いたコントロールの情報を取得します。<br>
     */
    private void initDisplayControl()
    {
        // Must run before setControlText or any click, since the later methods use these fields
        // without null checks; createActivity calls it before starting the splash.
        title_textview     = findViewById(R.id.textview_title);
        group_imageview    = findViewById(R.id.imageview_group);
        group_textview     = findViewById(R.id.textview_group);
        item_textview      = findViewById(R.id.textview_item);
        name_textview      = findViewById(R.id.textview_name);
        comment_textview   = findViewById(R.id.textview_comment);

        answer_edittext    = findViewById(R.id.edittext_answer);
        answer_button      = findViewById(R.id.button_answer);

        hint1_button       = findViewById(R.id.button_hint1);
        hint2_button       = findViewById(R.id.button_hint2);
        giveup_button      = findViewById(R.id.button_giveup);
    }

    /**
     * コントロールにテキストを設定します。<br>
     * @param info 出題する項目
     */
    private void setControlText(DataInfo info)
    {
        // message is read by position: 0 title, 1 and 2 the hint buttons, 3 give up, 4 group
        // prefix, 5 hidden name, 6 comment, 7 input hint, 8 answer button.
        setTextView(title_textview,ID.MAIN_TEXT_HEADER,message[0]);

        // The group number, turned into a string, is the key under which Common holds that group's
        // icon.
        group_imageview.setBackground(common.GetIconData(String.valueOf(info.getGroup())));
        setTextView(group_textview,ID.MAIN_TEXT_GROUP,
                String.format("%s %s",message[4],common.GetGroupValue(info.getGroup())));

        // 問題と名前（正解するまでは伏せる）
        setTextView(item_textview,ID.MAIN_TEXT_ITEM,info.getDetail2());
        // getStatus() is true once the item is solved, so a solved item shows its name and an
        // unsolved one shows message[5] instead.
        setTextView(name_textview,ID.MAIN_TEXT_ITEM,info.getStatus() ? info.getDetail1() : message[5]);

        setTextView(comment_textview,ID.MAIN_TEXT_COMMENT,message[6]);

        // The field is cleared whenever a new item is shown, so text typed for the previous item
        // is not checked against this one.
        setTextView(answer_edittext,ID.MAIN_TEXT_INPUT,"");
        answer_edittext.setHint(message[7]);

        // Passing -1 leaves the answer button without an icon; the other three look theirs up by
        // icon number.
        setButton(answer_button,ID.MAIN_TEXT_INPUT,message[8],-1);
        setButton(hint1_button,ID.MAIN_TEXT_INPUT,message[1],Common.ICON_HINT1);
        setButton(hint2_button,ID.MAIN_TEXT_INPUT,message[2],Common.ICON_HINT2);
        setButton(giveup_button,ID.MAIN_TEXT_INPUT,message[3],Common.ICON_GIVEUP);
    }

    /**
     * コントロールにテキストを設定します。<br>
     */
    private void setTextView(TextView textview,int size, String text)
    {
        textview.setText(text);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,common.GetTextSizeMain(size));
        textview.setTypeface(common.GetFontFamily(),common.GetFontStyle());
        // The colour depends only on the size key, so every text except the MAIN_TEXT_HEADER one
        // is black.
        textview.setTextColor(getTextColor(size));
    }

    /**
     * コントロールにテキストを設定します。<br>
     * @param icon アイコン番号（-1はアイコンなし）
     */
    private void setButton(Button button,int size, String text,int icon)
    {
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,common.GetTextSizeMain(size));
        button.setTypeface(common.GetFontFamily(),common.GetFontStyle());
        button.setTextColor(Color.WHITE);
        // Keeps the labels as given instead of the button's default upper-casing.
        button.setAllCaps(false);
        if(icon >= 0)
        {
            // The icon is drawn at its own size to the left of the label.
            button.setCompoundDrawablesWithIntrinsicBounds(
                    common.GetIconData(String.valueOf(icon)),null,null,null);
        }
        // All four buttons share this activity as listener; onClick tells them apart by view id.
        button.setOnClickListener(this);
    }

    /**
     * ボタンタグよりテキストカラーを取得します。<br>
     * @param tag ボタンタグ
     */
    private int getTextColor(int tag)
    {
        // The header is drawn on black; every other text is on white.
        return (tag == ID.MAIN_TEXT_HEADER) ? Color.WHITE : Color.BLACK;
    }

    /**
     * createActivity() <br>
     *     Activity生成処理 <br>
     */
    private void createActivity()
    {
        //**************************************************
        // タイトル非表示
        //**************************************************
        getSupportActionBar().hide();

        // Every control setter reads common and message, so both are set here, before
        // initDisplayControl and long before the first setControlText call.
        common           = (Common) getApplication();
        //表示メッセージの生成
        message          = common.GetMessage(Common.MAINACTIVETY);
        //フォント設定
        common.GetFont();
        //データ、アイコンの読込
        common.GetCsvFileData();
        common.LoadIconDataData();
        //interstitialの読込
        common.InitInterstitial();

        // The splash starts only after the views are looked up; its result comes back to
        // onActivityResult under SUB01ACTIVITY.
        initDisplayControl();

        // スタート画面
        startActivityForResult(new Intent(this, Sub01Activity.class), Common.SUB01ACTIVITY);
    }

    /**
     * 電話帳画面を表示します。<br>
     */
    private void startAddressBook()
    {
        // LoadStoreData gives "0" for tabindex when nothing is stored (CommonTest checks this), so
        // the first start opens the phone book on stage 0 and parseInt always has a number to read
        // there.
        Intent intent = new Intent(this, Sub02Activity.class);
        // The phone book opens on the stage saved when an item was last picked.
        intent.putExtra("tabindex", Integer.parseInt(common.LoadStoreData("tabindex")));
        // The result comes back under SUB02ACTIVITY carrying either Common.APPLICATION for the app
        // list or the stage of the picked item.
        startActivityForResult(intent, Common.SUB02ACTIVITY);
    }

    /**
     * ダイアログを表示します。<br>
     * @param kind ダイアログ種別
     */
    private void showDialog(String kind)
    {
        // The kind travels only as the fragment tag; onDialogPositiveClick reads it back with
        // getTag(), and the tests look dialogs up by it.
        CustomDialogFragment dialog =  new CustomDialogFragment();
        // commitAllowingStateLoss lets a dialog be added even after the activity's state has been
        // saved, for example when a result arrives while it is in the background; such a dialog is
        // dropped if that state is later restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragmentをtransactionに追加
        transaction.add(dialog, kind);
        // commitを使わず`commitAllowingStateLoss`を使う
        transaction.commitAllowingStateLoss();
    }

    /**
     * 回答ボタン押下処理を行います。<br>
     */
    private void clickAnswerButton()
    {
        // This is the same source setControlText was filled from, so the answer is checked against
        // the item on screen.
        DataInfo info = common.GetDataInfo();
        String answer = answer_edittext.getText().toString();

        // The reading in hiragana or the name itself is right; the full-width space in the name
        // may be left out.
        boolean correct = answer.equals(info.getAnswer())
                || answer.equals(info.getDetail1())
                || answer.equals(info.getDetail1().replace("　",""));

        // Only a dialog opens here; returning to the phone book happens when that dialog's OK
        // reaches onDialogPositiveClick. MainActivityTest types the name without its full-width
        // space and still gets the right-answer dialog.
        showDialog(correct ? CustomDialogFragment.dialogKindAnswerYes : CustomDialogFragment.dialogKindAnswerNo);
    }

    /**
     * ポイントを消費してダイアログを表示します。<br>
     * @param point 消費ポイント
     * @param kind  ポイントが足りた時のダイアログ種別
     */
    private void usePoint(int point,String kind)
    {
        // A negative total means too few points: they are given back and a video is offered.
        if(common.ControlPointValue(-point) >= 0)
        {
            // ControlPointValue adds the delta and returns the new total (CommonTest: 500 - 30 =
            // 470), so the points are taken before the check. For example, 500 minus a 100-point
            // hint leaves 400 and opens the hint.
            showDialog(kind);
        }
        else
        {
            // Puts the points back: with 50 points a hint leaves -50, and adding the 100 restores
            // 50, as MainActivityTest expects, before the no-points dialog offers a video.
            common.ControlPointValue(point);
            showDialog(CustomDialogFragment.dialogKindNoPoint);
        }
    }

    /**
     * BunnerAdsを設定します。<br>
     * @param kinds 広告種別
     */
    private void setBanner(int kinds)
    {
        AdView container = findViewById(R.id.adView);

        adview = common.LoadBunner(getWindowManager().getDefaultDisplay());

        // The banner from Common goes inside the layout's adView element, which acts as its
        // parent.
        container.addView(adview);

        AdRequest adRequest = new AdRequest.Builder().build();

        adview.loadAd(adRequest);

        // Only this method sets the banner visible, and onCreate runs it once, so a banner hidden
        // by onAdClosed stays hidden for the rest of this activity's life.
        adview.setAdListener(new AdListener() {
            //広告が読み込まれた時に呼び出される
            @Override
            public void onAdLoaded() { super.onAdLoaded(); }
            //広告をタップした後にオーバーレイが閉じられたとき
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adview.setVisibility(View.GONE);
            }
        });
        adview.setVisibility(View.VISIBLE);
    }

    /**
     * ADMOBの動画広告を設定します。<br>
     */
    public void setRewarded()
    {
        // インスタンスを初期化
        rewarded = MobileAds.getRewardedVideoAdInstance(this);
        //RewardedVideoAdListener をセットします
        rewarded.setRewardedVideoAdListener(this);
        //広告ユニットID
        String admobid = getString(R.string.rewarded_ad_unit_id);
        // Loading is asynchronous: the video is shown from onRewardedVideoAdLoaded, and points are
        // added only in onRewarded. A new instance is loaded each time the no-points dialog is
        // confirmed.
        rewarded.loadAd(admobid, new AdRequest.Builder().build());
    }

// **************************************************
// イベント定義
// **************************************************

    /**
     * onCreate() <br>
     *     createメソッド <br>
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.i(TAG,"onCreate");

        // Any exception during set-up, including one from createActivity, is caught and logged
        // under the tag onCreate, and the banner is then not set.
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            /**************************************************
             * スクリーン常時点灯
             **************************************************/
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            /**************************************************
             * 処理メイン呼び出し
             **************************************************/
            createActivity();

            /**************************************************
             * ADMOB表示処理
             **************************************************/
            setBanner(Common.BANNER_ADMOB);
        }
        catch(Exception e)
        {
            Log.e("onCreate",e.getMessage());
        }
    }

    /**
     * onActivityResult() <br>
     *     画面戻り処理 <br>
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.i(TAG,"onActivityResult");

        super.onActivityResult(requestCode, resultCode, data);

        try
        {
            // The app list is checked before the result code, so leaving it with any result
            // reopens the phone book, as after Back in MainActivityTest.
            if(requestCode == Common.SUB03ACTIVITY)
            {
                startAddressBook();
            }
            else if(resultCode != RESULT_OK)
            {
                // The splash or the phone book was closed by Home: the app ends.
                finish();
            }
            else if(requestCode == Common.SUB01ACTIVITY)
            {
                startAddressBook();
            }
            else if(requestCode == Common.SUB02ACTIVITY)
            {
                // getIntExtra gives 0 when the extra is missing.
                int event = data.getIntExtra("key.event", 0);
                if(event == Common.APPLICATION)
                {
                    // The app list's result returns under SUB03ACTIVITY, which the first branch
                    // sends back to the phone book.
                    startActivityForResult(new Intent(this, Sub03Activity.class), Common.SUB03ACTIVITY);
                }
                else
                {
                    // The event is the picked item's stage.
                    common.SaveStoreData("tabindex", String.valueOf(event));
                    // This is the only place the quiz controls are filled, so they change only
                    // after an item is picked.
                    setControlText(common.GetDataInfo());
                }
            }
        }
        catch(Exception e)
        {
            Log.e("onActivityResult",e.getMessage());
        }
    }

    /**
     * onBackPressed() <br>
     *     BACKキー押下処理 <br>
     */
    @Override
    public void onBackPressed()
    {
        // Back returns to the phone book.
        Log.i(TAG,"onBackPressed");
        // super.onBackPressed() is not called, so Back does not close the quiz screen; the phone
        // book opens on top of it instead.
        startAddressBook();
    }

    /**
     * onDestroy() <br>
     *     destroyメソッド <br>
     */
    @Override
    protected void onDestroy()
    {
        Log.i(TAG,"onDestroy");

        //**************************************************
        // 広告解放
        //**************************************************
        if(adview != null){ adview.destroy(); }
        // rewarded exists only after the no-points dialog has been confirmed, hence the null
        // check.
        if(rewarded != null){ rewarded.destroy(this); }

        super.onDestroy();
    }

    /**
     * onClick() <br>
     *     クリックイベント <br>
     */
    @Override
    public void onClick(View v)
    {
        Log.i(TAG,"onClick");

        try
        {
            int id = v.getId();
            // Clicks on any other view id do nothing.
            if(id == R.id.button_answer)
            {
                clickAnswerButton();
            }
            else if(id == R.id.button_hint1 || id == R.id.button_hint2)
            {
                // The confirmation is the same for both hints; its answer shows the one chosen.
                hint_kind = (id == R.id.button_hint1) ?
                        CustomDialogFragment.dialogKindHint1 : CustomDialogFragment.dialogKindHint2;
                showDialog(CustomDialogFragment.dialogKindHint);
            }
            else if(id == R.id.button_giveup)
            {
                // Giving up only asks here; the 200 points are taken on the dialog's OK.
                showDialog(CustomDialogFragment.dialogKindGiveup);
            }
        }
        catch(Exception ex)
        {
            Log.e("onClick",ex.getMessage());
        }
    }

    /**
     * onDialogPositiveClick() <br>
     *     ダイアログOKクリック時の動作 <br>
     * @param dialog 警告ダイアログ
     * @param which  クリックボタン
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog,int which)
    {
        Log.i(TAG,"onDialogPositiveClick");

        try
        {
            String tag = dialog.getTag();
            // A right answer and a paid give-up both end on this tag, because usePoint opens the
            // right-answer dialog for a give-up. Other kinds, such as the hint and wrong-answer
            // dialogs, need no action on OK.
            if (tag.equals(CustomDialogFragment.dialogKindAnswerYes))
            {
                // 正解：電話帳へ戻る
                startAddressBook();
            }
            else if (tag.equals(CustomDialogFragment.dialogKindHint))
            {
                // -100点
                usePoint(100,hint_kind);
            }
            else if (tag.equals(CustomDialogFragment.dialogKindGiveup))
            {
                // -200点
                usePoint(200,CustomDialogFragment.dialogKindAnswerYes);
            }
            else if (tag.equals(CustomDialogFragment.dialogKindNoPoint))
            {
                // MainActivityTest expects 1050 after this from 50, that is the 1000 points
                // granted by onRewarded.
                setRewarded();
            }
        }
        catch(Exception e)
        {
            Log.e("onDialogPositiveClick", e.getMessage());
        }
    }

    /**
     * onDialogNaturalClick() <br>
     *     ダイアログNeutralクリック時の動作 <br>
     * @param dialog 警告ダイアログ
     * @param which  クリックボタン
     */
    @Override
    public void onDialogNaturalClick(DialogFragment dialog,int which)
    {
        // No dialog kind acts on Neutral; the click is only logged.
        Log.i(TAG,"onDialogNaturalClick");
    }

    /**
     * onDialogNegativeClick() <br>
     *     ダイアログCancelクリック時の動作 <br>
     * @param dialog 警告ダイアログ
     * @param which  クリックボタン
     */
    @Override
    public void onDialogNegativeClick(DialogFragment dialog,int which)
    {
        // Cancel likewise only logs, so declining a hint or a give-up costs nothing.
        Log.i(TAG,"onDialogNegativeClick");
    }

    /**
     * onRewarded() <br>
     *     リワード動画完了イベント<br>
     */
    @Override
    public void onRewarded(RewardItem reward)
    {
        Log.i(TAG,"onRewarded");

        try
        {
            // A finished video adds 1000 points, as on the phone book.
            common.ControlPointValue(1000);
        }
        catch(Exception e)
        {
            Log.e("onRewarded",e.getMessage());
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {
        Log.i(TAG,"onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        Log.i(TAG,"onRewardedVideoAdClosed");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i)
    {
        // A failed load is only logged: no video is shown and the points stay as they were.
        Log.i(TAG,"onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        Log.i(TAG,"onRewardedVideoAdLoaded");

        try
        {
            // The video is shown as soon as it has loaded, without a further prompt; isLoaded is
            // checked once more before show.
            if (rewarded.isLoaded())
            {
                rewarded.show();
            }
        }
        catch(Exception e)
        {
            Log.e("onRewardedVideoAdLoaded",e.getMessage());
        }
    }

    @Override
    public void onRewardedVideoAdOpened()
    {
        Log.i(TAG,"onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted()
    {
        Log.i(TAG,"onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted()
    {
        Log.i(TAG,"onRewardedVideoCompleted");
    }
}
