/*
 * Pairs an image URL string with an isAdd flag; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

@Keep
public class CouplePhotoEntity {

    private String imgUrl;
    private boolean isAdd;

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
