/*
 * Serializable record of one followed room: identifiers, display text, an access password, a
 * status, a member count and timestamps. Each value sits in a private field with a getter and
 * setter that store and return it unchanged, with no checks or conversions. Getters and setters
 * are grouped out of field order, but every field has both. With no serialVersionUID declared,
 * Java derives one from the class shape, so adding or removing fields changes the serialized form.
 */
package com.dravovel.mobileirdc.data.model.bean;

import java.io.Serializable;

/**
 * 关注房间实体类
 *
 */
public class CollectRoomBean implements Serializable {

    /**
     * The int id stays 0 until set, so an unset id and an id of 0 look the same.
     */
    private int id;
    private String roomId;
    private String userId;
    private String imAccid;
    /**
     * uid is a long held apart from the String userId; nothing here keeps the two in step.
     */
    private long uid;
    private String name;
    private String password;
    private String roomCover;
    private String welcome;
    /**
     * status and isCollect are plain ints; the class accepts any value and gives them no meaning
     * of its own.
     */
    private int status;
    private String createTime;
    private String updateTime;
    private int isCollect;
    /**
     * memberNum, createTime and updateTime are kept as strings, so callers parse or format them
     * themselves.
     */
    private String memberNum;
    private String channelId;
    private String channelName;
    private String describe;
    private String announcement;

    public void setId(int id) {
        this.id = id;
    }

    public void setImAccid(String imAccid) {
        this.imAccid = imAccid;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getImAccid() {
        return imAccid;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
