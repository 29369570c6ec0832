/*
 * Acts as the app-wide shared object that every screen reaches through the Application instance,
 * holding quiz data, settings, icons, ad state and small UI helpers. Settings are string pairs in
 * a private SharedPreferences store that is opened lazily, with built-in defaults for a few keys,
 * while a separate appendable text file in app storage keeps a comma-separated list of record ids.
 * GetCsvFileData() reads the SJIS "data.csv" asset into ten id-ordered maps, one per kind 0-9, and
 * flags each record whose id appears in that backup list, so the backup file should be written
 * before the data is loaded. Icons are Base64 images from "icon.csv" and must be loaded with
 * LoadIconDataData() before GetIconData() can find any. The rest are stateless lookups (text
 * sizes, messages, group names) plus ad, vibration and bitmap helpers.
 */
package com.nornerix.addressquiz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.TreeMap;

public class Common extends Application {

    //private
    private final String TAG = "【Common】";

    //Value
    private SharedPreferences dataStore = null;
    /**
     * Stays the default typeface with style 0 until GetFont() replaces it with the asset font.
     */
    private Typeface fontfamily = Typeface.DEFAULT;
    private int fontstyle = 0;
    /**
     * One map per kind constant, keyed by the record id in the first CSV column; a TreeMap keeps
     * iteration in ascending id order.
     */
    private TreeMap<Integer, DataInfo> datainfolistA = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistK = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistS = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistT = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistN = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistH = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistM = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistY = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistR = new TreeMap<Integer, DataInfo>();
    private TreeMap<Integer, DataInfo> datainfolistW = new TreeMap<Integer, DataInfo>();
    /**
     * The record currently picked by a screen, passed to the next screen through
     * SetDataInfo/GetDataInfo; null until first set.
     */
    private DataInfo datainfo = null;
    /**
     * Icon name from the first CSV column mapped to the Base64 image text from the second.
     */
    private TreeMap<String, String> iconlist = new TreeMap<String, String>();
    /**
     * Ids parsed from the backup file during GetCsvFileData(), used only to set each record's last
     * constructor flag.
     */
    private ArrayList<Integer> backupinfo = null;
    /**
     * -1 means no position has been stored yet.
     */
    private int selectposition = -1;
    /**
     * Call counter compared against the number passed to ShowInterstitial; starts at 0.
     */
    private int interstitialcount = 0;
    private AdRequest request = null;
    private InterstitialAd interstitial = null;

    //Const
    public static final int BANNER_ADMOB = 1;
    /**
     * Screen indices 0 to 4 match, in order, the message arrays that GetMessage collects, so they
     * can be passed to it directly.
     */
    public static final int MAINACTIVETY = 0;
    public static final int SUB01ACTIVITY = 1;
    public static final int SUB02ACTIVITY = 2;
    public static final int SUB03ACTIVITY = 3;
    public static final int MESSAGEDIALOG = 4;
    public static final int APPLICATION = 100;

    /**
     * Kind values match the group number in the second column of data.csv, and each value is also
     * the index of its label in TAB_VALUE.
     */
    public static final int KIND_A = 0;
    public static final int KIND_K = 1;
    public static final int KIND_S = 2;
    public static final int KIND_T = 3;
    public static final int KIND_N = 4;
    public static final int KIND_H = 5;
    public static final int KIND_M = 6;
    public static final int KIND_Y = 7;
    public static final int KIND_R = 8;
    public static final int KIND_W = 9;
    public static String[] TAB_VALUE = {"あ","か","さ","た","な","は","ま","や","ら","わ"};

    public static final int ICON_GRP_0 = 0;
    public static final int ICON_GRP_1 = 1;
    public static final int ICON_GRP_2 = 2;
    public static final int ICON_GRP_3 = 3;
    public static final int ICON_GRP_4 = 4;
    public static final int ICON_GRP_5 = 5;
    public static final int ICON_GRP_6 = 6;
    public static final int ICON_GRP_7 = 7;
    public static final int ICON_GRP_8 = 8;
    public static final int ICON_GRP_9 = 9;
    public static final int ICON_GRP_10 = 10;
    public static final int ICON_HINT1 = 11;
    public static final int ICON_HINT2 = 12;
    public static final int ICON_GIVEUP = 13;
    public static final int ICON_APP = 14;
    public static final int ICON_YES = 15;
    public static final int ICON_NO = 16;
    public static final int ICON_STATE = 17;
    public static final int ICON_NEXT = 18;

