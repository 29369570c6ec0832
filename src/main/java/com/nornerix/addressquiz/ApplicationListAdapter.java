/*
 * Feeds a ListView with rows of ApplicationList, styling each row by whether it is a category
 * header or an app. The list is held by reference, and the text sizes come from the Common
 * application object, so the context's application must be Common or the constructor's cast fails.
 */
package com.nornerix.addressquiz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Lists the category headers and the apps under them; headers are drawn dark, apps light.
 */
public class ApplicationListAdapter extends BaseAdapter {

    private ArrayList<ApplicationList> lists = null;
    private LayoutInflater layoutInflater;
    private Common common = null;

    public ApplicationListAdapter(Context context, ArrayList<ApplicationList> lists) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.lists = lists;

        common = (Common) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position, not ApplicationList.getID(), is the row id, so headers and apps alike get
        // distinct ids from 0 to getCount() - 1.
        return position;
    }

    @Override
    public View getView(int position, @Nullable View convertview, ViewGroup parent) {

        // A fresh row is inflated on every call and convertview is not reused, so no row carries
        // over the colours or typeface of an earlier one.
        TextView textview = (TextView) layoutInflater.inflate(R.layout.listview_applicationlist, parent, false);

        ApplicationList item = lists.get(position);
        boolean header = item.isHeader();

        textview.setText(item.getText());
        // The size key follows the row kind: a header row (dispOrder -1) takes
        // SUB03_TEXT_CATEGORY, an app row SUB03_TEXT_VALUE.
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                common.GetTextSizeSub03(header ? ID.SUB03_TEXT_CATEGORY : ID.SUB03_TEXT_VALUE));
        textview.setTypeface(Typeface.SANS_SERIF, header ? Typeface.BOLD : Typeface.NORMAL);
        textview.setTextColor(header ? Color.WHITE : Color.BLACK);
        textview.setBackgroundColor(header ? Color.DKGRAY : Color.WHITE);

        return textview;
    }

}
