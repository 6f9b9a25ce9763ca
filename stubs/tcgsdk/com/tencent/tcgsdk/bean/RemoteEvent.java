// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** One input event for the cloud: a key, a mouse button or a mouse move. */
public class RemoteEvent {
    @SerializedName("type")
    public String type;
    @SerializedName("key")
    public int key;
    @SerializedName("down")
    public boolean down;
    @SerializedName("x")
    public int x;
    @SerializedName("y")
    public int y;

    /** A mouse move to x, y. */
    public RemoteEvent(int x, int y) {
        this.type = "mousemove";
        this.x = x;
        this.y = y;
    }

    /** A mouse button going down or up. */
    public RemoteEvent(String type, boolean down) {
        this.type = type;
        this.down = down;
    }

    /** A key going down or up. */
    public RemoteEvent(String type, int key, boolean down) {
        this.type = type;
        this.key = key;
        this.down = down;
    }
}
