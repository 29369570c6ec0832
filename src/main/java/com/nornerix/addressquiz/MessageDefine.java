/*
 * Holds the fixed Japanese text shown by the app, grouped by screen: dialog prompts, the main quiz
 * screen, the start sheet, the phone-book sheet and the app-list sheet. Each group is also packed
 * into a public String array whose index equals the two-digit suffix of the constant, so callers
 * can pick text by position. The dialog and app-list constants are private and can only be reached
 * through those arrays, while the main and sub-screen constants can also be read by name. The
 * private constructor means the class is never instantiated and serves only as a static holder.
 */
package com.nornerix.addressquiz;

/**
 * システムメッセージ定義
 */
public class MessageDefine {

    /**
     * ダイアログメッセージ
     *
     */
    private static final String dialogMessageJpn00 = "確認メッセージ";
    /**
     * Read through dialogMessageJpn, where the position matches the suffix: dialogMessageJpn[1] is
     * the yes label and dialogMessageJpn[4] is the cancel label.
     */
    private static final String dialogMessageJpn01 = "はい";
    private static final String dialogMessageJpn02 = "いいえ";
    private static final String dialogMessageJpn03 = "OK";
    private static final String dialogMessageJpn04 = "キャンセル";
    private static final String dialogMessageJpn05 = "ヒントを確認してね!";
    /**
     * The point costs in this prompt and the next are only wording. Editing the numbers here
     * changes what the user reads, not any amount the code charges.
     */
    private static final String dialogMessageJpn06 = "100ﾎﾟｲﾝﾄ消費してしてヒントを表示しますか?";
    private static final String dialogMessageJpn07 = "200ﾎﾟｲﾝﾄ消費して正解を表示しますか?";
    private static final String dialogMessageJpn08 = "ヒント1";
    private static final String dialogMessageJpn09 = "ヒント2";
    /**
     * This is the only dialog string with a %s placeholder, so it needs String.format with one
     * argument. For example, String.format(dialogMessageJpn[10], "あ") fills the brackets with
     * "あ行". Showing the raw string leaves the literal %s in the text.
     */
    private static final String dialogMessageJpn10 = "200ﾎﾟｲﾝﾄ消費して「%s行」の問題を表示しますか?";
    /**
     * Index 11 is the last dialog entry. A new dialog string must be added both as a constant and
     * at the end of dialogMessageJpn to keep every existing index stable.
     */
    private static final String dialogMessageJpn11 = "ﾎﾟｲﾝﾄが足りません。動画広告を見ると300ﾎﾟｲﾝﾄ加算されます。広告を見ますか?";


    /**
     * メイン画面
     */
    public static final String mainMessageJpn00 = "謎解きｱﾄﾞﾚｽ帳";
    public static final String mainMessageJpn01 = "ﾋﾝﾄ1";
    public static final String mainMessageJpn02 = "ﾋﾝﾄ2";
    public static final String mainMessageJpn03 = "降参";
    public static final String mainMessageJpn04 = "ｸﾞﾙｰﾌﾟ:";
    /**
     * The same text is also defined as sub02MessageJpn05, and mainMessageJpn04 repeats
     * sub02MessageJpn04. These are separate constants, so changing one leaves the other screen
     * unchanged.
     */
    public static final String mainMessageJpn05 = "？？？？ ？？？？";
    public static final String mainMessageJpn06 = "※ ひらがなまたは、名前を正確に入力してね";
    public static final String mainMessageJpn07 = "回答を入力して下さい";
    public static final String mainMessageJpn08 = "回答";
    /**
     * Nine entries, indexes 0 to 8 in suffix order. Inserting an entry in the middle shifts the
     * index of every later string.
     */
    public static final String[] mainMessageJpn = new String[]{
            mainMessageJpn00,
            mainMessageJpn01,
            mainMessageJpn02,
            mainMessageJpn03,
            mainMessageJpn04,
            mainMessageJpn05,
            mainMessageJpn06,
            mainMessageJpn07,
            mainMessageJpn08
    };

    /**
     * サブ画面1(STARTシート)
     */
    public static final String sub01MessageJpn00 = "スタート";

    /**
     * Holds one element, so index 0 is the only valid position.
     */
    public static final String[] sub01MessageJpn = new String[]{
            sub01MessageJpn00
    };


