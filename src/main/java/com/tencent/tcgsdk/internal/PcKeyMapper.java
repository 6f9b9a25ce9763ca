/*
 * Translates Android KeyEvents into small JSON strings that describe a key press or release, using
 * two fixed lookup tables filled once when the class loads. A caller passes an event to the
 * keyboard converter or the gamepad converter, and each looks up the event's key code in its own
 * table. For a hit, the converter builds an object with a type string, the mapped integer code and
 * a down flag through one shared builder. Unmapped codes and JSON build failures both come back as
 * null, so callers must treat null as nothing to send.
 */
package com.tencent.tcgsdk.internal;

import android.view.KeyEvent;

import com.tencent.tcgsdk.TLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods; the two tables are written in the static block and
 * only read afterwards by the converters.
 */
public final class PcKeyMapper {
    // Android key code -> PC keyboard key code
    private static final HashMap<Integer, Integer> keyboardKeyMap = new HashMap<Integer, Integer>();
    // Android gamepad key code -> gamepad button bit flag
    private static final HashMap<Integer, Integer> gamepadKeyMap = new HashMap<Integer, Integer>();

    static {
        // Digit keys map to consecutive codes 0x30 through 0x39, and the letters below map to 0x41
        // through 0x5A, so KEYCODE_A gives 0x41, which appears as 65 in the output JSON.
        keyboardKeyMap.put(KeyEvent.KEYCODE_0, 0x30);
        keyboardKeyMap.put(KeyEvent.KEYCODE_1, 0x31);
        keyboardKeyMap.put(KeyEvent.KEYCODE_2, 0x32);
        keyboardKeyMap.put(KeyEvent.KEYCODE_3, 0x33);
        keyboardKeyMap.put(KeyEvent.KEYCODE_4, 0x34);
        keyboardKeyMap.put(KeyEvent.KEYCODE_5, 0x35);
        keyboardKeyMap.put(KeyEvent.KEYCODE_6, 0x36);
        keyboardKeyMap.put(KeyEvent.KEYCODE_7, 0x37);
        keyboardKeyMap.put(KeyEvent.KEYCODE_8, 0x38);
        keyboardKeyMap.put(KeyEvent.KEYCODE_9, 0x39);

        keyboardKeyMap.put(KeyEvent.KEYCODE_A, 0x41);
        keyboardKeyMap.put(KeyEvent.KEYCODE_B, 0x42);
        keyboardKeyMap.put(KeyEvent.KEYCODE_C, 0x43);
        keyboardKeyMap.put(KeyEvent.KEYCODE_D, 0x44);
        keyboardKeyMap.put(KeyEvent.KEYCODE_E, 0x45);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F, 0x46);
        keyboardKeyMap.put(KeyEvent.KEYCODE_G, 0x47);
        keyboardKeyMap.put(KeyEvent.KEYCODE_H, 0x48);
        keyboardKeyMap.put(KeyEvent.KEYCODE_I, 0x49);
        keyboardKeyMap.put(KeyEvent.KEYCODE_J, 0x4A);
        keyboardKeyMap.put(KeyEvent.KEYCODE_K, 0x4B);
        keyboardKeyMap.put(KeyEvent.KEYCODE_L, 0x4C);
        keyboardKeyMap.put(KeyEvent.KEYCODE_M, 0x4D);
        keyboardKeyMap.put(KeyEvent.KEYCODE_N, 0x4E);
        keyboardKeyMap.put(KeyEvent.KEYCODE_O, 0x4F);
        keyboardKeyMap.put(KeyEvent.KEYCODE_P, 0x50);
        keyboardKeyMap.put(KeyEvent.KEYCODE_Q, 0x51);
        keyboardKeyMap.put(KeyEvent.KEYCODE_R, 0x52);
        keyboardKeyMap.put(KeyEvent.KEYCODE_S, 0x53);
        keyboardKeyMap.put(KeyEvent.KEYCODE_T, 0x54);
        keyboardKeyMap.put(KeyEvent.KEYCODE_U, 0x55);
        keyboardKeyMap.put(KeyEvent.KEYCODE_V, 0x56);
        keyboardKeyMap.put(KeyEvent.KEYCODE_W, 0x57);
        keyboardKeyMap.put(KeyEvent.KEYCODE_X, 0x58);
        keyboardKeyMap.put(KeyEvent.KEYCODE_Y, 0x59);
        keyboardKeyMap.put(KeyEvent.KEYCODE_Z, 0x5A);

