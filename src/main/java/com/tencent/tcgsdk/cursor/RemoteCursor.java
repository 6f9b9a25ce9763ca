/*
 * Plain holder for a cursor image received from the remote host, its hotspot coordinates and
 * whether it is showing. toString prints the visibility flag, the bitmap and both hotspot values.
 */
package com.tencent.tcgsdk.cursor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 远程光标类
 * 表示从远程游戏主机接收到的光标信息，包括位图、热点和显示状态
 */
public final class RemoteCursor {
    public Bitmap cursorBitmap;      // 远程光标位图
    public int hotSpotX;            // 光标热点X坐标
    public int hotSpotY;            // 光标热点Y坐标
    public boolean remoteCursorShowing; // 远程光标显示状态

    @NonNull
    @Override
    public String toString() {
        return "RemoteCursor{" +
               ", remoteCursorShowing=" + remoteCursorShowing +
               ", cursorBitmap=" + cursorBitmap +
               ", hotSpotX=" + hotSpotX +
               ", hotSpotY=" + hotSpotY +
               '}';
    }
}
