/*
 * Tracks one gamepad's state (a button bitmask, two triggers and four stick axes) and encodes it
 * as a 13-byte body that InputBase.gen_frame wraps into a frame. Key events reach set_key, which
 * looks up the key code in key_map and sets or clears that bit in wButtons. gen_packet then writes
 * the current fields in a fixed order, so it reflects every set_key call made before it.
 */
package com.briteto.jyengine.input;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolRC extends InputBase {
  public final static String TAG = "CInputRC";
  /**
   * Body size: 1 (player) + 2 (wButtons) + 1 + 1 (triggers) + 4 × 2 (axes) = 13 bytes.
   */
  public int frame_body_len = 13;
  public byte player = 0;
  public short wButtons = 0;
  public byte bLeftTrigger = 0;
  public byte bRightTrigger = 0;
  public short LX = 0;
  public short LY = 0;
  public short RX = 0;
  public short RY = 0;

  /**
   * Each value is a bit mask into wButtons; key codes missing from the map are ignored by set_key.
   */
  public final static Map<Integer, Integer> key_map =
      new HashMap<Integer, Integer>() {
        {
          put(KeyEvent.KEYCODE_8, 0x1000);
          put(KeyEvent.KEYCODE_6, 0x2000);
          put(KeyEvent.KEYCODE_4, 0x4000);
          put(KeyEvent.KEYCODE_2, 0x8000);
          put(KeyEvent.KEYCODE_BUTTON_R1, 0x200);
          put(KeyEvent.KEYCODE_BUTTON_L1, 0x100);
          put(KeyEvent.KEYCODE_BUTTON_THUMBL, 0x40);
          put(KeyEvent.KEYCODE_BUTTON_THUMBR, 0x80);
          put(KeyEvent.KEYCODE_3, 0x10);
          put(KeyEvent.KEYCODE_1, 0x20);
          put(KeyEvent.KEYCODE_DPAD_UP, 1);
          put(KeyEvent.KEYCODE_DPAD_DOWN, 2);
          put(KeyEvent.KEYCODE_DPAD_LEFT, 4);
          put(KeyEvent.KEYCODE_DPAD_RIGHT, 8);
        }
      };

  public CInputProtocolRC() {
    set_device(INPUT_DEVICE_GAMEPAD);
    set_type(INPUT_TYPE_GAMEPAD);
  }

  public ByteBuffer gen_packet() {
    // ByteBuffer defaults to big-endian, so each short goes high byte first.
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

  public boolean isRC(int source) {
    // True only when every bit of SOURCE_DPAD is present in source, not merely some of them.
    if ((source & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD) {
      return true;
    } else {
      return false;
    }
  }

  public static final char[] hexCode = "0123456789ABCDEF".toCharArray();

  public String printHexBinary(byte[] data) {
    StringBuilder r = new StringBuilder(data.length * 2);
    for (byte b : data) {
      // Masking after the shift drops sign extension, so a negative byte such as 0xA5 still yields
      // "A5".
      r.append(hexCode[(b >> 4) & 0xF]);
      r.append(hexCode[(b & 0xF)]);
    }
    return r.toString();
  }

  public void set_key(int keycode, boolean state) {
    if (key_map.get(keycode) != null) {
      if (state) {
        // For example, KEYCODE_8 with state true turns wButtons 0x0001 into 0x1001; releasing it
        // clears only that bit.
        wButtons |= key_map.get(keycode);
      } else {
        wButtons &= ~(key_map.get(keycode));
      }
    }
  }
}
