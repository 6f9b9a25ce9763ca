package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

/**
 * One report type offered in the report dialog: its title and whether it is the chosen one.
 */
@Keep
public class CoupleTypeEntity {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
