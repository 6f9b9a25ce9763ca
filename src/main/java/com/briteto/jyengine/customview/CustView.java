/*
 * Pairs an Android View with an int id and an intercept flag. The fields are public and also have
 * get/set pairs, so both routes change the same state.
 */
package com.briteto.jyengine.customview;

import android.view.View;

public class CustView {
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public View view;
    /**
     * Defaults to false and id to 0 until set.
     */
    public boolean intercept;
    public int id;
}
