package com.briteto.jyengine.input;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds keyboard frames of a 2-byte key code followed by a 1-byte action, 1 for down and 0 for
 * up.
 */
public class CInputProtocolKeyboard extends InputBase {
    public static final String TAG = "CInputKeyboard";
    public byte key_action;
    public short key_code;
    public int frame_body_len = 1 + 2;
    public CInputProtocolKeyboard() {
        set_device(INPUT_DEVICE_KEYBOARD);
        set_type(INPUT_TYPE_BUTTON);
    }

    // Android key code -> key code sent to the server
    public static final Map<Integer, Integer> key_map = new HashMap<Integer, Integer>() {{

        put(KeyEvent.KEYCODE_DEL, 8); // android delete key 8
        put(KeyEvent.KEYCODE_TAB, 9);

        put(KeyEvent.KEYCODE_ENTER, 13); // android  return key 13
        put(KeyEvent.KEYCODE_DPAD_CENTER, 13); // android dpad center 13

        put(KeyEvent.KEYCODE_SHIFT_LEFT, 160); // android left shift 160
        put(KeyEvent.KEYCODE_CTRL_LEFT, 162); // android left ctrl 162
        put(KeyEvent.KEYCODE_ALT_LEFT, 164); // android left alt 164
        put(KeyEvent.KEYCODE_SHIFT_RIGHT, 161); // android right shift 161
        put(KeyEvent.KEYCODE_CTRL_RIGHT, 163); // android right ctrl 163
        put(KeyEvent.KEYCODE_ALT_RIGHT, 165); // android right alt 165
        put(KeyEvent.KEYCODE_BREAK, 19); // android break/pause 19
        put(KeyEvent.KEYCODE_CAPS_LOCK, 20); // android caps lock 20


        put(KeyEvent.KEYCODE_BACK, 27); // android back 27
        put(KeyEvent.KEYCODE_ESCAPE, 27); // android Esc  27

        put(KeyEvent.KEYCODE_META_LEFT, 91); // android left meta 91
        put(KeyEvent.KEYCODE_SPACE, 32); // android space 32
        put(KeyEvent.KEYCODE_PAGE_UP, 33); // android pageup 92 33
        put(KeyEvent.KEYCODE_PAGE_DOWN, 34); // android pagedown 93 34
        put(KeyEvent.KEYCODE_MOVE_END, 35);  // android end 123 35
        put(KeyEvent.KEYCODE_MOVE_HOME, 36);   // android home 122 36
        put(KeyEvent.KEYCODE_DPAD_LEFT, 37); // android LEFT 21 37
        put(KeyEvent.KEYCODE_DPAD_UP, 38);  // android  UP 19 38
        put(KeyEvent.KEYCODE_DPAD_RIGHT, 39); // android  RIGHT 22 39
        put(KeyEvent.KEYCODE_DPAD_DOWN, 40); // android down 20 40
        put(KeyEvent.KEYCODE_INSERT, 45); // android Insert 124 45
        put(KeyEvent.KEYCODE_FORWARD_DEL, 46); // android pc  Delete 112 46
        put(KeyEvent.KEYCODE_0, 48);  // android 0 7 48
        put(KeyEvent.KEYCODE_1, 49);  // android key1 8 49
        put(KeyEvent.KEYCODE_2, 50);  // android key2 9 50
        put(KeyEvent.KEYCODE_3, 51);  // android key3 10 51
        put(KeyEvent.KEYCODE_4, 52);  // android key4 11 52
        put(KeyEvent.KEYCODE_5, 53);  // android key5 12  53
        put(KeyEvent.KEYCODE_6, 54);  // android key6 13 54
        put(KeyEvent.KEYCODE_7, 55); // android key7 14 55
        put(KeyEvent.KEYCODE_8, 56); // android key8 15 56
        put(KeyEvent.KEYCODE_9, 57); // android key9 16 57
        put(KeyEvent.KEYCODE_A, 65); // android a--z//A--Z 从KEYCODE_A＝29开始
        put(KeyEvent.KEYCODE_B, 66);
        put(KeyEvent.KEYCODE_C, 67);
        put(KeyEvent.KEYCODE_D, 68);
        put(KeyEvent.KEYCODE_E, 69);
        put(KeyEvent.KEYCODE_F, 70);
        put(KeyEvent.KEYCODE_G, 71);
        put(KeyEvent.KEYCODE_H, 72);
        put(KeyEvent.KEYCODE_I, 73);
        put(KeyEvent.KEYCODE_J, 74);
        put(KeyEvent.KEYCODE_K, 75);
        put(KeyEvent.KEYCODE_L, 76);
        put(KeyEvent.KEYCODE_M, 77);
        put(KeyEvent.KEYCODE_N, 78);
        put(KeyEvent.KEYCODE_O, 79);
        put(KeyEvent.KEYCODE_P, 80);
        put(KeyEvent.KEYCODE_Q, 81);
        put(KeyEvent.KEYCODE_R, 82);
        put(KeyEvent.KEYCODE_S, 83);
        put(KeyEvent.KEYCODE_T, 84);
        put(KeyEvent.KEYCODE_U, 85);
        put(KeyEvent.KEYCODE_V, 86);
        put(KeyEvent.KEYCODE_W, 87);
        put(KeyEvent.KEYCODE_X, 88);
        put(KeyEvent.KEYCODE_Y, 89);
        put(KeyEvent.KEYCODE_Z, 90);

        put(KeyEvent.KEYCODE_NUMPAD_0, 96); // android num 0 144 96
        put(KeyEvent.KEYCODE_NUMPAD_1, 97);
        put(KeyEvent.KEYCODE_NUMPAD_2, 98);
        put(KeyEvent.KEYCODE_NUMPAD_3, 99);
        put(KeyEvent.KEYCODE_NUMPAD_4, 100);
        put(KeyEvent.KEYCODE_NUMPAD_5, 101);
        put(KeyEvent.KEYCODE_NUMPAD_6, 102);
        put(KeyEvent.KEYCODE_NUMPAD_7, 103);
        put(KeyEvent.KEYCODE_NUMPAD_8, 104);
        put(KeyEvent.KEYCODE_NUMPAD_9, 105);


        put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 106); // android num * 155  106

        put(KeyEvent.KEYCODE_NUMPAD_ADD, 107);//数字键盘加
        put(KeyEvent.KEYCODE_NUMPAD_ENTER, 13); // android num enter  160 13

        put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 109); // android num - 156 109
        put(KeyEvent.KEYCODE_NUMPAD_DOT, 110); // android num .  .158 110
        put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, 111); // android num / 154 111  /
        put(KeyEvent.KEYCODE_F1, 112); // android f1 131 112

        put(KeyEvent.KEYCODE_F2, 113); // android f2 132 113
        put(KeyEvent.KEYCODE_F3, 114); // android f3 133 114
        put(KeyEvent.KEYCODE_F4, 115); // android f4 134 115
        put(KeyEvent.KEYCODE_F5, 116); // android f5 135
        put(KeyEvent.KEYCODE_F6, 117); // android f6 136
        put(KeyEvent.KEYCODE_F7, 118); // android f7 137
        put(KeyEvent.KEYCODE_F8, 119); // android f8 138
        put(KeyEvent.KEYCODE_F9, 120); // android f9 139
        put(KeyEvent.KEYCODE_F10, 121); // android f10 140
        put(KeyEvent.KEYCODE_F11, 122); // android f11 141
        put(KeyEvent.KEYCODE_F12, 123); // android f12 142
        put(KeyEvent.KEYCODE_NUM_LOCK, 144); // android num lock 143 144

        put(KeyEvent.KEYCODE_SCROLL_LOCK, 145); // android scroll lock 116 145

        put(KeyEvent.KEYCODE_MENU, 93); // android menu 82 93
        put(KeyEvent.KEYCODE_SEMICOLON, 186); // android SEMICOLON ; 74 186  send to server 186
        put(KeyEvent.KEYCODE_EQUALS, 187); // android EQUALS = send to server 187
        put(KeyEvent.KEYCODE_COMMA, 188); // android COMMA , 55 188
        put(KeyEvent.KEYCODE_MINUS, 189); // android MINUS - 69 189
        put(KeyEvent.KEYCODE_PERIOD, 190); // android PERIOD . 56 190
        put(KeyEvent.KEYCODE_SLASH, 191); // android SLASH 76 191
        put(KeyEvent.KEYCODE_GRAVE, 192); // android ` 68 192 send to server
        put(KeyEvent.KEYCODE_LEFT_BRACKET, 219); // android LEFT_BRACKET 71 send to server [
        put(KeyEvent.KEYCODE_BACKSLASH, 220); // android BACKSLASH 73 send to server 220
        put(KeyEvent.KEYCODE_RIGHT_BRACKET, 221);   // android RIGHT_BRACKET 72 send to server ]
        put(KeyEvent.KEYCODE_APOSTROPHE, 222);  // android APOSTROPHE ' 75 send to server 222
        // Raw key code 231 has no KeyEvent constant here and is sent as 219, the same as
        // LEFT_BRACKET.
        put(231, 219); // android key code 231 send to server [
    }};

    @Override
    public ByteBuffer gen_packet() {
        ByteBuffer bb = ByteBuffer.allocate(frame_body_len);
        // The code comes before the action, while frame_body_len counts 1 + 2; the total of 3
        // bytes is what matters for the allocation.
        bb.putShort(key_code);
        bb.put(key_action);
        return gen_frame(bb);
    }

    /**
     * Unlike gen_packet, this sends the Android key code as is, without key_map. For two keys the
     * buffer is 3 * 2 + 1 = 7 bytes, the last being 0xFF.
     */
    public ByteBuffer gen_packet_new(ArrayList<KeyEvent> keys) {
        ByteBuffer bb = ByteBuffer.allocate(frame_body_len * keys.size() + 1);

        for (int i = 0; i < keys.size(); i++) {
            KeyEvent key = keys.get(i);
            short code = (short) key.getKeyCode();
            // ACTION_DOWN is 0, so down becomes 1 and every other action becomes 0.
            byte key_action = (byte) ((key.getAction() == 0) ? 1 : 0);
            bb.putShort(code);
            bb.put(key_action);
        }
        bb.put((byte) 0xFF);

        return gen_frame(bb);
    }


    /**
     * Skips key_map, so the caller must already hold a server key code.
     */
    public void set_key_raw(int key_code, boolean key_status) {
        this.key_code = (short) key_code;

        if (key_status)
            this.key_action = 1;
        else
            this.key_action = 0;
    }

    /**
     * A key missing from key_map is sent as 32767, the largest short, in place of a real code.
     */
    public void set_key(int key_code, boolean key_status) {

        this.key_code = 32767;

        if (isKBKey(key_code)) {
            this.key_code = key_map.get(key_code).shortValue();
        }

        if (key_status)
            this.key_action = 1;
        else
            this.key_action = 0;
    }

    public boolean isKBKey(int keyCode) {
        Object value = key_map.get(keyCode);
        if (value == null)
            return false;
        else
            return true;
    }
}
