/*
 * Runs a title sequence and returns to the caller once the user presses start. onCreate registers
 * a receiver and then calls createActivity, which loads messages and fonts from the shared Common
 * application object, binds the image and button, and starts the first title animation. A banner
 * ad is attached last. The title chain runs in a fixed order: after a 2-second delay the main
 * frame fades out over 1 second, the image is swapped, and the frame fades back in over 2 seconds.
 * Only after that is the start button enabled and shown, and pressing it fades the frame out again
 * and finishes with RESULT_OK.
 */
package com.nornerix.addressquiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Sub01Activity extends AppCompatActivity implements
        View.OnClickListener
{
    private final String TAG = "【Sub01Activity】";

    /** ImageViewオブジェクト */
    private ImageView       image1_imageview   = null;
    /** Buttonオブジェクト */
    private Button          start_button       = null;

    /** Handlerオブジェクト */
    private final Handler   handler            = new Handler();
    /** ブロードキャストレシーバオブジェクト　*/
    private HomeButtonReceiver  homereceiver   = null;

    /** コモンクラスオブジェクト */
    private Common          common             = null;
    /** 表示メッセージ */
    private String[]        message            = null;
    /** AdViewオブジェクト */
    private AdView          adview             = null;

// **************************************************
// メソッド
// **************************************************

    /**
     * 貼り付いたコントロールの情報を取得します。<br>
     */
    private void initDisplayControl()
    {
        // Both lookups must run before setControlText, which styles these fields; if the layout
        // lacks either id the field stays null, and the later call throws into onCreate's catch.
        image1_imageview   = findViewById(R.id.imageview_image1);

        start_button       = findViewById(R.id.button_start);
    }

    /**
     * コントロールにテキストを設定します。<br>
     */
    private void setControlText()
    {
        // The root starts black so the first title image appears on a dark screen;
        // setTitleAnimation2 switches it to white once the second image is in place.
        LinearLayout layout_LinearLayoutMain = findViewById(R.id.LinearLayoutMain);
        layout_LinearLayoutMain.setBackgroundResource(R.color.black);

        image1_imageview.setBackgroundResource(R.drawable.ic_main_title1);
        // This call only schedules the sequence; the first visible change happens 2 seconds later
        // through the handler.
        setTitleAnimation1();

        // The button is styled now but left disabled and hidden, so it cannot be pressed before
        // the title sequence ends; setTitleAnimation2 calls setButton again with enabled set to
        // true.
        this.setButton(start_button,ID.SUB01_BUTTON_START,message[0],false);
        start_button.setVisibility(View.GONE);
    }

    /**
     * コントロールにテキストを設定します。<br>
     */
    private void setButton(Button button,int tag, String text,boolean enabled)
    {
        // Applies text, a dip size and a color keyed by the tag, Common's font, and this activity
        // as click listener. Calling it again on the same button overwrites each of these, so the
        // second call only changes the enabled state.
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(tag));
        button.setTypeface(common.GetFontFamily(),common.GetFontStyle());
        button.setTextColor(getTextColor(tag));
        button.setAllCaps(false);
        button.setEnabled(enabled);
        button.setOnClickListener(this);
    }

    /**
     * ボタンタグよりテキストカラーを取得します。<br>
     * @param tag ボタンタグ
     */
    private int getTextColor(int tag)
    {
        // Every tag gets white; the parameter does not affect the result.
        return Color.WHITE;
    }

    /**
     * ボタンタグよりテキストサイズを取得します。<br>
     * @param tag ボタンタグ
     */
    private int getTextSize(int tag)
    {
        // The size is looked up in Common for each tag and applied as dip by the callers.
        return common.GetTextSizeSub01(tag);
    }

    /**
     * タイトルアニメーションを行います。<br>
     */
    private void setTitleAnimation1()
    {
        // The Handler was created with the activity on the main thread, so this runnable runs
        // there after 2000 ms; onDestroy removes it if the screen closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The whole FrameLayoutMain fades from alpha 1 to 0 over 1 second; a set holding a
                // single animator behaves like that animator alone.
                AnimatorSet animatorSet = new AnimatorSet();

                //フェードアウトアニメーション設定
                ObjectAnimator action = ObjectAnimator.ofFloat(
                        findViewById(R.id.FrameLayoutMain), "alpha", 1, 0);
                action.setDuration(1000);
                //アニメーションの統合
                animatorSet.playSequentially(action);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator anim) {
                        super.onAnimationEnd(anim);

                        // Starting the next step from onAnimationEnd makes the fade-in begin only
                        // after the fade-out has finished, never overlapping it.
                        setTitleAnimation2();
                    }
                });
                animatorSet.start();
            }
        }, 2000);
    }

    /**
     * タイトルアニメーションを行います。<br>
     */
    private void setTitleAnimation2()
    {
        // Brings FrameLayoutMain back from alpha 0 to 1 over 2 seconds.
        AnimatorSet animatorSet = new AnimatorSet();

        //フェードインアニメーション設定
        ObjectAnimator action = ObjectAnimator.ofFloat(
                findViewById(R.id.FrameLayoutMain), "alpha", 0,1);
        action.setDuration(2000);
        //アニメーションの統合
        animatorSet.playSequentially(action);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                super.onAnimationEnd(anim);

                // Only here does the start button become usable: it is re-styled with enabled true
                // and made visible, and the root background turns from black to white.
                setButton(start_button,ID.SUB01_BUTTON_START,message[0],true);
                start_button.setVisibility(View.VISIBLE);
                LinearLayout layout_LinearLayoutMain = findViewById(R.id.LinearLayoutMain);
                layout_LinearLayoutMain.setBackgroundResource(R.color.white);
            }
        });
        animatorSet.start();

        // The image swap runs right after the start call, while the frame is still at alpha 0 from
        // the previous fade-out, so the change happens unseen and is then revealed by the fade-in.
        image1_imageview.setBackgroundResource(R.drawable.ic_main_title2);
    }

    /**
     * タイトルアニメーションを行います。<br>
     */
    private void setTitleAnimation3()
    {
        // Final fade-out of 1 second, started by the start button.
        AnimatorSet animatorSet = new AnimatorSet();

        //フェードアウトアニメーション設定
        ObjectAnimator action = ObjectAnimator.ofFloat(
                findViewById(R.id.FrameLayoutMain), "alpha", 1, 0);
        action.setDuration(1000);
        //アニメーションの統合
        animatorSet.playSequentially(action);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                super.onAnimationEnd(anim);

                // The result is sent only after the fade-out ends, so the caller gets RESULT_OK
                // with an empty Intent once the title has fully disappeared.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
        animatorSet.start();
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

        // The application object is cast to Common. Messages and the font must be loaded before
        // setControlText, which reads message[0] and Common's font.
        common           = (Common) getApplication();
        //表示メッセージの生成
        message          = common.GetMessage(Common.SUB01ACTIVITY);
        //フォントの生成
        common.GetFont();

        // Controls are bound first because setControlText works on these fields.
        initDisplayControl();

        setControlText();

    }

    private void clickButton()
    {
        // The fade-out starts first and the button is hidden right after, so a second tap cannot
        // start another fade-out.
        setTitleAnimation3();

        start_button.setVisibility(View.GONE);
    }

    /**
     * setBanner()
     *     ADMOB 表示処理 <br>
     * @param kinds 広告種別
     */
    private void setBanner(int kinds)
    {

        // The AdView from the layout only serves as a container; the banner actually shown is the
        // one Common builds from the default display and adds inside it.
        AdView container = findViewById(R.id.adView);

        //ディスプレイ情報を取得
        Display display;
        display = getWindowManager().getDefaultDisplay();

        adview = common.LoadBunner(display);

        container.addView(adview);

        AdRequest adRequest = new AdRequest.Builder().build();

        adview.loadAd(adRequest);

        // Of these callbacks, only onAdClosed does more than call super.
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
                // After the user returns from a tapped ad's overlay, the banner is hidden and
                // stays hidden on this screen.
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
            // Every step up to the banner sits inside one try, so a failure at any step is logged
            // and leaves the screen partly built instead of crashing.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sub01);

            /**************************************************
             * スクリーン常時点灯
             **************************************************/
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            /**************************************************
             * Home,レシーバ定義
             **************************************************/
            homereceiver = new HomeButtonReceiver();
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the system closes its dialogs, as with
            // the Home key. The receiver stays registered until onDestroy unregisters it.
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
        // super is not called, so the Back key does not close this screen; it is left through the
        // start button or the receiver.
        Log.i(TAG,"onBackPressed");
    }

    /**
     * onDestroy() <br>
     *     destroyメソッド <br>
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
            // 広告・タイマー解放
            //**************************************************
            if(adview != null){ adview.destroy(); }
            // Drops the pending 2-second title runnable so it cannot touch views after the screen
            // is gone.
            handler.removeCallbacksAndMessages(null);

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
            // Only the start button is routed; it is the only view this class gives this listener.
            if(v.getId() == R.id.button_start)
            {
                clickButton();
            }
        }
        catch(Exception ex)
        {
            Log.e("onClick",ex.getMessage());
        }
    }

// **************************************************
// Home処理
// **************************************************

    // ホームボタン＆画面ロックボタン押下検知用のレシーバ
    private class HomeButtonReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED, unlike the
            // start-button path.
            finish();
        }
    }
}
