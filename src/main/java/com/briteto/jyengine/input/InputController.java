/*
 * Holds a gamepad state that callers set field by field or copy from a tController, and serializes
 * it into the same 13-byte body layout used by CInputProtocolRC. Unlike that class, buttons arrive
 * here as raw bit masks rather than Android key codes, and the d-pad bits can also be driven from
 * hat axes by set_pov_direction. gen_packet reads whatever the setters last stored.
 */
package com.briteto.jyengine.input;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;

public class InputController extends InputBase {
  public static final String TAG = "InputController";
  public String name = "";
  public byte deviceID = 0;
  public byte frame_body_len = 13;
  /**
   * Starts at 127 until set_player or setAction supplies a value.
   */
  public byte player = 127;
  public short wButtons = 0;
  public byte bLeftTrigger = 0;
  public byte bRightTrigger = 0;
  public short LX = 0;
  public short LY = 0;
  public short RX = 0;
  public short RY = 0;

  public InputController() {
    set_device(INPUT_DEVICE_GAMEPAD);
    set_type(INPUT_TYPE_GAMEPAD);
  }




  public ByteBuffer gen_packet() {
    LogUtil.d("gen_packet wButtons:" + wButtons);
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
   * Copies every encoded field, so the next gen_packet matches the given controller exactly.
   */
  public void setAction(tController controller) {
    byte cmb_player = controller.player;
    wButtons = controller.wButtons;
    bLeftTrigger = controller.bLeftTrigger;
    bRightTrigger = controller.bRightTrigger;
    LX = controller.LX;
    LY = controller.LY;
    RX = controller.RX;
    RY = controller.RY;
    player = cmb_player;
  }

  public void set_LX(short LX) {
    this.LX = LX;
  }

  public void set_LY(short LY) {
    this.LY = LY;
  }

  public void set_RX(short RX) {
    this.RX = RX;
  }

  public void set_RY(short RY) {
    this.RY = RY;
  }

  /**
   * Unboxes the argument, so a null Byte throws NullPointerException; the same applies to the
   * other Byte setters.
   */
  public void set_bLeftTrigger(Byte bLeftTrigger) {
    this.bLeftTrigger = bLeftTrigger.byteValue();
  }

  public void set_bRightTrigger(Byte bRightTrigger) {
    this.bRightTrigger = bRightTrigger.byteValue();
  }

  /**
   * key_code is a bit mask, not a key code: set_key((short) 0x1000, true) sets that bit, and false
   * clears it while leaving the others alone.
   */
  public void set_key(short key_code, boolean pressed) {
    if (pressed) {
      wButtons |= key_code;
    } else {
      wButtons &= ~(key_code);
    }
  }

  public void set_player(Byte player) {
    this.player = player.byteValue();
  }

  /**
   * A value of 2 means negative and 1 means positive on each axis; any other value releases both
   * directions on that axis. Setting a direction clears the opposite bit on that axis.
   */
  public void set_pov_direction(Byte dev_x, Byte dev_y) {
    // Works on a copy and stores it once; e.g. 0x0005 (up and left) with dev_x 1 and dev_y 0
    // becomes 0x0009, then 0x0008.
    short tmp = wButtons;
    if (dev_x.byteValue() == 2) {
      tmp &= ~8;
      tmp |= 4; // d-pad left
    } else if (dev_x.byteValue() == 1) {
      tmp &= ~4;
      tmp |= 8; // d-pad right
    } else {
      tmp &= ~8;
      tmp &= ~4;
    }

    if (dev_y.byteValue() == 2) {
      tmp &= ~2;
      tmp |= 1; // d-pad up
    } else if (dev_y.byteValue() == 1) {
      tmp &= ~1;
      tmp |= 2; // d-pad down
    } else {
      tmp &= ~1;
      tmp &= ~2;
    }
    wButtons = tmp;
  }

  /**
   * Replaces all button bits at once, including the d-pad bits.
   */
  public void set_wButtons(short wButtons) {
    this.wButtons = wButtons;
  }
}
