/*
 * Serializable result of the discovery request: two int counts, one separate room in my_room and a
 * list of room entries in list. The two static nested classes model these two room shapes;
 * ListBean adds phone and nickName but has no id or timestamps, while MyRoomBean keeps id,
 * createTime and updateTime. Every field is a private slot behind a getter and setter that store
 * and return values unchanged. Being static, the nested classes hold no reference to the outer
 * object and can be created and serialized on their own.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 发现接口实体类
 *
 */
@Keep
public class DiscoveryGangUpBean implements Serializable {

    /**
     * total_count and page_count default to 0; nothing here checks them against the size of list.
     */
    private int total_count;
    private int page_count;
    /**
     * my_room is null until set, and getMy_room returns it as is, so callers must handle a missing
     * room.
     */
    private MyRoomBean my_room;
    /**
     * getList hands back the stored list itself, not a copy, so changes made through it show up
     * here; it is null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public MyRoomBean getMy_room() {
        return my_room;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMy_room(MyRoomBean my_room) {
        this.my_room = my_room;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * One room entry of the list; its fields overlap MyRoomBean's but the shapes differ, so one
     * type cannot stand in for the other. All its fields are primitives or strings, so Java
     * serialization of an entry needs nothing else.
     */
    public static class ListBean implements Serializable {

        private String roomId;
        private String userId;
        private String imAccid;
        /**
         * uid is a long kept separately from the String userId, with no link enforced between
         * them.
         */
        private long uid;
        private String name;
        private String password;
        private String roomCover;
        private String welcome;
        /**
         * status and isCollect are unchecked ints; any value is stored as given.
         */
        private int status;
        private int isCollect;
        /**
         * memberNum is a string, so the count arrives and leaves as text.
         */
        private String memberNum;
        private String channelId;
        private String channelName;
        private String describe;
        private String announcement;

        /**
         * phone and nickName exist only on list entries, not on MyRoomBean.
         */
        private String phone;
        private String nickName;

        public void setMemberNum(String memberNum) {
            this.memberNum = memberNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getDescribe() {
            return describe;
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

        public String getNickName() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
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

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setImAccid(String imAccid) {
            this.imAccid = imAccid;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }

    /**
     * The separate room carried in my_room; unlike ListBean it has an int id and the two timestamp
     * strings, and like ListBean it holds only primitives and strings.
     */
    public static class MyRoomBean implements Serializable {
        /**
         * id stays 0 until set.
         */
        private int id;
        private String roomId;
        private String userId;
        private String imAccid;
        /**
         * uid is a long kept apart from the String userId; nothing here ties the two together.
         */
        private long uid;
        private String name;
        private String password;
        private String roomCover;
        private String welcome;
        private int status;
        /**
         * The explicit 0 matches Java's default for an int, so a MyRoomBean built without
         * setIsCollect reports 0 either way.
         */
        private int isCollect = 0;
        private String memberNum;
        /**
         * createTime and updateTime are stored as strings and never parsed here.
         */
        private String createTime;
        private String updateTime;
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
}