        // Punctuation codes are not contiguous, so each one is listed separately rather than
        // derived from a range.
        keyboardKeyMap.put(KeyEvent.KEYCODE_EQUALS, 0xBB);

        keyboardKeyMap.put(KeyEvent.KEYCODE_COMMA, 0xBC);
        keyboardKeyMap.put(KeyEvent.KEYCODE_MINUS, 0xBD);
        keyboardKeyMap.put(KeyEvent.KEYCODE_PERIOD, 0xBE);
        keyboardKeyMap.put(KeyEvent.KEYCODE_SLASH, 0xBF);
        keyboardKeyMap.put(KeyEvent.KEYCODE_GRAVE, 0xC0);
        keyboardKeyMap.put(KeyEvent.KEYCODE_LEFT_BRACKET, 0xDB);
        keyboardKeyMap.put(KeyEvent.KEYCODE_RIGHT_BRACKET, 0xDD);
        keyboardKeyMap.put(KeyEvent.KEYCODE_BACKSLASH, 0xDC);
        keyboardKeyMap.put(KeyEvent.KEYCODE_APOSTROPHE, 0xDE);
        keyboardKeyMap.put(KeyEvent.KEYCODE_SEMICOLON, 0xBA);

        keyboardKeyMap.put(KeyEvent.KEYCODE_F1, 0x70);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F2, 0x71);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F3, 0x72);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F4, 0x73);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F5, 0x74);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F6, 0x75);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F7, 0x76);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F8, 0x77);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F9, 0x78);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F10, 0x79);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F11, 0x7A);
        keyboardKeyMap.put(KeyEvent.KEYCODE_F12, 0x7B);

        // Numpad keys get their own codes, distinct from the top-row digits, so numpad 0 (0x60)
        // and top-row 0 (0x30) stay distinguishable in the output.
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_0, 0x60);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_1, 0x61);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_2, 0x62);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_3, 0x63);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_4, 0x64);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_5, 0x65);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_6, 0x66);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_7, 0x67);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_8, 0x68);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_9, 0x69);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, 0x6F);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 0x6A);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 0x6D);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_ADD, 0x6B);
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_DOT, 0x6E);
        // Numpad Enter is given a different code from the main Enter key mapped below.
        keyboardKeyMap.put(KeyEvent.KEYCODE_NUMPAD_ENTER, 0x6C);

        keyboardKeyMap.put(KeyEvent.KEYCODE_NUM_LOCK, 0x90);

        keyboardKeyMap.put(KeyEvent.KEYCODE_DEL, 0x08);
        keyboardKeyMap.put(KeyEvent.KEYCODE_FORWARD_DEL, 0x2E);

        keyboardKeyMap.put(KeyEvent.KEYCODE_TAB, 0x09);
        keyboardKeyMap.put(KeyEvent.KEYCODE_CAPS_LOCK, 0x14);
        // Left and right Shift share one code, as do the Alt and Ctrl pairs further down, so the
        // output cannot tell which side was pressed.
        keyboardKeyMap.put(KeyEvent.KEYCODE_SHIFT_LEFT, 0x10);
        keyboardKeyMap.put(KeyEvent.KEYCODE_SHIFT_RIGHT, 0x10);
        keyboardKeyMap.put(KeyEvent.KEYCODE_ENTER, 0x0D);
        keyboardKeyMap.put(KeyEvent.KEYCODE_INSERT, 0x2D);
        keyboardKeyMap.put(KeyEvent.KEYCODE_PAGE_UP, 0x21);
        keyboardKeyMap.put(KeyEvent.KEYCODE_PAGE_DOWN, 0x22);

        keyboardKeyMap.put(KeyEvent.KEYCODE_MOVE_HOME, 0x24);
        keyboardKeyMap.put(KeyEvent.KEYCODE_MOVE_END, 0x23);
        keyboardKeyMap.put(KeyEvent.KEYCODE_ESCAPE, 0x1B);
        keyboardKeyMap.put(KeyEvent.KEYCODE_SPACE, 0x20);

        // The directional pad is routed to keyboard codes and is absent from the gamepad table, so
        // a DPAD event only yields output from toKeyboardJson.
        keyboardKeyMap.put(KeyEvent.KEYCODE_DPAD_LEFT, 0x25);
        keyboardKeyMap.put(KeyEvent.KEYCODE_DPAD_RIGHT, 0x27);
        keyboardKeyMap.put(KeyEvent.KEYCODE_DPAD_UP, 0x26);
        keyboardKeyMap.put(KeyEvent.KEYCODE_DPAD_DOWN, 0x28);

        keyboardKeyMap.put(KeyEvent.KEYCODE_ALT_LEFT, 0x12);
        keyboardKeyMap.put(KeyEvent.KEYCODE_ALT_RIGHT, 0x12);
        keyboardKeyMap.put(KeyEvent.KEYCODE_CTRL_LEFT, 0x11);
        keyboardKeyMap.put(KeyEvent.KEYCODE_CTRL_RIGHT, 0x11);

        // Each gamepad value is a distinct single-bit power of two, so the values could be OR-ed
        // into one mask without collisions; only these ten buttons are mapped, and any other
        // button code makes toGamepadJson return null.
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_SELECT, 0x0020);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_START, 0x0010);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_A, 0x1000);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_B, 0x2000);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_X, 0x4000);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_Y, 0x8000);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_L1, 0x0100);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_R1, 0x0200);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_THUMBL, 0x0040);
        gamepadKeyMap.put(KeyEvent.KEYCODE_BUTTON_THUMBR, 0x0080);
    }

    /**
     * Returns a keyboard JSON string for a mapped key, or null when the code is unmapped or
     * building fails; the event must be non-null because its key code is read first.
     */
    static public String toKeyboardJson(KeyEvent keyEvent) {
        // Checking for null before the second lookup keeps the unboxing into an int below from
        // throwing NullPointerException on unmapped codes.
        if (keyboardKeyMap.get(keyEvent.getKeyCode()) == null) {
            return null;
        }

        try {
            int kk = keyboardKeyMap.get(keyEvent.getKeyCode());
            // Only ACTION_DOWN counts as pressed; ACTION_UP and any other action produce down
            // false.
            boolean dd = keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            return buildKeyJson("keyboard", kk, dd);
        } catch (JSONException e) {
            // The failure is logged and swallowed, and control falls through to return null, so
            // callers see the same result as for an unmapped key.
            TLog.e("AndroidPcKeyMapping", "clobbering json failed:" + e.getMessage());
        }
        return null;
    }

    /**
     * Works like toKeyboardJson but against the gamepad table and with type "gamepadkey"; for
     * example, a KEYCODE_BUTTON_A press gives key 4096 (0x1000) and down true.
     */
    static public String toGamepadJson(KeyEvent keyEvent) {
        if (gamepadKeyMap.get(keyEvent.getKeyCode()) == null) {
            return null;
        }

        try {
            int kk = gamepadKeyMap.get(keyEvent.getKeyCode());
            boolean dd = keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            return buildKeyJson("gamepadkey", kk, dd);
        } catch (JSONException e) {
            TLog.e("AndroidPcKeyMapping", "clobbering json failed:" + e.getMessage());
        }
        return null;
    }

    /**
     * Builds a JSON object with exactly three fields: type, key and down. The checked
     * JSONException declared by put is left to the two callers, which log it and return null.
     */
    private static String buildKeyJson(String t, int k, boolean d) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("type", t);
        o.put("key", k);
        o.put("down", d);
        // Produces the compact string form, for example type keyboard, key 65 and down true for an
        // A press.
        return o.toString();
    }
}