    public static final int SWIPE_MIN_DISTANCE = 50;
    public static final int SWIPE_MAX_OFF_PATH = 250;
    public static final int SWIPE_THRESHOLD_VELOCITY = 200;
    public static final int SWIPE_MOVE_NONE = 0;
    public static final int SWIPE_MOVE_LEFT = 1;
    public static final int SWIPE_MOVE_RIGHT = 2;

    public void InitSharedPreferences(){
        Log.i(TAG,"InitSharedPreferences");
        // MODE_PRIVATE keeps the "DataStore" preferences file readable only by this app.
        dataStore = getSharedPreferences("DataStore", Context.MODE_PRIVATE);
    }

    public void SaveStoreData(String key, String value){
        Log.i(TAG,"SaveStoreData");
        if(dataStore == null){ InitSharedPreferences(); }
        SharedPreferences.Editor editor = dataStore.edit();
        editor.putString(key,value);
        // commit() writes synchronously, so the value is on disk when this method returns; its
        // boolean result is ignored.
        editor.commit();
    }

    public String LoadStoreData(String key){
        Log.i(TAG,"LoadStoreData");
        String result = "";
        if(dataStore == null){ InitSharedPreferences(); }
        // "Nothing" marks a missing key; a stored "Nothing" or an empty string is handled exactly
        // like a missing key.
        result = dataStore.getString(key, "Nothing");
        if(result.equals("Nothing") || result.equals("")){
            // Example: on a fresh install LoadStoreData("point") returns "500", "tabindex" returns
            // "0", and any key not listed here returns "".
            if(key.equals("fontvalue") || key.equals("tabindex")){
                result = "0";
            }else if(key.equals("complete")){
                // Ten flags, one per kind, with only the first set; GetNextStateInfo turns them
                // into indices 0 to 9.
                result = "true,false,false,false,false,false,false,false,false,false";
            }else if(key.equals("point")){
                result = "500";
            }else{
                result = "";
            }
        }
        return result;
    }

