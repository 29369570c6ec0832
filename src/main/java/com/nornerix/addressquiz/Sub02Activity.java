/*
 * Shows a stage selection screen: ten tab buttons, of which six are visible at a time, a list of
 * entries for the selected tab, a point display, and a row for unlocking the next stage. Unlock
 * state lives in nextstageinfo, a map from tab index to an unlocked flag taken from the shared
 * Common object, and current_tabindex picks which tab's list and tab window are shown. Choosing a
 * list entry or the app button finishes with RESULT_OK and a key.event code. The next button opens
 * a confirmation dialog whose OK passes -200 to Common's point control through resultDialogAnswer.
 * A negative result there queues a second dialog, which can start a rewarded video that updates
 * points through ControlPointValue(1000).
 */
package com.nornerix.addressquiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Sub02Activityクラスです。<br>
 * <p>
 */

public class Sub02Activity extends AppCompatActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        CustomDialogFragment.NoticeDialogListener,
        RewardedVideoAdListener
{
    private final String TAG = "【Sub02Activity】";

    /** ボタンID */
    private List<Integer> button_id_list = Arrays.asList(
            R.id.button_a,
            R.id.button_k,
            R.id.button_s,
            R.id.button_t,
            R.id.button_n,
            R.id.button_h,
            R.id.button_m,
            R.id.button_y,
            R.id.button_r,
            R.id.button_w
    );

    /** TextViewオブジェクト */
    private TextView   pointlabel_textview  = null;
    /** TextViewオブジェクト */
    private TextView   point_textview       = null;
    /** TextViewオブジェクト */
    private TextView   next_textview        = null;
    /** Buttonオブジェクト */
    private Button     next_button          = null;
    /** TextViewオブジェクト */
    private TextView   address_textview     = null;
    /** Buttonオブジェクト */
    private Button     app_button           = null;
    /** TextViewオブジェクト */
    private TextView   app_textview         = null;
    /** TextViewオブジェクト */
    private TextView   comment_textview     = null;
    /** TextViewオブジェクト */
    private TextView   total_textview       = null;
    /** 選択肢のための、ListViewオブジェクト */
    private ListView   select1_listview     = null;
    /** Buttonオブジェクト */
    private TreeMap<Integer,Button> button_id = new TreeMap<>();

    /** 現在のタブインデックス */
    private int     current_tabindex        = 0;
    /** 次のステージ情報 */
    private TreeMap<Integer,Boolean> nextstageinfo   = null;

    /** ブロードキャストレシーバオブジェクト　*/
    private HomeButtonReceiver  homereceiver    = null;

    /** コマンドカウンターのための、テーブルカウント */
    private int commandcount = 0;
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
        // The address label is the only TextView given a click listener; onClick counts its taps
        // in commandcount.
        address_textview   = findViewById(R.id.textview_address);
        address_textview.setOnClickListener(this);

        pointlabel_textview       =  findViewById(R.id.textview_pointlabel);
        point_textview       =  findViewById(R.id.textview_point);

        next_textview   = findViewById(R.id.textview_next);
        next_button        = findViewById(R.id.button_next);

        app_textview        = findViewById(R.id.textview_app);
        app_button          = findViewById(R.id.button_app);

        comment_textview = findViewById(R.id.textview_comment);
        total_textview = findViewById(R.id.textview_total);

        // A button's index in button_id matches its position in button_id_list, in
        // Common.TAB_VALUE and in the nextstageinfo keys, so index 0 is button_a and index 9 is
        // button_w.
        for(int cnt = 0;cnt < button_id_list.size();cnt++)
        {
            button_id.put(cnt,findViewById(button_id_list.get(cnt)));
        }

        select1_listview   = findViewById(R.id.listview_select1);
    }

    /**
     * コントロールにテキストを設定します。<br>
     */
    private void setControlText()
    {

        // message must hold at least 18 entries, since index 17 is read below.
        setTextView(address_textview,ID.SUB02_TEXT_HEADER,message[0]);

        setTextView(pointlabel_textview,ID.SUB02_TEXT_HEADER,"ﾎﾟｲﾝﾄ");
        // Shows whatever Common.ControlPointValue returns for an argument of 0, followed by a p; a
        // return of 350 is shown as "350p".
        setTextView(point_textview,ID.SUB02_TEXT_HEADER,
                String.format("%sp", common.ControlPointValue(0)));

        setTextView(next_textview,ID.SUB02_TEXT_HEADER, message[17]);
        // setButton paints a gray background for this non-tab tag; the icon set on the next line
        // replaces it, so the order of the two calls matters.
        setButton(next_button,ID.SUB02_TEXT_HEADER,"");
        next_button.setBackground(common.GetIconData(String.valueOf(Common.ICON_NEXT)));

        setTextView(app_textview,ID.SUB02_TEXT_HEADER, message[1]);
        app_textview.setVisibility(View.GONE);

        setButton(app_button,ID.SUB02_TEXT_HEADER,"");
        // Same sequence as the next button: setButton's gray background is replaced by the icon
        // right after.
        app_button.setBackground(common.GetIconData(String.valueOf(Common.ICON_APP)));
        app_button.setVisibility(View.GONE);

        // コメント
        setTextView(comment_textview,ID.SUB02_TEXT_COMMENT,message[2]);

        setTextView(total_textview,ID.SUB02_TEXT_COMMENT,message[3]);

        // Must run after nextstageinfo is loaded, because getControlId reads it for every tab.
        setTabButton();
    }

    /**
     * コントロールにテキストを設定します。<br>
     */
    private void setTextView(TextView textview,int tag, String text)
    {
        // Shared label styling: the tag chooses the dip size and the color, and the font comes
        // from Common.
        textview.setText(text);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(tag));
        textview.setTypeface(common.GetFontFamily(),common.GetFontStyle());
        textview.setTextColor(getTextColor(tag));
    }

    /**
     * コントロールにテキストを設定します。<br>
     */
    private void setButton(Button button,int tag, String text)
    {
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(tag));

        // Tab-style buttons use the platform monospace bold face, while labels use Common's font.
        button.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        button.setTextColor(getTextColor(tag));
        // The selected tab gets a white background; every other tag gets gray.
        button.setBackgroundColor((tag == ID.SUB02_BUTTON_TAB1) ? Color.WHITE : Color.GRAY);
        button.setAllCaps(false);
        // Visibility is reset on every call, which lets setTabButton show all ten tabs before
        // hiding the four outside the current window.
        button.setVisibility(View.VISIBLE);
        // SUB02_BUTTON_TAB3 marks a locked stage, so it gets no click listener and cannot be
        // selected.
        if(tag != ID.SUB02_BUTTON_TAB3)
        {
            button.setOnClickListener(this);
        }
    }

    /**
     * タブボタンを設定します。<br>
     */
    private void setTabButton()
    {
        // タブを設定
        for(int cnt = 0;cnt < button_id.size();cnt++)
        {
            // Each button's style code comes from getControlId and its label from TAB_VALUE at the
            // same index; clickTabButton later maps a tap back to an index through this label.
            setButton(
                    button_id.get(cnt),
                    getControlId(cnt,Common.TAB_VALUE[cnt]),
                    Common.TAB_VALUE[cnt]);
        }

        // インデックスにより、ボタンを制御
        if(current_tabindex == 5)
        {
            // Six consecutive tabs stay visible: index 5 shows tabs 1 to 6, 6 shows 2 to 7, 7
            // shows 3 to 8, 8 or 9 show 4 to 9, and any other index shows 0 to 5. The selected tab
            // therefore always falls inside its window when the index is 0 to 9.
            button_id.get(0).setVisibility(View.GONE);
            button_id.get(7).setVisibility(View.GONE);
            button_id.get(8).setVisibility(View.GONE);
            button_id.get(9).setVisibility(View.GONE);
        }
        else if(current_tabindex == 6)
        {
            button_id.get(0).setVisibility(View.GONE);
            button_id.get(1).setVisibility(View.GONE);
            button_id.get(8).setVisibility(View.GONE);
            button_id.get(9).setVisibility(View.GONE);
        }
        else if(current_tabindex == 7)
        {
            button_id.get(0).setVisibility(View.GONE);
            button_id.get(1).setVisibility(View.GONE);
            button_id.get(2).setVisibility(View.GONE);
            button_id.get(9).setVisibility(View.GONE);
        }
        else if(current_tabindex == 8 || current_tabindex == 9)
        {
            button_id.get(0).setVisibility(View.GONE);
            button_id.get(1).setVisibility(View.GONE);
            button_id.get(2).setVisibility(View.GONE);
            button_id.get(3).setVisibility(View.GONE);
        }
        else
        {
            button_id.get(6).setVisibility(View.GONE);
            button_id.get(7).setVisibility(View.GONE);
            button_id.get(8).setVisibility(View.GONE);
            button_id.get(9).setVisibility(View.GONE);
        }
    }

    /**
     * ボタンタグよりテキストサイズを取得します。<br>
     * @param tag ボタンタグ
     */
    private int getTextSize(int tag)
    {
        // Sizes come from Common for each tag and are applied as dip.
        return common.GetTextSizeSub02(tag);
    }


    /**
     * タブボタンの表示種別を取得します。<br>
     */
    private int getControlId(int index,String value)
    {
        // Returns a style code: SUB02_BUTTON_TAB3 if the stage is locked, SUB02_BUTTON_TAB2 for an
        // unlocked tab that is not selected, and SUB02_BUTTON_TAB1 for the selected tab.
        // nextstageinfo must have an entry for index, or unboxing null throws.
        int ret = ID.SUB02_BUTTON_TAB1;

        // 未開放のステージ
        if (!nextstageinfo.get(index))
        {
            ret = ID.SUB02_BUTTON_TAB3;
        }
        // 選択中以外のタブ
        else if (!value.equals(Common.TAB_VALUE[current_tabindex]))
        {
            // Selection is judged by label, not by index: value is compared with
            // TAB_VALUE[current_tabindex].
            ret = ID.SUB02_BUTTON_TAB2;
        }

        return ret;
    }

    /**
     * 次画面へ遷移ボタンの表示、非表示を設定します。<br>
     */
    private void controlNextButton()
    {
        // 次の画面の表示/非表示
        int visibled = View.VISIBLE;
        // The row is shown only while some stage is still locked and every DataInfo in each
        // unlocked stage before the first locked one reports status true. Example: {0:true,
        // 1:true, 2:false} checks the lists of stages 0 and 1 and stops at 2; one false item in
        // either list hides the row. If no stage is locked, every pass hides it. get(cnt) expects
        // keys 0 to size-1.
        for(int cnt = 0;cnt < nextstageinfo.size();cnt++)
        {
            // 未完了の画面が残っている場合
            if(nextstageinfo.values().contains(false))
            {
                // 未開放の画面に達したら、処理を抜ける
                boolean status = nextstageinfo.get(cnt);
                if(!status)
                {
                    break;
                }
                else
                {
                    // Once set to GONE, later passes never restore VISIBLE, so a single unfinished
                    // item anywhere in the checked stages keeps the row hidden.
                    for(DataInfo info : common.GetDataInfoList(cnt).values())
                    {
                        if(!info.getStatus())
                        {
                            visibled = View.GONE; //非表示（領域を確保しない）
                        }
                    }
                }
            }
            else
            {
                visibled = View.GONE; //非表示（領域を確保しない）
            }
        }

        // The whole next-stage row is shown or removed, not just the button, and GONE also frees
        // its space.
        LinearLayout linearLayoutReward = findViewById(R.id.LinearLayoutNextSub);
        linearLayoutReward.setVisibility(visibled);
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

        common           = (Common) getApplication();
        //表示メッセージの生成
        message          = common.GetMessage(Common.SUB02ACTIVITY);
        //フォント設定
        common.GetFont();

        // The caller's tabindex extra selects the starting tab, with 0 used when it is absent. It
        // must be a valid TAB_VALUE index, because getControlId reads TAB_VALUE[current_tabindex].
        current_tabindex = getIntent().getIntExtra("tabindex", 0);
        // Loaded before setControlText because getControlId and controlNextButton read it;
        // resultDialogAnswer changes it and saves it through Common.
        nextstageinfo    = common.GetNextStateInfo();

        initDisplayControl();

        setControlText();

        // The list is built after the tabs, from the same current_tabindex.
        createListView();

        // 次のステージ表示
        controlNextButton();

        // interstitial表示
        common.ShowInterstitial(10,this);
    }

    /**
     * 一覧表示を行います。<br>
     ***************************************
     */
    private void createListView()
    {
        // Each call builds a new adapter from Common's entry list and offset for current_tabindex,
        // so calling it after changing the index swaps the whole list. The scroll position comes
        // from Common's stored selection, which tab switches reset to 0 first.
        DataInfoAdapter adapter = new DataInfoAdapter(
                this,
                common.GetDataInfoList(current_tabindex),
                common.GetOffset(current_tabindex));

        // リストビューとadapterを結び付ける
        select1_listview.setAdapter(adapter);
        // 選択箇所
        select1_listview.setSelection(common.GetSelectPosition());
        // クリックリスナーを登録
        select1_listview.setOnItemClickListener(this);
    }

    /**
     * ボタン押下処理を行います。<br>
     */
    private void clickAppButton()
    {
        Bundle bundle = new Bundle();
        // Event code APPLICATION tells the caller the app button was pressed, as opposed to a tab
        // index from clickListView.
        bundle.putInt("key.event", Common.APPLICATION);

        // インテントにBundleをセット
        Intent intent = new Intent().putExtras(bundle);

        // The caller gets RESULT_OK with only the event code; unlike clickListView, this path
        // stores no entry in Common.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * ボタン押下処理を行います。<br>
     */
    private void clickNextButton()
    {
        // DialogFragmentを生成
        DialogFragment newFragment = new CustomDialogFragment();

        // DialogFragmentを表示
        newFragment.show(getSupportFragmentManager(), CustomDialogFragment.dialogKindNext);

    }

    /**
     * タブボタン押下処理を行います。<br>
     * @param id 画面ID
     */
    private void clickTabButton(int id)
    {
        // インデックスの取得
        Button button = null;
        // Finds the tapped button by comparing view ids in index order; the break leaves button
        // pointing at the match.
        for (int cnt = 0;cnt < button_id.size();cnt++)
        {
            button = (Button)button_id.values().toArray()[cnt];
            if(id == button.getId())
            {
                break;
            }
        }

        // インデックスを取得
        if(button != null)
        {
            // The new index is found by label: the position in TAB_VALUE whose text equals the
            // button's text, with the last match winning. If the text equals TAB_VALUE[3],
            // current_tabindex becomes 3.
            for (int cnt = 0;cnt < Common.TAB_VALUE.length;cnt++)
            {
                if (button.getText().toString().equals(Common.TAB_VALUE[cnt]))
                {
                    current_tabindex = cnt;
                }
            }
            //選択肢ポインター保持
            common.SetSelectPosition(0);
            // The selection is reset to 0 first so the new tab's list opens at the top; the tabs
            // are then re-styled so the highlight and the visible window follow the new index.
            createListView();

            // タブを設定
            setTabButton();
        }
    }

    /**
     * クリック押下処理を行います。<br>
     * @param position 選択行ID
     */
    private void clickListView(int position)
    {
        /** 現在のステータス */
        Bundle bundle = new Bundle();
        // The result carries the current tab index as the event code, which the caller tells apart
        // from APPLICATION.
        bundle.putInt("key.event", current_tabindex);

        // itemを選択
        DataInfo datainfo = (DataInfo)select1_listview.getAdapter().getItem(position);
        // The chosen entry and its row position are stored in Common before finishing;
        // createListView reads the position back when this screen is built again.
        common.SetDataInfo(datainfo);
        //選択肢ポインター保持
        common.SetSelectPosition(position);
        // インテントにBundleをセット
        Intent intent = new Intent().putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 回答ボタン押下処理を行います。<br>
     * @param answer 回答
     */
    private void resultDialogAnswer(int answer)
    {
        // answer is passed straight to Common's point control, and only a non-negative return
        // unlocks a stage. The next-stage dialog calls this with -200.
        int point = common.ControlPointValue(answer);
        if(point >= 0)
        {
            // ステージ加算
            for(int cnt = 0;cnt < nextstageinfo.size();cnt++)
            {
                // Each call unlocks only the lowest-index locked stage: {0:true, 1:false, 2:false}
                // becomes {0:true, 1:true, 2:false}. The map is then saved under "complete" as its
                // values joined in key order, here "true,true,false".
                if(!nextstageinfo.get(cnt))
                {
                    nextstageinfo.put(cnt,true);
                    break;
                }
            }
            // 現在の状態を保持
            common.SaveStoreData("complete",TextUtils.join(",",nextstageinfo.values()));

            // 次の以降画面に処理を行う
            for(int cnt = 0;cnt < nextstageinfo.values().size();cnt++)
            {
                // This loop leaves current_tabindex at the highest unlocked index, so when stages
                // unlock in order the screen moves to the stage just opened.
                if(nextstageinfo.get(cnt))
                {
                    current_tabindex = cnt;
                }
            }
            //選択肢ポインター保持
            common.SetSelectPosition(0);

            // Same refresh as a tab switch, plus the next-stage row, since the newly opened stage
            // may have unfinished items.
            createListView();

            // タブを設定
            setTabButton();

            // 次ステージボタン表示
            controlNextButton();
        }
        else
        {
            // ダイアログによるリワード動画作成
            CustomDialogFragment dialog =  new CustomDialogFragment();
            // A NoPoint dialog is queued instead, and its OK leads to setRewarded through
            // onDialogPositiveClick. commitAllowingStateLoss does not throw when the activity
            // state is already saved, at the cost that the dialog may be lost if the state is
            // restored.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // point is replaced by the return of ControlPointValue(200), and that value, not the
            // negative one, is what the label shows below.
            point = common.ControlPointValue(200);
            // Fragmentをtransactionに追加
            transaction.add(dialog, CustomDialogFragment.dialogKindNoPoint);
            // commitを使わず`commitAllowingStateLoss`を使う
            transaction.commitAllowingStateLoss();
        }

        // Both branches end by refreshing the label with point, for example "350p".
        setTextView(point_textview,ID.SUB02_TEXT_HEADER,
                String.format("%sp", point));
    }

    /**
     * BunnerAdsを設定します。<br>
     * @param kinds 広告種別
     */
    private void setBanner(int kinds)
    {
        AdView container = findViewById(R.id.adView);

        // Same banner setup as the title screen: the layout's AdView is only a container for the
        // banner Common builds from the default display.
        adview = common.LoadBunner(getWindowManager().getDefaultDisplay());

        container.addView(adview);

        AdRequest adRequest = new AdRequest.Builder().build();

        adview.loadAd(adRequest);

        adview.setAdListener(new AdListener() {
            //広告が読み込まれた時に呼び出される
            @Override
            public void onAdLoaded() { super.onAdLoaded(); }
            //広告がタップされた時に呼び出される
            @Override
            public void onAdClicked() { super.onAdClicked();}
            //広告をタップした後にオーバーレイが閉じられたとき
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The banner is hidden after a tapped ad's overlay closes; onClick's finally block
                // shows it again on the next click.
                adview.setVisibility(View.GONE);
            }
            //AdViewで広告が開かれたとき（インプレッションとして計算されたとき）
            @Override
            public void onAdImpression() { super.onAdImpression(); }
            //広告を開いた時のみ。リスナーに通知します。
            @Override
            public void onAdOpened() { super.onAdOpened(); }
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
        // Loading is asynchronous; the video is shown from onRewardedVideoAdLoaded, not here.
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

        try
        {
            // Startup follows the same order as the title screen: layout, keep-screen-on,
            // receiver, createActivity, then the banner. All of it sits in one try, so a failure
            // is logged and leaves the screen partly built.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub02);

            /**************************************************
             * スクリーン常時点灯
             **************************************************/
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            /**************************************************
             * Home,レシーバ定義
             **************************************************/
            homereceiver = new HomeButtonReceiver();
            // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when it closes
            // its dialogs, as with the Home key; the receiver is unregistered in onDestroy.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homereceiver, filter);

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
     * onBackPressed() <br>
     *     BACKキー押下処理 <br>
     */
    @Override
    public void onBackPressed()
    {
        // super is not called, so the Back key does not close this screen.
        Log.i(TAG,"onBackPressed");
    }

    /**
     * onDestroy() <br>
     *     destroyメソッド
     */
    @Override
    protected void onDestroy()
    {
        Log.i(TAG,"onDestroy");

        try
        {
            //**************************************************
            // Recever解放
            //**************************************************
            unregisterReceiver(homereceiver);

            //**************************************************
            // 広告解放
            //**************************************************
            if(adview != null){ adview.destroy(); }
            // rewarded is set only by setRewarded, so it stays null unless a rewarded video was
            // requested.
            if(rewarded != null){ rewarded.destroy(this); }

            finish();

            super.onDestroy();
        }
        catch (Exception e)
        {
            Log.e("onDestroy", e.getMessage());
        }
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
            // Any id other than the app button, the next button and the address label is treated
            // as a tab button; these are the only other views given this listener.
            int id = v.getId();
            if(id == R.id.button_app)
            {
                clickAppButton();
            }
            else if(id == R.id.button_next)
            {
                clickNextButton();
            }
            else if(id == R.id.textview_address)
            {
                commandcount++;
            }
            else
            {
                clickTabButton(v.getId());
            }
        }
        catch(Exception ex)
        {
            Log.e("onClick",ex.getMessage());
        }
        finally
        {
            // Runs after every click, even one that failed, and brings back a banner that
            // onAdClosed hid.
            adview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onItemClick() <br>
     *     選択押下処理 <br>
     * @param adapterView AdapterView
     * @param view        View
     * @param position    選択箇所
     * @param id          long型
     */
    @Override
    public void onItemClick(
            AdapterView<?> adapterView,
            View view,
            int position,
            long id)
    {
        try
        {
            // Exceptions from the adapter or Common are logged, and the screen stays open.
            clickListView(position);
        }
        catch(Exception e)
        {
            Log.e("onItemClick",e.getMessage());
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
            // 回答処理
            String tag = dialog.getTag();
            // The fragment tag tells which dialog was confirmed: clickNextButton shows the Next
            // kind, and resultDialogAnswer adds the NoPoint kind.
            if (tag.equals(CustomDialogFragment.dialogKindNext))
            {
                // -200点
                resultDialogAnswer(-200);
            }
            else if (tag.equals(CustomDialogFragment.dialogKindNoPoint))
            {
                // This only starts loading; the video appears once onRewardedVideoAdLoaded fires.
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
        Log.i(TAG,"onDialogNaturalClick");

        try
        {
            // A neutral choice changes no points, stages or tab on this screen.
            dialog.getTag();
        }
        catch(Exception e)
        {
            Log.e("onDialogNaturalClick",e.getMessage());
        }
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
        Log.i(TAG,"onDialogNegativeClick");

        try
        {
            // Cancel leaves points, stages and tab as they were.
            dialog.getTag();
        }
        catch(Exception e)
        {
            Log.e("onDialogNegativeClick",e.getMessage());
        }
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
            // Called when the user earns the reward; the label shows what ControlPointValue(1000)
            // returns. No stage is unlocked here, so that still needs another OK on the Next
            // dialog.
            setTextView(point_textview,ID.SUB02_TEXT_HEADER,
                    String.format("%sp", common.ControlPointValue(1000)));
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
        // A failed load is only logged, and the points are left as they were.
        Log.i(TAG,"onRewardedVideoAdFailedToLoad");

    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        Log.i(TAG,"onRewardedVideoAdLoaded");

        try
        {
            // RewardedVideoAdloadメソッドの実行が成功すると、このメソッドが実行される
            if (rewarded.isLoaded())
            {
                // The isLoaded check ensures show runs only with a ready ad; each successful
                // loadAd from setRewarded ends here.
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
        Log.i(TAG,"onRewardedVideoComp");
    }

    /**
     * ボタンタグよりテキストカラーを取得します。<br>
     * @param tag ボタンタグ
     */
    private int getTextColor(int tag)
    {
        int ret = Color.WHITE;

        // The comment and the selected tab (text on white) get black, a locked tab gets gray, and
        // all others get white.
        if(tag == ID.SUB02_TEXT_COMMENT || tag == ID.SUB02_BUTTON_TAB1)
        {
            ret = Color.BLACK;
        }
        else if(tag == ID.SUB02_BUTTON_TAB3)
        {
            ret = Color.GRAY;
        }

        return ret;
    }

// **************************************************
// Home処理
// **************************************************

    /** ホームボタン＆画面ロックボタン押下検知用のレシーバ */
    private class HomeButtonReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED, unlike the list
            // and app-button paths.
            finish();
        }
    }
}
