/*
 * Pairs a header photo string with an int photoId; the only constructor takes both, so there is no
 * no-argument constructor, and the setters can replace either value later.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HeaderPhotoBean implements Serializable {

    private String headerPhoto;
    private int photoId;

    public HeaderPhotoBean(String headerPhoto, int photoId) {
        this.headerPhoto = headerPhoto;
        this.photoId = photoId;
    }

    public String getHeaderPhoto() {
        return headerPhoto;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setHeaderPhoto(String headerPhoto) {
        this.headerPhoto = headerPhoto;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }
}
