/*
 * Carries one notification message as a plain data object. It has fourteen private fields, each
 * with a matching getter and setter and no other logic. It is Serializable, so a whole message can
 * be passed as a Serializable extra or written to a stream. @Keep keeps the class from being
 * stripped when code is minified.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MessageNotifyBean implements Serializable {

    /**
     * Int fields default to 0 when never set, so a stored 0 cannot be told apart from a value that
     * was never assigned.
     */
    private int id;
    private String content;
    private String title;
    /**
     * push_time is kept as raw text; nothing here parses it or applies a time zone, so callers
     * must parse it themselves.
     */
    private String push_time;
    private String describe;
    private String platform;
    private String image_url;
    private String game_name;
    /**
     * msg_type and push_type are plain ints with no range check; any value, including the default
     * 0, is stored as given.
     */
    private int msg_type;
    private int push_type;
    private int game_id;
    /**
     * attribute and alias are free text stored unchanged; nothing here splits or validates them.
     */
    private String attribute;
    private String alias;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }
}
