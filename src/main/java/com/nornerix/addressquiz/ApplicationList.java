package com.nornerix.addressquiz;

import android.graphics.drawable.Drawable;

/**
 * One row of the app list: a category header (dispOrder -1) or an app (categoryIndex -1).
 */
public class ApplicationList {

    /**
     * The defaults describe a header row, but the constructor always overwrites all four fields.
     */
    private int categoryIndex = -1;
    private int dispOrder = -1;
    private String text = "";
    private Drawable icon = null;

    public ApplicationList(int categoryIndex, int dispOrder, String text, Drawable icon) {

        this.categoryIndex = categoryIndex;
        this.dispOrder = dispOrder;
        this.text = text;
        this.icon = icon;
    }

    /**
     * The app's display order, which Sub03Activity turns into a store id; -1 for a header row.
     */
    public int getID() {
        return this.dispOrder;
    }

    public String getText() {
        return this.text;
    }

    /**
     * A row is a header exactly when dispOrder is -1, whatever its categoryIndex is.
     */
    public boolean isHeader() {
        return this.dispOrder == -1;
    }

}
