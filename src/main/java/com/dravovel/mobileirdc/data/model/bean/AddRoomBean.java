/*
 * Carries a single room identifier for room creation through one plain getter and setter pair.
 */
package com.dravovel.mobileirdc.data.model.bean;

import java.io.Serializable;

/**
 * 创建房间实体类
 *
 */
public class AddRoomBean implements Serializable {

    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