    /**
     * サブ画面2(電話帳シート)
     */
    public static final String sub02MessageJpn00 = "電話帳";
    public static final String sub02MessageJpn01 = "My App";
    public static final String sub02MessageJpn02 = "すべてのアカウント";
    public static final String sub02MessageJpn03 = "(100件)";
    public static final String sub02MessageJpn04 = "ｸﾞﾙｰﾌﾟ:";
    public static final String sub02MessageJpn05 = "？？？？ ？？？？";
    public static final String sub02MessageJpn06 = "歴史・政治";
    public static final String sub02MessageJpn07 = "俳優";
    public static final String sub02MessageJpn08 = "女優";
    public static final String sub02MessageJpn09 = "歌手(ｱｰﾃｨｽﾄ)";
    public static final String sub02MessageJpn10 = "お笑い";
    public static final String sub02MessageJpn11 = "ｽﾎﾟｰﾂ";
    public static final String sub02MessageJpn12 = "ﾀﾚﾝﾄ・ﾓﾃﾞﾙ・ｱｲﾄﾞﾙ";
    public static final String sub02MessageJpn13 = "ｸﾞﾙｰﾌﾟ";
    public static final String sub02MessageJpn14 = "海外";
    public static final String sub02MessageJpn15 = "ｱﾆﾒ";
    public static final String sub02MessageJpn16 = "その他";
    public static final String sub02MessageJpn17 = "Next";
    public static final String sub02MessageJpn18 = "Wiki";

    /**
     * Nineteen entries, indexes 0 to 18. Indexes 6 through 16 are the eleven group names, running
     * from history and politics to other. Index 17 and index 18 are the Next and Wiki labels.
     */
    public static final String[] sub02MessageJpn = new String[]{
            sub02MessageJpn00,
            sub02MessageJpn01,
            sub02MessageJpn02,
            sub02MessageJpn03,
            sub02MessageJpn04,
            sub02MessageJpn05,
            sub02MessageJpn06,
            sub02MessageJpn07,
            sub02MessageJpn08,
            sub02MessageJpn09,
            sub02MessageJpn10,
            sub02MessageJpn11,
            sub02MessageJpn12,
            sub02MessageJpn13,
            sub02MessageJpn14,
            sub02MessageJpn15,
            sub02MessageJpn16,
            sub02MessageJpn17,
            sub02MessageJpn18
    };


    /**
     * サブ画面3(ｱﾌﾟﾘｽﾄｱシート)
     */
    private static final String sub03MessageJpn00 = "アプリの紹介";
    /**
     * Built from three concatenated lines joined by newline characters, so the displayed text
     * takes three lines wherever the view honours line breaks.
     */
    private static final String sub03MessageJpn01 = "他にもこんなアプリがあります。\n"
                                                + "よければお試しください。\n"
                                                + "※クリックするとGOOGLE PLAYで表示します。";
    private static final String sub03MessageJpn02 = "日本の果てまでウォーキング";
    private static final String sub03MessageJpn03 = "忘レンタルさん";
    private static final String sub03MessageJpn04 = "私の休日";
    private static final String sub03MessageJpn05 = "みんなのカレンダー";
    private static final String sub03MessageJpn06 = "日付／年齢・計算";
    private static final String sub03MessageJpn07 = "マネー・マネージャ";
    private static final String sub03MessageJpn08 = "日本の住所検索";
    private static final String sub03MessageJpn09 = "世界時計(時差計算付き)";
    private static final String sub03MessageJpn10 = "英単GO(中学生)";
    private static final String sub03MessageJpn11 = "英単GO(高校生)";
    private static final String sub03MessageJpn12 = "ｽﾄｯﾌﾟｳｫｯﾁ&ﾏﾙﾁﾀｲﾏｰ";
    private static final String sub03MessageJpn13 = "世界の買物計算機";
    private static final String sub03MessageJpn14 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2018";
    private static final String sub03MessageJpn15 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2017";
    private static final String sub03MessageJpn16 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2016";
    private static final String sub03MessageJpn17 = "ﾃﾚﾋﾞﾄﾞﾗﾏ　ﾘﾝｸｸｲｽﾞ";
    private static final String sub03MessageJpn18 = "年齢比較早見表";
    private static final String sub03MessageJpn19 = "平成のﾀｲｱｯﾌﾟ曲集";
    private static final String sub03MessageJpn20 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2019";
    private static final String sub03MessageJpn21 = "ﾌﾟﾛ野球　選手名 \uff78\uff72\uff7d\uff9e-WHO ARE YOU-";
    private static final String sub03MessageJpn22 = "曲名\uff78\uff72\uff7d\uff9e　誰の曲でしょう?";
    private static final String sub03MessageJpn23 = "名もなき歌-100選-";
    private static final String sub03MessageJpn24 = "謎解きｱﾄﾞﾚｽ帳";
    private static final String sub03MessageJpn25 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2020";
    private static final String sub03MessageJpn26 = "謎解きｱﾄﾞﾚｽ帳2";
    private static final String sub03MessageJpn27 = "ﾌﾟﾛ野球　選手名 \uff78\uff72\uff7d\uff9e2-WHO ARE YOU-";
    private static final String sub03MessageJpn28 = "ﾌﾟﾛ野球　選手名 \uff78\uff72\uff7d\uff9e 二択一答";
    private static final String sub03MessageJpn29 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 番外編";

