/*
 * Holds one record of image, link, kind, linked ids, timestamps, position, status and card ids as
 * a plain Serializable data object. Each of the twelve fields has a matching getter and setter,
 * and toString prints a subset of them.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SignManagerBean implements Serializable {

    private int id;
    private String platform;
    private String image;
    private String url;
    /**
     * kind, position and status are ints that default to 0 when never set.
     */
    private int kind;
    private int bounce_id;
    private int active_id;
    /**
     * create_time and update_time are kept as raw strings with no parsing.
     */
    private String create_time;
    private String update_time;
    private int position;
    private int status;
    /**
     * card_ids is one String; this class does not split it into separate ids.
     */
    private String card_ids;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getBounce_id() {
        return bounce_id;
    }

    public void setBounce_id(int bounce_id) {
        this.bounce_id = bounce_id;
    }

    public int getActive_id() {
        return active_id;
    }

    public void setActive_id(int active_id) {
        this.active_id = active_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCard_ids() {
        return card_ids;
    }

    public void setCard_ids(String card_ids) {
        this.card_ids = card_ids;
    }

    /**
     * Prints only image, url, kind, bounce_id, active_id, platform, position and status, leaving
     * out id, create_time, update_time and card_ids. bounce_id and active_id are wrapped in quotes
     * although they are ints. For example, bounce_id 7 prints as bounce_id='7', while kind 2
     * prints as kind=2.
     */
    @Override
    public String toString() {
        return "SignManagerBean{" +
                "image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", kind=" + kind +
                ", bounce_id='" + bounce_id + '\'' +
                ", active_id='" + active_id + '\'' +
                ", platform='" + platform + '\'' +
                ", position=" + position +
                ", status=" + status +
                '}';
    }
}