    public void AddBackupInfo(String str){
        Log.i(TAG,"AddBackupInfo");
        //Backup用情報ファイル作成
        FileOutputStream outStream = null;
        try {
            // MODE_APPEND adds to the end of the file, and no line break is written, so the caller
            // decides how the appended text is split into lines.
            outStream = getApplicationContext().openFileOutput("backupinfo.txt", Context.MODE_APPEND);
            outStream.write(str.getBytes());
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void DeleteBackupInfo(){
        Log.i(TAG,"DeleteBackupInfo");
        //Backup用情報ファイル削除
        boolean b = getApplicationContext().deleteFile("backupinfo.txt");
        if (!b) {
            Log.e(TAG,"Backup情報ファイルが削除できませんでした");
        }
    }

    public ArrayList<String> ReadBackupInfo(){
        Log.i(TAG,"ReadBackupInfo");
        ArrayList<String> infolist = new ArrayList<String>();
        //Backup用情報ファイル読み込み
        FileInputStream inStream = null;
        BufferedReader reader = null;
        try {
            // A missing file throws FileNotFoundException, an IOException, so the method then
            // returns an empty list.
            inStream = getApplicationContext().openFileInput("backupinfo.txt");
            reader = new BufferedReader(new InputStreamReader(inStream,"UTF-8"));
            //データを１行ずつ読み込み、空行以外を保持する
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped, so index 0 of the result is the first non-empty line of
                // the file.
                if(!line.equals("")) {
                    infolist.add(line);
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return infolist;
    }

    public ArrayList<Integer> GetBackupInfo(){
        Log.i(TAG,"GetBackupInfo");
        ArrayList<Integer> result = new ArrayList<Integer>();
        ArrayList<String> infolist = ReadBackupInfo();
        String[] getdata = {};
        // Only the first line is parsed. Example: "12,5,40" gives [12, 5, 40]; "12,5," gives [12,
        // 5] because split drops trailing empty fields; a non-numeric field throws
        // NumberFormatException to the caller.
        if(infolist.size() > 0) {
            getdata = infolist.get(0).split(",");
            for (int i = 0; i < getdata.length; i++) {
                result.add(Integer.valueOf(getdata[i]));
            }
        }
        return result;
    }

    /**
     * clm 1 takes the third column as the value and any other clm takes the second; only rows with
     * exactly three fields are kept, and a repeated key keeps the last row's value.
     */
    public TreeMap<String,String> GetCsvFileData(String filename,int clm){
        Log.i(TAG,String.format("GetCsvFileData(%s)",filename));
        String[] getdata = {};
        String str = "";
        TreeMap<String, String> result = new TreeMap<String, String>();
        try{
            InputStream inStream = this.getAssets().open(filename);
            // Assets are decoded as Shift_JIS, so the CSV files must be saved in that encoding.
            InputStreamReader streemReader = new InputStreamReader(inStream,"SJIS");
            BufferedReader bufferReader = new BufferedReader(streemReader);
            while((str = bufferReader.readLine())!= null){
                getdata = str.split(",");
                if(getdata.length == 3) {
                    result.put(getdata[0], (clm == 1 ? getdata[2] : getdata[1]));
                }
            }
            bufferReader.close();
        }catch(IOException e){
            e.printStackTrace();
        }
        return result;
    }

    public void GetCsvFileData(){
        Log.i(TAG,"GetCsvFileData");
        String[] getdata = {};
        String str = "";
        try{
            //データファイルの内容をグループ別にTreeMapへ読込む
            InputStream inStream = this.getAssets().open("data.csv");
            InputStreamReader streemReader = new InputStreamReader(inStream,"SJIS");
            BufferedReader bufferReader = new BufferedReader(streemReader);
            // The backup list is read before any row, so each record's final argument says whether
            // its id was found in that list.
            backupinfo = GetBackupInfo();
            while((str = bufferReader.readLine())!= null){
                // Every row needs at least ten fields with integers in the first three; otherwise
                // an unchecked exception leaves this method and the rows after it are not read.
                getdata = str.split(",");
                DataInfo di = new DataInfo(
                        Integer.valueOf(getdata[0]),Integer.valueOf(getdata[1]),Integer.valueOf(getdata[2]),getdata[3],getdata[4],
                        getdata[5],getdata[6],getdata[7],getdata[8],getdata[9],backupinfo.contains(Integer.valueOf(getdata[0])));
                // grp is unboxed for the comparisons below; a group outside 0 to 9 matches no
                // branch and the row is dropped.
                Integer grp = Integer.valueOf(getdata[1]);
                if (grp == KIND_A){
                    datainfolistA.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_K){
                    datainfolistK.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_S){
                    datainfolistS.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_T){
                    datainfolistT.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_N){
                    datainfolistN.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_H){
                    datainfolistH.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_M){
                    datainfolistM.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_Y){
                    datainfolistY.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_R){
                    datainfolistR.put(Integer.valueOf(getdata[0]), di);
                }else if(grp == KIND_W){
                    datainfolistW.put(Integer.valueOf(getdata[0]), di);
                }
            }
            bufferReader.close();
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    public void LoadIconDataData(){
        Log.i(TAG,"LoadIconDataData");
        // Replaces the whole icon map, so calling it again reloads from the asset rather than
        // adding to it.
        iconlist = GetCsvFileData("icon.csv",0);
    }

    public Drawable GetIconData(String name){
        Log.i(TAG,"GetIconData");
        Drawable result = null;
        if(iconlist.containsKey(name)) {
            // Names not in the map give null; text that decodes to bytes which are not an image
            // makes decodeByteArray return null.
            byte[] blobData = Base64.decode(iconlist.get(name), Base64.DEFAULT);
            result = new BitmapDrawable(BitmapFactory.decodeByteArray(blobData, 0, blobData.length));
        }
        return result;
    }

    /**
     * Returns the stored map itself, so a caller that changes it changes Common's data; an unknown
     * group gets a new empty map.
     */
    public TreeMap<Integer, DataInfo> GetDataInfoList(int group){
        Log.i(TAG,"GetDataInfoList");
        TreeMap<Integer, DataInfo> result = new TreeMap<Integer, DataInfo>();
        if(group == KIND_A){
            result = datainfolistA;
        }else if(group == KIND_K){
            result = datainfolistK;
        }else if(group == KIND_S){
            result = datainfolistS;
        }else if(group == KIND_T){
            result = datainfolistT;
        }else if(group == KIND_N){
            result = datainfolistN;
        }else if(group == KIND_H){
            result = datainfolistH;
        }else if(group == KIND_M){
            result = datainfolistM;
        }else if(group == KIND_Y){
            result = datainfolistY;
        }else if(group == KIND_R){
            result = datainfolistR;
        }else if(group == KIND_W){
            result = datainfolistW;
        }
        return result;
    }

    public void SetDataInfo(DataInfo data){
        Log.i(TAG,"SetDataInfo");
        datainfo = data;
    }

    public DataInfo GetDataInfo(){
        Log.i(TAG,"GetDataInfo");
        return datainfo;
    }

    /**
     * Valid indexes are 0 to 10; any other value throws ArrayIndexOutOfBoundsException.
     */
    public String GetGroupValue(int index){
        Log.i(TAG,"GetGroupValue");
        String[] Group = {
                "歴史・政治","俳優","女優","歌手(ｱｰﾃｨｽﾄ)","お笑い","ｽﾎﾟｰﾂ","ﾀﾚﾝﾄ・ﾓﾃﾞﾙ・ｱｲﾄﾞﾙ","ｸﾞﾙｰﾌﾟ","海外","ｱﾆﾒ","その他"
        };
        return Group[index];
    }

    public void SetSelectPosition(int position){
        Log.i(TAG,"SetSelectPosition");
        selectposition = position;
    }

    public int GetSelectPosition(){
        Log.i(TAG,"GetSelectPosition");
        return selectposition;
    }

    /**
     * Sums the sizes of all kinds before p, which gives the start of kind p when the kinds are
     * laid end to end in order. Example: with 5 records in A and 8 in K, GetOffset(KIND_S) is 13
     * and GetOffset(KIND_A) is 0; any p above 9 gives the same as 9.
     */
    public int GetOffset(int p) {
        Log.i(TAG,"GetOffset");
        int result = 0;
        if(p >= KIND_K){ result += GetDataInfoList(KIND_A).size();}
        if(p >= KIND_S){ result += GetDataInfoList(KIND_K).size();}
        if(p >= KIND_T){ result += GetDataInfoList(KIND_S).size();}
        if(p >= KIND_N){ result += GetDataInfoList(KIND_T).size();}
        if(p >= KIND_H){ result += GetDataInfoList(KIND_N).size();}
        if(p >= KIND_M){ result += GetDataInfoList(KIND_H).size();}
        if(p >= KIND_Y){ result += GetDataInfoList(KIND_M).size();}
        if(p >= KIND_R){ result += GetDataInfoList(KIND_Y).size();}
        if(p >= KIND_W){ result += GetDataInfoList(KIND_R).size();}
        return result;
    }

    /**
     * Maps each comma-separated position to a flag; Boolean.valueOf gives true only for "true" in
     * any case, so any other text becomes false.
     */
    public TreeMap<Integer, Boolean> GetNextStateInfo(){
        Log.i(TAG,"GetNextStateInfo");
        TreeMap<Integer, Boolean> result = new TreeMap<Integer, Boolean>();
        String str = LoadStoreData("complete");
        String[] getdata = str.split(",");
        for (int i = 0; i < getdata.length; i++) {
            result.put(i, Boolean.valueOf(getdata[i]));
        }
        return result;
    }

    /**
     * Adds p, which may be negative, to the stored total and saves the sum with no clamping.
     * Example: on a fresh install the total is 500, so ControlPointValue(-30) stores and returns
     * 470; an unreadable stored value counts as 0.
     */
    public int ControlPointValue(int p){
        Log.i(TAG,"ControlPointValue");
        int result = 0;
        try{
            result = Integer.valueOf(LoadStoreData("point"));
        }catch (Exception e){
            result = 0;
        }
        result += p;
        SaveStoreData("point",String.valueOf(result));
        return result;
    }

    /**
     * num must be 0 to 4 (the screen constants); anything else throws IndexOutOfBoundsException.
     * The array returned is the shared one held by MessageDefine.
     */
    public String[] GetMessage(int num){
        Log.i(TAG,"GetMessage");
        String[] result = null;
        ArrayList<String[]> list = new ArrayList<String[]>();
        list.add(MessageDefine.mainMessageJpn);
        list.add(MessageDefine.sub01MessageJpn);
        list.add(MessageDefine.sub02MessageJpn);
        list.add(MessageDefine.sub03MessageJpn);
        list.add(MessageDefine.dialogMessageJpn);
        result = list.get(num);
        return result;
    }

    public String[] GetCategoryList(){
        Log.i(TAG,"GetCategoryList");
        return MessageDefine.CategoryListJpn;
    }

    /**
     * Only the typeface from the asset font remains in fontfamily when this returns, with style 0
     * (Typeface.NORMAL); call it before GetFontFamily to get that font.
     */
    public void GetFont(){
        Log.i(TAG,"GetFont");
        fontfamily = Typeface.DEFAULT;
        fontfamily = Typeface.MONOSPACE;
        fontfamily = Typeface.createFromAsset(getAssets(),"mplus-2c-regular.ttf");
        fontstyle = 0;
    }

    public Typeface GetFontFamily(){
        Log.i(TAG,"GetFontFamily");
        return fontfamily;
    }

    public int GetFontStyle(){
        Log.i(TAG,"GetFontStyle");
        return fontstyle;
    }

    /**
     * Unlisted kind values give 0.
     */
    public int GetTextSizeMain(int kind){
        Log.i(TAG,"GetTextSizeMain");
        int result = 0;
        if (kind == ID.MAIN_TEXT_HEADER || kind == ID.MAIN_TEXT_INPUT){
            result = 16;
        }else if (kind == ID.MAIN_TEXT_COMMENT){
            result = 14;
        }else if (kind == ID.MAIN_TEXT_GROUP){
            result = 18;
        }else if (kind == ID.MAIN_TEXT_ITEM){
            result = 22;
        }
        return result;
    }

    public int GetTextSizeSub01(int kind){
        Log.i(TAG,"GetTextSizeSub01");
        int result = 0;
        if (kind == ID.SUB01_BUTTON_START){
            result = 20;
        }
        return result;
    }

    public int GetTextSizeSub02(int kind){
        Log.i(TAG,"GetTextSizeSub02");
        int result = 0;
        if (kind == ID.SUB02_TEXT_HEADER){
            result = 18;
        }else if (kind == ID.SUB02_TEXT_COMMENT){
            result = 12;
        }else if (kind == ID.SUB02_BUTTON_TAB1 || kind == ID.SUB02_BUTTON_TAB2 || kind == ID.SUB02_BUTTON_TAB3 || kind == ID.SUB02_LIST_GROUP){
            result = 16;
        }else if (kind == ID.SUB02_LIST_VALUE){
            result = 20;
        }
        return result;
    }

    public int GetTextSizeSub03(int kind){
        Log.i(TAG,"GetTextSizeSub03");
        int result = 0;
        if (kind == ID.SUB03_TEXT_TITLE || kind == ID.SUB03_TEXT_VALUE){
            result = 16;
        }else if (kind == ID.SUB03_TEXT_CATEGORY){
            result = 20;
        }
        return result;
    }

    public int GetTextSizeDialog(int kind){
        Log.i(TAG,"GetTextSizeDialog");
        int result = 0;
        // DIALOG_TEXT_HINTTITLE shares the value of DIALOG_TEXT_ANSSUB, so the first branch
        // catches it and the second branch applies only to DIALOG_TEXT_HINTMSG.
        if (kind == ID.DIALOG_TEXT_ANSMAIN || kind == ID.DIALOG_TEXT_ANSSUB){
            result = 18;
        }else if (kind == ID.DIALOG_TEXT_HINTTITLE || kind == ID.DIALOG_TEXT_HINTMSG){
            result = 16;
        }
        return result;
    }

    public AdView LoadBunner(Display display){
        Log.i(TAG,"LoadBunner");
        //Bannerの作成
        AdView bunner = new AdView(this);

        //Bannerの広告を読み込むためのIDをセットする
        bunner.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Pixel width divided by density gives the width in dp that the adaptive size expects.
        // Example: 1080 px at density 2.625 is 411.43, which the cast truncates to 411.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        //画面幅(dp)に合わせたアダプティブバナーのサイズを設定する
        bunner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,(int) (outMetrics.widthPixels / density)));

        return bunner;
    }

    public void InitInterstitial(){
        Log.i(TAG,"InitInterstitial");
        // Builds its own local request for this load; the field with the same name is not touched
        // here.
        AdRequest request = new AdRequest.Builder().build();
        // Loading is asynchronous, so interstitial stays null until onAdLoaded runs, and a
        // ShowInterstitial call before then shows nothing.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), request,
        new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                Log.i(TAG,"onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG,loadAdError.getMessage());
                // Clearing on failure keeps ShowInterstitial from showing an ad from an earlier
                // load.
                interstitial = null;
            }
        });
    }

    /**
     * number 0 turns ads off. Otherwise the counter, starting at 0, rises by one per call until it
     * equals number. Example with 3: calls 1-3 raise it to 3, call 4 shows and resets it to 1, and
     * call 7 shows next. The reset happens even if no ad was loaded, so that turn is skipped.
     */
    public void ShowInterstitial(int number,Activity activity){
        Log.i(TAG,"ShowInterstitial");
        try {
            if (number != 0 ) {
                if (interstitialcount == number) {
                    if (interstitial != null) {
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Release the shown ad so it isn't shown a second time.
                                interstitial = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        interstitial.show(activity);
                    }
                    interstitialcount = 1;
                } else {
                    interstitialcount++;
                }
            }
        } catch (Exception e){
            // Any exception from the show path is only logged, so a failed ad never interrupts the
            // calling screen.
            Log.d("debug", "Interstitial ad was not ready to be shown...... ");
        }
    }

    /**
     * time is the vibration length in milliseconds; API 26 and later use a one-shot
     * VibrationEffect at default strength, and older versions use the older vibrate(long) call.
     */
    public void SetVibrate(int time){
        Log.i(TAG,"SetVibrate");
        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(time);
        }
    }

    @SuppressWarnings("deprecation")
    public Drawable GetDrawableData(int resourceid) {
        Log.i(TAG,"GetDrawableData");
        Drawable result = null;
        // API 22 and later go through ContextCompat; older versions use the deprecated Resources
        // call.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            result = ContextCompat.getDrawable(this,resourceid);
        } else {
            result = getResources().getDrawable(resourceid);
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public Bitmap CreateBitmap(Display display, int id){
        Log.i(TAG,"CreateBitmap");
        Point size = new Point();
        int width = 0;
        // API 14 and later read the width through getSize; older versions use the deprecated
        // getWidth.
        if(android.os.Build.VERSION.SDK_INT > 13){
            display.getSize(size);
            width = size.x;
        }else{
            //fall back
            width = display.getWidth();
        }

        // Scales the image to the screen width while keeping its aspect ratio. Example: a 400x200
        // image on a 1080 px wide screen becomes 1080x540, since 200*1080/400 = 540; multiplying
        // before dividing keeps integer precision, and false turns off filtering.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), id);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                width,
                bitmap.getHeight() * width / bitmap.getWidth(),
                false);
        return resizedBitmap;
    }

    @SuppressWarnings("deprecation")
    public Drawable ConvertBitmapDrawable(Context context,Bitmap b){
        Log.i(TAG,"ConvertBitmapDrawable");
        BitmapDrawable result = null;
        // The Resources-aware constructor sets the drawable's density from the given context; the
        // older constructor is used only up to API 15.
        if(Build.VERSION.SDK_INT > 15) {
            result  = new BitmapDrawable(context.getResources(), b);
        }else{
            result = new BitmapDrawable(b);
        }
        return result ;
    }


    /**
     * Type erasure makes this cast a no-op at run time, so a wrong type shows up as a
     * ClassCastException where the caller uses the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public static <T> T AutoCast(Object object) {
        return (T) object;
    }

}