    /**
     * Constants 50 to 57 are left out of sub03MessageJpn and go only into CategoryListJpn. Their
     * array index is the suffix minus 50, so sub03MessageJpn52 sits at CategoryListJpn[2].
     */
    private static final String sub03MessageJpn50 = "クロスワード";
    private static final String sub03MessageJpn51 = "クイズ";
    private static final String sub03MessageJpn52 = "時計";
    private static final String sub03MessageJpn53 = "YouTube";
    private static final String sub03MessageJpn54 = "計算ツール";
    private static final String sub03MessageJpn55 = "カレンダー";
    private static final String sub03MessageJpn56 = "歩数計";
    private static final String sub03MessageJpn57 = "その他のツール";

    /**
     * Thirty entries, indexes 0 to 29 matching the suffix. Index 0 is the heading and index 1 the
     * intro text. Indexes 2 through 29 are the app titles, listed in suffix order rather than
     * grouped by category.
     */
    public static final String[] sub03MessageJpn = new String[]{
            sub03MessageJpn00,
            sub03MessageJpn01,
            sub03MessageJpn02,
            sub03MessageJpn03,
            sub03MessageJpn04,
            sub03MessageJpn05,
            sub03MessageJpn06,
            sub03MessageJpn07,
            sub03MessageJpn08,
            sub03MessageJpn09,
            sub03MessageJpn10,
            sub03MessageJpn11,
            sub03MessageJpn12,
            sub03MessageJpn13,
            sub03MessageJpn14,
            sub03MessageJpn15,
            sub03MessageJpn16,
            sub03MessageJpn17,
            sub03MessageJpn18,
            sub03MessageJpn19,
            sub03MessageJpn20,
            sub03MessageJpn21,
            sub03MessageJpn22,
            sub03MessageJpn23,
            sub03MessageJpn24,
            sub03MessageJpn25,
            sub03MessageJpn26,
            sub03MessageJpn27,
            sub03MessageJpn28,
            sub03MessageJpn29
    };

    /**
     * Eight entries, indexes 0 to 7. Nothing in this class links a title in sub03MessageJpn to one
     * of these categories.
     */
    public static final String[] CategoryListJpn = new String[]{
            sub03MessageJpn50,
            sub03MessageJpn51,
            sub03MessageJpn52,
            sub03MessageJpn53,
            sub03MessageJpn54,
            sub03MessageJpn55,
            sub03MessageJpn56,
            sub03MessageJpn57
    };



    /**
     * Declared after the other arrays but built from the dialog constants at the top. Every
     * element is a string literal constant, so its position in the file does not change the
     * values. Twelve entries, indexes 0 to 11.
     */
    public static final String[] dialogMessageJpn = new String[]{
            dialogMessageJpn00,
            dialogMessageJpn01,
            dialogMessageJpn02,
            dialogMessageJpn03,
            dialogMessageJpn04,
            dialogMessageJpn05,
            dialogMessageJpn06,
            dialogMessageJpn07,
            dialogMessageJpn08,
            dialogMessageJpn09,
            dialogMessageJpn10,
            dialogMessageJpn11
    };

    /**
     * コンストラクター
     */
    private MessageDefine(){}
}
