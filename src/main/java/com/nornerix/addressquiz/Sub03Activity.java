/*
 * Shows a list of apps grouped under category headers and opens the store details page for the app
 * the user taps. onCreate sets the layout, keeps the screen on and registers a receiver that
 * finishes the screen on the system-dialog-close broadcast. It then calls createActivity, which
 * loads the shared Common application object and this screen's message array, sets the title and
 * builds the list. createListView turns each category index into a header row followed by one row
 * per display-order ID from a fixed table, and takes each row's name from getMessage. A tap goes
 * through onItemClick to clickListView, which maps the row ID to a store query and starts a view
 * intent.
 */
package com.nornerix.addressquiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Sub03Activity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Tag for the lifecycle info logs; the error logs use each method's name as their tag instead.
     */
    private final String TAG = "【Sub03Activity】";

    /****************************************/
    /*            画面部品                 　　*/
    /****************************************/
    private TextView title_textview = null;
    /**
     * Both views stay null until initDisplayControl runs inside createActivity, so anything that
     * touches them must come after that call.
     */
    private ListView application_listview = null;

    /****************************************/
    /*            クラス                   　*/
    /****************************************/
    private HomeButtonReceiver homereceiver = null;
    /**
     * The Application object cast to Common; it supplies the text sizes, the category names and
     * this screen's messages.
     */
    private Common common = null;

    /****************************************/
    /*            リスト関連                 */
    /****************************************/
    private String[] message = null;

    /**
     * Registered in onCreate for ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when
     * system dialogs are dismissed, for example on a Home key press, so this screen is finished
     * whenever that broadcast arrives.
     */
    private class HomeButtonReceiver extends BroadcastReceiver {
        //Homeボタン押下時の処理
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * findViewById searches the layout set in onCreate, so setContentView must run first or both
     * fields come back null and the later calls fail.
     */
    private void initDisplayControl(){
        /****************************************/
        /*           画面部品の取得                                                   */
        /****************************************/
        title_textview = findViewById(R.id.textview_title);
        application_listview = findViewById(R.id.listview_application);

    }

    /**
     * Uses message[0] with style kind 0, so createActivity must load message before this runs.
     */
    private void setControlText(){
        /****************************************/
        /*           テキストセット                                                   */
        /****************************************/
        setTextView(title_textview, 0, message[0], true);
    }

    /**
     * The blod flag is not read; text is always bold, and its size comes from Common by kind.
     */
    private void setTextView(TextView set_textview, int kind, String word, boolean blod){
        //Taxtの設定
        set_textview.setText(word);
        //Textサイズの設定
        set_textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(kind));
        //Textフォントの設定（常に太字）
        set_textview.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        //Text色の設定
        set_textview.setTextColor(getTextColor(kind));
    }

    /**
     * Delegates to Common, so common must be set before any text is styled; setTextView applies
     * the returned value in dip units.
     */
    private int getTextSize(int kind){
        return common.GetTextSizeSub03(kind);
    }

    /**
     * Every kind currently gets the same white color.
     */
    private int getTextColor(int kind){
        return Color.WHITE;
    }

    /**
     * Each table holds the display-order IDs for one category, in the order they appear under its
     * header; createListView picks the table by category index, 0 for this one, and the same ID
     * later selects the row's name and its store query.
     */
    private List<Integer> getCrosswordTable(){
        return Arrays.asList(23,18,12,13,14,27);
    }

    /**
     * Table for category index 1, seven rows.
     */
    private List<Integer> getPazzleQuizTable(){
        return Arrays.asList(22,24,15,19,25,26,20);
    }

    /**
     * Table for category index 2, two rows.
     */
    private List<Integer> getClockTable(){
        return Arrays.asList(7,10);
    }

    private List<Integer> getYouTubeTable(){
        return Arrays.asList(17,21);
    }

    /**
     * Table for category index 4; the IDs need not be in ascending order, since list order follows
     * this table.
     */
    private List<Integer> getCalculatorTable(){
        return Arrays.asList(16,11,4);
    }

    private List<Integer> getCalenderTable(){
        return Arrays.asList(2,3);
    }

    /**
     * Table for category index 6, a single row.
     */
    private List<Integer> getPedometerTable(){
        return Arrays.asList(0);
    }

    private List<Integer> getOtherTable(){
        return Arrays.asList(6,5);
    }

    //表示順に対応するアプリ名（message[2]以降）を取得
    private String getMessage(int DispOrder){
        // Each branch returns message[DispOrder + 2], because message[0] is the title and the app
        // names begin at index 2; for example DispOrder 23 returns message[25]. The array must
        // hold at least 30 entries for order 27 to resolve.
        if(DispOrder==0){
            return message[2];
        }else if(DispOrder==1){
            return message[3];
        }else if(DispOrder==2){
            return message[4];
        }else if(DispOrder==3){
            return message[5];
        }else if(DispOrder==4){
            return message[6];
        }else if(DispOrder==5){
            return message[7];
        }else if(DispOrder==6){
            return message[8];
        }else if(DispOrder==7){
            return message[9];
        }else if(DispOrder==8){
            return message[10];
        }else if(DispOrder==9){
            return message[11];
        }else if(DispOrder==10){
            return message[12];
        }else if(DispOrder==11){
            return message[13];
        }else if(DispOrder==12){
            return message[14];
        }else if(DispOrder==13){
            return message[15];
        }else if(DispOrder==14){
            return message[16];
        }else if(DispOrder==15){
            return message[17];
        }else if(DispOrder==16){
            return message[18];
        }else if(DispOrder==17){
            return message[19];
        }else if(DispOrder==18){
            return message[20];
        }else if(DispOrder==19){
            return message[21];
        }else if(DispOrder==20){
            return message[22];
        }else if(DispOrder==21){
            return message[23];
        }else if(DispOrder==22){
            return message[24];
        }else if(DispOrder==23){
            return message[25];
        }else if(DispOrder==24){
            return message[26];
        }else if(DispOrder==25){
            return message[27];
        }else if(DispOrder==26){
            return message[28];
        }else if(DispOrder==27){
            return message[29];
        }else{
            // Any order outside 0 to 27 gives a blank row name instead of an exception.
            return "";
        }
    }
    /**
     * Builds the flat row list in one pass: for category i it adds a header row built with i and
     * -1, then app rows built with -1 and each ID from that category's table. For i = 2 that gives
     * a header followed by rows for IDs 7 and 10.
     */
    private void createListView(){

        /****************************************/
        /*           リスト作成                                                          */
        /****************************************/
        ArrayList<ApplicationList> lists = new ArrayList<ApplicationList>();
        // The number of headers comes from Common, while the table branches below cover indexes 0
        // to 7.
        String[] CategoryList = common.GetCategoryList();

        // Reused across the loop; each matching branch replaces it with the current category's
        // table.
        List<Integer> ListTable= null;
        for(int i=0; i< CategoryList.length ;i++){

            lists.add(new ApplicationList(i,-1, CategoryList[i],null));

            if(i==0){
                ListTable = getCrosswordTable();
            }else if(i==1) {
                ListTable=getPazzleQuizTable();
            }else if(i==2){
                ListTable = getClockTable();
            }else if(i==3) {
                ListTable = getYouTubeTable();
            }else if(i==4) {
                ListTable = getCalculatorTable();
            }else if(i==5) {
                ListTable = getCalenderTable();
            }else if(i==6) {
                ListTable = getPedometerTable();
            }else if(i==7) {
                ListTable = getOtherTable();
            }

            // The DispOrder value serves both as the row's ID and as the key for its display name.
            for(Integer DispOrder:ListTable){
                lists.add(new ApplicationList(-1,DispOrder,getMessage(DispOrder),null));
            }
        }
        // The adapter keeps the rows in insertion order, so a list position equals the index in
        // lists, which clickListView relies on when it calls getItem(position).
        ApplicationListAdapter app_adapter = new ApplicationListAdapter(this,lists);

        application_listview.setAdapter(app_adapter);
        // Taps are handled by this activity's onItemClick.
        application_listview.setOnItemClickListener(this);
    }

    private void createActivity(){
        /****************************************/
        /*           　アクションバー　                 　　                         　　*/
        /****************************************/
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        // The theme must supply a support action bar here, since the returned bar is used
        // directly.
        actionbar.hide();                       //アクションバーを隠す

        /****************************************/
        /*           共通クラスの取得                                              　　*/
        /****************************************/
        common=(Common)this.getApplication();   //共通クラスの取得
        // Index 0 of the returned array is the title and indexes 2 to 29 are the app names by
        // display order.
        message = common.GetMessage(Common.SUB03ACTIVITY);

        /****************************************/
        /*           画面部品初期化                                               　　*/
        /****************************************/
        initDisplayControl();

        /****************************************/
        /*           ボタンにラベルを表示                                       　　*/
        /****************************************/
        setControlText();

        /****************************************/
        /*           リストの作成                                                 　　*/
        /****************************************/
        createListView();
    }

    /**
     * The row's getID value selects the store package; a header row (-1) opens nothing, and any
     * other ID without its own branch falls through to the final else.
     */
    private void clickListView(int position){
        // The row at the tapped position supplies the ID that decides which store page opens.
        int GetMessageID=0;
        //アプリリストの選択行からアプリIDを取得
        GetMessageID=((ApplicationList)application_listview.getAdapter().getItem(position)).getID();
        // Header rows have nothing to open, so the tap is ignored.
        if(GetMessageID==-1){
            return;
        }

        String StoreQuery="";

        // Each known ID maps to exactly one store query string.
        if(GetMessageID==0){
            StoreQuery = "id=example.com.sample";
        }else if(GetMessageID==3){
            StoreQuery = "id=example.com.calendar2";
        }else if(GetMessageID==4){
            StoreQuery = "id=example.com.datecalc";
        }else if(GetMessageID==5){
            StoreQuery = "id=example.com.wallet";
        }else if(GetMessageID==6){
            StoreQuery = "id=example.com.address";
        }else if(GetMessageID==7){
            StoreQuery = "id=example.com.worldclock";
        }else if(GetMessageID==8){
            StoreQuery = "id=example.com.english";
        }else if(GetMessageID==9){
            StoreQuery = "id=example.com.english_h";
        }else if(GetMessageID==10){
            StoreQuery = "id=example.com.stopwatch";
        }else if(GetMessageID==11){
            StoreQuery = "id=example.com.shoppingcalc";
        }else if(GetMessageID==12){
            StoreQuery = "id=example.com.crossword_bb";
        }else if(GetMessageID==13){
            StoreQuery = "id=example.com.crossword_2017";
        }else if(GetMessageID==14){
            StoreQuery = "id=example.com.crossword_2016";
        }else if(GetMessageID==15){
            StoreQuery = "id=example.com.dramaquiz";
        }else if(GetMessageID==16){
            StoreQuery = "id=example.com.agecomparelist";
        }else if(GetMessageID==17){
            StoreQuery = "id=example.com.tietube";
        }else if(GetMessageID==18){
            StoreQuery = "id=example.com.crossword_2019";
        }else if(GetMessageID==19){
            StoreQuery = "id=example.com.who_are_you1";
        }else if(GetMessageID==20){
            StoreQuery = "id=example.com.musicquiz";
        }else if(GetMessageID==21){
            StoreQuery = "id=example.com.namonakiuta";
        }else if(GetMessageID==22){
            StoreQuery = "id=example.com.addressquiz";
        }else if(GetMessageID==23){
            StoreQuery = "id=example.com.crossword_2020";
        }else if(GetMessageID==24){
            StoreQuery = "id=example.com.addressquiz2";
        }else if(GetMessageID==25){
            StoreQuery = "id=example.com.who_are_you2";
        }else if(GetMessageID==26){
            StoreQuery = "id=example.com.two_one1";
        }else if(GetMessageID==27){
            StoreQuery = "id=example.com.crossword_sp";
        }else{
            StoreQuery = "id=example.com.calendar";
        }
        //英語版の場合
        if(!Locale.getDefault().getCountry().equals("JP")){
            StoreQuery = StoreQuery + "&hl=en";
        }

        // The query becomes the details page URL, and ACTION_VIEW lets the system choose an app
        // that can show it.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?"+ StoreQuery);
        // If no app can handle the intent, startActivity throws ActivityNotFoundException, which
        // onItemClick's catch logs.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /********************************/
    /*     public Functon           */
    /********************************/
    /*
    *         ●   onCreate
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.i(TAG,"onCreate");
        try {
            super.onCreate(savedInstanceState);
            //スクリーンON状態を継続
            setContentView(R.layout.activity_sub03);
            // Keeps the display on while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            homereceiver = new HomeButtonReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Registered here and unregistered in onDestroy; the two calls must stay paired.
            registerReceiver(homereceiver, filter);

            /****************************************/
            /*           データの初期化                                              　　*/
            /****************************************/
            createActivity();
        }
        catch(Exception e){
            // A failure anywhere in setup is only logged, so the screen can remain partly built.
            Log.e("onCreate",e.getMessage());
        }
    }

    /*
    *         ●   onBackPressed
    */
    @Override
    public void onBackPressed(){
        Log.i(TAG,"onBackPressed");
        // Back simply finishes the activity.
        try {
            /****************************************/
            /*           画面を閉じる                                                 　　*/
            /****************************************/
            finish();
        }
        catch(Exception e){
            Log.e("onBackPressed",e.getMessage());
        }
        return;
    }

    /*
    *         ●   onDestroy
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG,"onDestroy");
        try {
            // Releases the receiver registered in onCreate before the activity is destroyed.
            unregisterReceiver(homereceiver);
            finish();
            super.onDestroy();
        }catch(Exception e){
            Log.e("onDestroy",e.getMessage());
        }
    }

    /*
    *         ●   リストクリック（onItemClick）
    */
    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
        Log.i(TAG,"onItemClick");
        // Exceptions from a tap, including a failed store launch, are logged instead of crashing
        // the app.
        try{
            //クリックしたアプリのストアページを表示
            clickListView(position);
        }
        catch(Exception e){
            Log.e("onItemClick",e.getMessage());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen the same way Back does; every other item goes to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:// アクションバーの戻るボタンが押された
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
