/*
 * Encodes a touch event into a compact byte layout: a pointer-id byte, a byte packing the action
 * type above the point count, then five bytes per touch point. The constructor preallocates point
 * slots under keys 0 to n-1. Callers set actType, actPtrId, ptCount and the point values before
 * calling toByteArray, which reads points by those same keys. Each coordinate becomes two bytes:
 * getIntPart gives the value times 100, and getDecimalPart gives the next two decimal digits.
 */
package com.briteto.jyengine.input;

import android.util.SparseArray;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;

/**
 * TouchEventProtocol
 */

public class TouchEvent {
    public final String TAG = "TouchEvent";

    public long timeStamp = 0;

    public final static byte ACTION_DOWN = 0;
    public final static byte ACTION_UP = 1;
    public final static byte ACTION_MOVE = 2;
    public final static byte ACTION_CANCEL = 3;

    public final static byte ACTION_KEY_LONGPRESS = (byte) 0x80;    // key longpress
    public final static byte ACTION_MASK = (byte) 0xff;              // mask

    public byte actType = ACTION_MASK;

    public byte actPtrId = 0;             // ptr Id
    public byte ptCount = 0;

    public SparseArray<TouchPtrInfo> ptList = null;

    public final static int MAX_TOUCHPOINTS = 20;
    public static float rect_width = 1280;
    public static float rect_height = 720;
    public static float rect_x = 0;
    public static float rect_y = 0;

    /**
     * @param points number of touch points to preallocate; out-of-range values leave ptList null
     */
    public TouchEvent(int points) {
        int count = 0;

        // Only 1 to 20 points are accepted, since min(20, 255) is 20; otherwise ptList stays null
        // and toByteArray emits just the two header bytes.
        if ((points > 0) && (points <= Math.min(MAX_TOUCHPOINTS, 255))) {
            count = points;
        } else {
            return;
        }

        ptList = new SparseArray<TouchPtrInfo>(count);
        // Keys must be consecutive from 0 because toByteArray and toString fetch points with
        // get(i).
        for (int i = 0; i < count; i++) {
            ptList.put(i, new TouchPtrInfo());
        }

        LogUtil.d("TouchEvent / new TouchEvent(" + points + ") = " + ptList.toString());
    }

    /**
     * @return the encoded event, or null if a point is missing from ptList
     */
    public byte[] toByteArray() {
        byte count = ptCount;
        byte pts = 0;

        // pts only sizes the buffer; a ptCount outside 0 to 20 sizes it for the header alone.
        if ((count >= 0) && (count <= MAX_TOUCHPOINTS)) {
            pts = count;
        }

        // Two points give 5 * 2 + 2 = 12 bytes.
        ByteBuffer data = ByteBuffer.allocate((TouchPtrInfo.OBJ_BYTE_SIZE * pts) + 2);
        if (data == null) return null;

        data.put(actPtrId);
        // ACTION_MOVE with one point gives (2 << 5) | 1 = 0x41.
        data.put((byte) ((actType << 5) | ptCount));

        if (ptList == null) return data.array();

        int i = 0;
        // The first key missing from ptList stops the loop, and the i == ptCount check below then
        // turns that into a null result.
        for (i = 0; i < ptCount; i++) {
            TouchPtrInfo t = ptList.get(i);
            if (t == null) break;
            data.put(t.toByteArray());
        }

        return (i == ptCount) ? data.array() : null;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("act=").append(actType);
        b.append(", ptr=").append(actPtrId);
        b.append(", cnt=").append(ptCount);

        b.append(", {");
        if (ptList != null) {
            // Lists at most ptCount points, even if more slots were preallocated, and skips
            // missing keys.
            int size = Math.min(ptCount, ptList.size());
            for (int i = 0; i < size; i++) {
                TouchPtrInfo t = ptList.get(i);
                if (t != null) {
                    if (i != 0) b.append(", ");
                    b.append(t.toString());
                }
            }

        }
        b.append("}");
        return b.toString();
    }

    /**
     * @param value
     * @return Digits after decimal point
     */
    public static final byte getDecimalPart(float value) {
        float f = value * 100;
        // For 0.1234: round(1234) - floor(12.34) * 100 = 1234 - 1200 = 34.
        return (byte) (Math.round(value * 10000) - (int) Math.floor(f) * 100);
    }

    /**
     * @param f
     * @return Digital intercept
     */
    public static final byte getIntPart(float f) {
        // For 0.1234: floor(12.34) = 12, so this byte and getDecimalPart's 34 together carry
        // 12.34.
        return (byte) Math.floor(f * 100);
    }

    /**
     * PtrInfo
     */
    public static final class TouchPtrInfo {
        public final static int OBJ_BYTE_SIZE = 5;
        public byte pointId = 0;
        public float x = 0.0f;
        public float y = 0.0f;

        public byte toolType = 1;

        public TouchPtrInfo() {
            pointId = 0;
            x = 0.0f;
            y = 0.0f;
            toolType = 1;
        }

        public byte[] toByteArray() {
            ByteBuffer data = ByteBuffer.allocate(OBJ_BYTE_SIZE);
            // With the default toolType 1 and pointId 3: (1 << 5) | 3 = 35.
            data.put((byte) ((toolType << 5) | pointId));
            data.put(getIntPart(x));
            data.put(getDecimalPart(x));
            data.put(getIntPart(y));
            data.put(getDecimalPart(y));

            return data.array();
        }

        @Override
        public String toString() {
            return "{ptr=" + pointId + ", x=" + x + ", y=" + y + ", tool=" + toolType + "}";
        }
    }

    public final static byte USEAS_VKEY = 21;
    public final static byte USEAS_ACTION = 22;

    public final static byte EVENT_APP_RESUME = 0;
    public final static byte EVENT_DIPLAY_DESKTOP = 1;
    public final static byte EVENT_TASK_LIST = 2;
    public final static byte EVENT_SCREEN_LIGHT = 3;
    public final static byte EVENT_SCREEN_LOCK = 4;
    public final static byte EVENT_SCREEN_UNLOCK = 5;
}
