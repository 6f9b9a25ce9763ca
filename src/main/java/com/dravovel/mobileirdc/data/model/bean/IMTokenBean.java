/*
 * Holds an IM account id and its token as two strings, im_accid and im_token, each stored and
 * returned unchanged by a getter and setter.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IMTokenBean implements Serializable {

    private String im_accid;
    private String im_token;

    public String getIm_accid() {
        return im_accid;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_accid(String im_accid) {
        this.im_accid = im_accid;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }
}
