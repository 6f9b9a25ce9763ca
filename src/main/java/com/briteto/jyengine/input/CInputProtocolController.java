/*
 * Tracks one gamepad's state and encodes it as a packet. set_key and set_pov_direction OR bits
 * into or clear bits from the 16-bit wButtons mask, while the trigger and stick setters store raw
 * values. gen_packet writes player, buttons, triggers and the four stick axes into a 13-byte body
 * and passes it to gen_frame from InputBase. All state lives in public fields, so the packet
 * reflects whatever was last set through either route.
 */
package com.briteto.jyengine.input;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolController extends InputBase {
    public static final String TAG = "CInputController";


    /**
     * Bit values for wButtons: directions use bits 1-8, START and BACK 16 and 32, L3 and R3 64 and
     * 128, L1 and R1 256 and 512, A, B, X and Y 4096 to 32768. BTN_Y is 0x8000, the sign bit of a
     * short, so wButtons reads negative while Y is held; the two bytes written are unchanged.
     */
    public static final int BTN_A = 4096;
    public static final int BTN_B = 8192;
    public static final int BTN_X = 16384;
    public static final int BTN_Y = 32768;
    public static final int BTN_L1 = 256;
    public static final int BTN_R1 = 512;
    public static final int BTN_L3 = 64;
    public static final int BTN_R3 = 128;
    public static final int BTN_UP = 1;
    public static final int BTN_DOWN = 2;
    public static final int BTN_LEFT = 4;
    public static final int BTN_RIGHT = 8;
    public static final int BTN_START = 16;
    public static final int BTN_BACK = 32;

    public static final int BTN_NO_PRESS_STATE = 1;
    public static final int BTN_PRESS_STATE = 0;


    public String name = "";
    public int deviceID = 0;
    /**
     * 13 bytes = player 1 + buttons 2 + two triggers 1 each + four stick axes 2 each.
     */
    public int frame_body_len = 2 + 11;
    /**
     * Player byte defaults to 0xFF (-1 as a signed byte) until set_player is called.
     */
    public byte player = (byte) 0xFF;
    public short wButtons = 0;

    public byte bLeftTrigger = 0;
    public byte bRightTrigger = 0;

    public short LX = 0;
    public short LY = 0;
    public short RX = 0;
    public short RY = 0;


    public static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    /**
     * Writes two uppercase hex digits per byte, high nibble first; for example 0x3A gives "3A".
     * The & 0xF after the shift drops sign extension, so the byte -1 gives "FF", not an index out
     * of range.
     */
    public String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }


    // Android key code -> gamepad button bit
    public static final Map<Integer, Integer> key_map = new HashMap<Integer, Integer>() {
        {
            // set_key ORs these BTN_ bits into wButtons.
            put(KeyEvent.KEYCODE_BUTTON_A, BTN_A);
            put(KeyEvent.KEYCODE_BUTTON_B, BTN_B);
            put(KeyEvent.KEYCODE_BUTTON_X, BTN_X);
            put(KeyEvent.KEYCODE_BUTTON_Y, BTN_Y);
            put(KeyEvent.KEYCODE_BUTTON_R1, BTN_R1);
            put(KeyEvent.KEYCODE_BUTTON_L1, BTN_L1);
            put(KeyEvent.KEYCODE_BUTTON_THUMBL, BTN_L3);
            put(KeyEvent.KEYCODE_BUTTON_THUMBR, BTN_R3);
            put(KeyEvent.KEYCODE_BUTTON_START, BTN_START);
            put(KeyEvent.KEYCODE_BACK, BTN_BACK);

        }
    };


    /**
     * Registers this input with the base class as a gamepad device of gamepad type.
     */
    public CInputProtocolController() {
        set_device(INPUT_DEVICE_GAMEPAD);
        set_type(INPUT_TYPE_GAMEPAD);
    }

    @Override
    public ByteBuffer gen_packet() {
        // ByteBuffer defaults to big-endian, so each short goes out high byte first. The nine puts
        // fill exactly 13 bytes; one more field would throw BufferOverflowException unless
        // frame_body_len grows too.
        ByteBuffer bb = ByteBuffer.allocate(frame_body_len);
        bb.put(player);
        bb.putShort(wButtons);
        bb.put(bLeftTrigger);
        bb.put(bRightTrigger);
        bb.putShort(LX);
        bb.putShort(LY);
        bb.putShort(RX);
        bb.putShort(RY);
        return gen_frame(bb);
    }

    /**
     * True only for keycodes in key_map. The D-pad keys are not in it; direction bits come from
     * set_pov_direction.
     */
    public boolean isControllerKey(int keycode) {

        Object value = key_map.get(keycode);
        if (value == null)
            return false;
        else
            return true;
    }

    public void set_LX(short lX) {
        LX = lX;
    }

    public void set_LY(short lY) {
        LY = lY;
    }

    public void set_RX(short rX) {
        RX = rX;
    }

    public void set_RY(short rY) {
        RY = rY;
    }

    public void set_bLeftTrigger(byte bLeftTrigger) {
        this.bLeftTrigger = bLeftTrigger;
    }

    public void set_bRightTrigger(byte bRightTrigger) {
        this.bRightTrigger = bRightTrigger;
    }

    /**
     * Unmapped keycodes leave wButtons unchanged. Example from 0: press A gives 4096, then press B
     * gives 12288, then release A gives 8192.
     */
    public void set_key(int keycode, boolean binpressed) {
        if (key_map.get(keycode) != null) {
            if (binpressed)
                wButtons = (short) (wButtons | key_map.get(keycode));
            else
                wButtons = (short) (wButtons & (~key_map.get(keycode)));
        }
        ByteBuffer s = ByteBuffer.allocate(2);
        s.putShort(wButtons);

    }

    /**
     * Replaces the whole mask, so bits set earlier by set_key or set_pov_direction are lost.
     */
    public void set_wButtons(short wButtons) {
        this.wButtons = wButtons;
    }

    /**
     * An offset of -1 or 1 sets a direction bit and clears the opposite one; 0 or any other value
     * clears both bits on that axis.
     */
    public void set_pov_direction(byte x_offset, byte y_offset) {
        // Works on a copy and stores it once at the end; bits other than the four directions are
        // kept. From 9 (RIGHT|UP) with x -1 and y 1: (9 & ~8) | 4 = 5, then (5 & ~1) | 2 = 6,
        // which is LEFT|DOWN.
        short btn = wButtons;
        if (x_offset == -1) {
            btn = (short) ((btn & ~BTN_RIGHT) | BTN_LEFT);
        } else if (x_offset == 1) {
            btn = (short) ((btn & ~BTN_LEFT) | BTN_RIGHT);
        } else {
            btn = (short) (btn & ~BTN_RIGHT & ~BTN_LEFT);
        }

        if (y_offset == -1) {
            btn = (short) ((btn & ~BTN_DOWN) | BTN_UP);
        } else if (y_offset == 1) {
            btn = (short) ((btn & ~BTN_UP) | BTN_DOWN);
        } else {
            btn = (short) (btn & ~BTN_UP & ~BTN_DOWN);
        }

        wButtons = btn;


    }


    /**
     * This byte is the first one written in gen_packet.
     */
    public void set_player(byte player) {
        this.player = player;
    }

}
