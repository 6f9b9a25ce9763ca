/*
 * Keeps the mouse position, a relative delta, a button bit mask and a scroll byte, then encodes
 * them against a target rectangle. gen_packet makes x and y relative to the rect, clamps negatives
 * to 0, adds a JyConfig offset on Android releases below N, scales both to a 0..10000 range of the
 * rect size and writes an 8-byte body for gen_frame. gen_packet overwrites x and y with the
 * rect-relative values, so set_xy should come before each call, or a second call subtracts rect_x
 * and rect_y again.
 */
package com.briteto.jyengine.input;

import android.os.Build;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;

import java.nio.ByteBuffer;

public class CInputProtocolMouse extends InputBase {


    public int deviceId=-999;

    public short x = 0;
    public short y = 0;
    public short down_x = 0;
    public short down_y = 0;
    public short lastX = 0;
    public short lastY = 0;
    public short end_move_x = 0;
    public short end_move_y = 0;
    public byte deltaX = 0;
    public byte deltaY = 0;

    public short rect_x = 0;
    public short rect_y = 0;
    /**
     * Defaults to 1280x720. Width and height are divisors in gen_packet, so a zero value throws
     * ArithmeticException there.
     */
    public short rect_width = 1280;
    public short rect_height = 720;
    public static final String TAG = "CInputProtocolMouse";

    /**
     * Takes x, y, width, height in that order; values are stored without checks.
     */
    public void set_rect(short x, short y, short width, short height) {
        rect_x = x;
        rect_y = y;
        rect_height = height;
        rect_width = width;
    }

    public byte button = 0;

    public static byte BTN_LEFT = 1;
    public static byte BTN_RIGHT = 2;
    public static byte BTN_SCROLL = 4;

    public byte scroll = 0;
    public int frame_body_len = 8;

    public CInputProtocolMouse() {
        set_device(INPUT_DEVICE_MOUSE);
        set_type(INPUT_TYPE_MOUSE_EVENT);
    }

    @Override
    public ByteBuffer gen_packet() {

        // With rect_x 100, x 50 gives dx -50, so x is clamped to 0; x 740 gives 640.
        int dx = x - rect_x;
        if (dx < 0)
            x = 0;
        else
            x = (short) dx;

        int dy = y - rect_y;
        if (dy < 0)
            y = 0;
        else
            y = (short) dy;

        // The offset applies only below API 24 (N); the compound += narrows the sum back to short.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            x += JyConfig.getInstance().x_offset;
            y += JyConfig.getInstance().y_offset;
        }

        // scale the position to 0..10000 of the rect
        short final_x = (short) (10000 * (int) x / (int) rect_width);
        short final_y = (short) (10000 * (int) y / (int) rect_height);

        LogUtil.d("gen_packet rect: "+rect_width+" "+rect_height);
        LogUtil.d("gen_packet （x,y）: "+x+" "+y);
        LogUtil.d("gen_packet （x,y）=: "+final_x+" "+final_y);
        LogUtil.d("gen_packet （x_rel,y_rel）=: "+deltaX+" "+deltaY);

        // 8 bytes = x 2 + y 2 + deltaX 1 + deltaY 1 + button 1 + scroll 1, big-endian by
        // ByteBuffer default.
        ByteBuffer bb = ByteBuffer.allocate(frame_body_len);
        bb.putShort(final_x);
        bb.putShort(final_y);
        bb.put(deltaX);
        bb.put(deltaY);
        bb.put(button);
        bb.put(scroll);

        return gen_frame(bb);
    }

    /**
     * Also copies the point into lastX and lastY, so set_xy_last is only needed to change them on
     * their own.
     */
    public void set_xy(short x, short y) {
        this.x = x;
        this.y = y;
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Deltas are signed bytes, limited to -128..127 per packet.
     */
    public void set_xy_rel(byte x_rel, byte y_rel) {
        this.deltaX = x_rel;
        this.deltaY = y_rel;
    }

    public void set_xy_last(short x, short y) {
        this.lastX = x;
        this.lastY = y;
    }

    public void set_xy_down(short x, short y) {
        this.down_x = x;
        this.down_y = y;
    }
    public void set_xy_end_move(short x, short y) {
        this.end_move_x = x;
        this.end_move_y = y;
    }

    /**
     * Same bit rules as MouseEvent: OR to press, AND with the complement to release, leaving the
     * other buttons as they are.
     */
    public void set_RightButton(boolean buttonstatus) {
        if (buttonstatus == true)
            button = (byte) (button | BTN_RIGHT);
        else
            button = (byte) (button & ~BTN_RIGHT);
    }

    public void set_ScrollButton(boolean buttonstatus) {
        if (buttonstatus == true)
            button = (byte) (button | BTN_SCROLL);
        else
            button = (byte) (button & ~BTN_SCROLL);
    }

    public void set_leftButton(boolean buttonstatus) {
        if (buttonstatus == true)
            button = (byte) (button | BTN_LEFT);
        else
            button = (byte) (button & ~BTN_LEFT);
    }

    /**
     * Takes a boxed Byte; passing null throws NullPointerException on unboxing.
     */
    public void set_scrollup(Byte scroll) {
        this.scroll = scroll;
    }
}
