/*
 * Feeds quiz entries from a TreeMap to a list view in key order, inflating a fresh row for each
 * call. Each row shows a running number shifted by offset, the group icon and name, detail2, and
 * either the answer or a placeholder, depending on whether the entry is answered. Answered rows
 * also show a link label whose tag holds the entry. Tapping that label opens the Japanese
 * Wikipedia article named after the answer text.
 */
package com.nornerix.addressquiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.TreeMap;

public class DataInfoAdapter extends BaseAdapter
    implements View.OnClickListener {

    private final String TAG = "【DataInfoAdapter】";

    /**
     * Positions map to values in key order; getItem and setListViewLayout copy the values into an
     * array on each call.
     */
    private TreeMap<Integer,DataInfo> datainfo = null;
    private LayoutInflater layoutInflater;
    private Context context = null;
    /**
     * The row being filled; getView sets it before setListViewLayout reads it.
     */
    private View convertview = null;

    /**
     * Added to the 1-based position to form the row number.
     */
    private int offset = 0;

    private Common common = null;
    private String[] message = null;

    public DataInfoAdapter(Context context, TreeMap<Integer,DataInfo> datainfo, int offset) {

        this.context = context;

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datainfo = datainfo;

        common = (Common) context.getApplicationContext();
        message = common.GetMessage(Common.SUB02ACTIVITY);

        this.offset = offset;

    }

    @Override
    public int getCount() {
        return datainfo.size();
    }

    @Override
    public Object getItem(int position) {
        return datainfo.values().toArray()[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, @Nullable View convertview, ViewGroup parent) {

        // A new row is inflated on every call; the recycled view argument is not used.
        View view = layoutInflater.inflate(R.layout.listview_selectlist, parent, false);

        try {
            this.convertview = view;

            setListViewLayout(position);

        } catch (Exception e) {
            Log.e("onCreate",e.getMessage());
        }

        return view;
    }

    private void setListViewLayout(int position) {

        DataInfo info = (DataInfo) datainfo.values().toArray()[position];

        common.GetIconData(String.valueOf(Common.ICON_STATE));

        Drawable drawable = common.GetIconData(String.valueOf(info.getGroup()));

        //No.
        TextView textView = convertview.findViewById(R.id.textview_no);
        // For example, offset 20 and position 0 print "No.21".
        setTextView(textView,ID.SUB02_LIST_VALUE,String.format("No.%s",(offset + (position + 1))));

        //Wikipedia
        textView = convertview.findViewById(R.id.textview_wiki);
        setTextView(textView,ID.SUB02_LIST_WIKI,String.format(" %s ",message[18]));
        convertview.findViewById(R.id.LinearLayoutWiki).setVisibility(info.getStatus() ? View.VISIBLE : View.GONE);
        // The entry stored as this label's tag is what onClick reads back.
        convertview.findViewById(R.id.textview_wiki).setTag(info);

        //ImageView
        if (drawable != null) {
            ImageView imageView = convertview.findViewById(R.id.imageview_group);
            setImageViewApplication(imageView, drawable);
        }

        //itemA2_1
        setTextView(convertview.findViewById(R.id.textview_itemA2_1),ID.SUB02_LIST_GROUP,
                String.format("%s %s",message[4],common.GetGroupValue(info.getGroup())));
        //itemA2_2
        setTextView(convertview.findViewById(R.id.textview_itemA2_2),ID.SUB02_LIST_GROUP,
                String.format("%s",common.GetGroupValue(info.getGroup())));
        //itemA2_3
        setTextView(convertview.findViewById(R.id.textview_itemA2_3),ID.SUB02_LIST_GROUP,
                String.format("%s",info.getDetail2()));
        //itemA2_4
        String message_a2_4 = info.getStatus() ? info.getDetail1() + (info.getDetail1Sub().equals("") ? "" : String.format("(%s)",info.getDetail1Sub())) : message[5];
        // Answered entries show detail1, plus "(detail1sub)" when that is non-empty; unanswered
        // ones show message[5].
        setTextView(convertview.findViewById(R.id.textview_itemA2_4),ID.SUB02_LIST_VALUE,
                String.format("%s",message_a2_4));

        //itemA2
        convertview.findViewById(R.id.LinearLayoutItemA2Detail1_1).setVisibility(View.VISIBLE);
        convertview.findViewById(R.id.LinearLayoutItemA2Detail1_2).setVisibility(View.GONE);

    }

    private void setTextView(TextView textview, int kind, String message) {

        textview.setText(message);
        textview.setTypeface(common.GetFontFamily(), common.GetFontStyle());
        textview.setTextColor(getTextColor(kind));

        // Only the Wikipedia label becomes clickable.
        if (kind == ID.SUB02_LIST_WIKI) {
            textview.setOnClickListener(this);
        }

    }

    private int getTextColor(int kind) {
        return (kind == ID.SUB02_LIST_GROUP || kind == ID.SUB02_LIST_VALUE) ? Color.BLACK : Color.WHITE;
    }

    private void setImageViewApplication(ImageView imageview, Drawable drawable) {

        imageview.setImageDrawable(drawable);

    }

    private String getWikiInfo(DataInfo info) {

        // Removes ideographic spaces from the answer, then maps three exact names to their
        // disambiguated article titles.
        String detailValue = info.getDetail1().replace("　","");
        String wikiValue = detailValue;

        if (wikiValue.equals("オードリーヘップバーン")) {
            wikiValue = "オードリー・ヘプバーン";
        } else if (wikiValue.equals("三四郎")) {
            wikiValue = "三四郎_(お笑いコンビ)";
        } else if (wikiValue.equals("ロバート")) {
            wikiValue = "ロバート_(お笑いトリオ)";
        }

        return wikiValue;

    }

    private void clickWikipedia(DataInfo info) {

        String url = String.format("https://ja.wikipedia.org/wiki/%s",getWikiInfo(info));

        Uri uri_url = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW,uri_url);

        // Opens the page with an ACTION_VIEW intent, so whatever app handles the URL shows it.
        context.startActivity(it);

    }

    @Override
    public void onClick(View v) {

        Log.i(TAG,"onClick");

        try {

            // The tag set in setListViewLayout supplies the entry; any failure is only logged.
            DataInfo info = (DataInfo) v.getTag();
            clickWikipedia(info);

        } catch (Exception e) {
            Log.e("onClick",e.getMessage());
        }

    }

}
