/*
 * Builds the outer frame shared by every input protocol: a 0x01 marker, a length byte, the device
 * and type codes, then the subclass's body. Subclasses set device and type in their constructors
 * and call gen_frame from gen_packet; gen_frame also records the length in frame_len.
 */
package com.briteto.jyengine.input;

import java.nio.ByteBuffer;

public class InputBase {
  public byte frame_len = 0;
  /**
   * Counts the length, device and type bytes; the leading 0x01 marker is not included.
   */
  public int frame_head_len = 3;
  public byte device;
  public byte type;

  public static byte INPUT_DEVICE_TOUCHSCREEN = 0;
  public static byte INPUT_DEVICE_KEYBOARD = 1;
  public static byte INPUT_DEVICE_MOUSE = 2;
  public static byte INPUT_DEVICE_GAMEPAD = 3;
  public static byte INPUT_DEVICE_JOYSTICK = 4;
  public static byte INPUT_DEVICE_TEXT = 5;

  public static byte INPUT_TYPE_POINTER = 0;
  public static byte INPUT_TYPE_BUTTON = 1;
  public static byte INPUT_TYPE_GAMEPAD = 2;
  public static byte INPUT_TYPE_MOUSE_ABS = 3;
  public static byte INPUT_TYPE_MOTOR_FEEDBACK = 4;
  public static byte INPUT_TYPE_MOUSE_REL = 5;
  public static byte INPUT_TYPE_MOUSE_CURSOR_FEEDBACK = 6;
  public static byte INPUT_TYPE_MOUSE_POS_FEEDBACK = 7;
  public static byte INPUT_TYPE_MOUSE_EVENT = 8;

  public InputBase() {}

  public ByteBuffer gen_frame(ByteBuffer data) {
    // A 13-byte gamepad body gives packet_len 16 and a 17-byte buffer, since the marker byte sits
    // outside the count.
    int packet_len = frame_head_len + data.capacity();
    // Cast to byte, so lengths above 127 read back as negative from get_frame_len.
    frame_len = (byte) packet_len;
    ByteBuffer bb = ByteBuffer.allocate(packet_len + 1);
    bb.put((byte) 0x01);
    bb.put((byte) packet_len);
    bb.put(get_device());
    bb.put(get_type());
    // Copies the whole backing array up to capacity, regardless of the buffer's position, so
    // unwritten trailing bytes are sent as zero.
    bb.put(data.array(), 0, data.capacity());
    return bb;
  }

  /** The frame of this input; each protocol class overrides it with its own body. */
  public ByteBuffer gen_packet() {
    // With an empty body the frame is just the marker and header, with length 3.
    return gen_frame(ByteBuffer.allocate(0));
  }

  public byte get_frame_len() {
    return frame_len;
  }

  public void set_frame_len(byte frame_len) {
    this.frame_len = frame_len;
  }

  public byte get_device() {
    return device;
  }

  public void set_device(byte device) {
    this.device = device;
  }

  public byte get_type() {
    return type;
  }

  public void set_type(byte type) {
    this.type = type;
  }
}
