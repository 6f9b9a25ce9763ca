/*
 * Encodes a TouchEvent as a pointer frame: a 2-byte header followed by 5 bytes per pointer, with
 * coordinates scaled to the touch rectangle. setTouchEvent must be called before gen_packet; until
 * then gen_packet returns null.
 */
package com.briteto.jyengine.input;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;

public class CInputProtocolTouch extends InputBase {
  public int frame_body_len;
  public TouchEvent mTouchEvent = null;

  public CInputProtocolTouch() {
    set_device(INPUT_DEVICE_TOUCHSCREEN);
    set_type(INPUT_TYPE_POINTER);
  }

  public void setTouchEvent(TouchEvent t) {
    mTouchEvent = t;
  }

  public ByteBuffer gen_packet() {
    ByteBuffer bb;
    if (mTouchEvent == null) {
      return null;
    }
    // Two header bytes plus 5 bytes for each pointer that pointerToByteArray writes.
    bb = ByteBuffer.allocate(2 + 5 * mTouchEvent.ptCount);
    bb.put(mTouchEvent.actPtrId);
    // actType goes in the high 3 bits and ptCount in the low 5, so ptCount must stay below 32 to
    // keep its bits separate from actType.
    bb.put((byte) (mTouchEvent.actType << 5 | mTouchEvent.ptCount));
    for (int i = 0; i < mTouchEvent.ptCount; i++) {
      TouchEvent.TouchPtrInfo pt = mTouchEvent.ptList.get(i);
      if (pt != null) {
        bb.put(pointerToByteArray(pt));
      } else {
        // stop at the first missing pointer
        break;
      }
    }
    return gen_frame(bb);
  }

  /**
   * Writes tool type (high 3 bits) and pointer id (low 5) in one byte, then x and y as shorts.
   */
  public byte[] pointerToByteArray(TouchEvent.TouchPtrInfo ptinfo) {
    ByteBuffer bb;
    bb = ByteBuffer.allocate(5);
    bb.put((byte) (ptinfo.toolType << 5 | ptinfo.pointId));
    LogUtil.d("x,y = "+ ptinfo.x+" ,"+ ptinfo.y);
    LogUtil.d("rect_width,rect_height = "+TouchEvent.rect_width+" ,"+TouchEvent.rect_height);
    // Scales to parts of 10000 of the rectangle: x = 540 on a rect_width of 1080 gives 5000.
    short x = (short) (ptinfo.x * 10000F / TouchEvent.rect_width);
    short y = (short) (ptinfo.y * 10000F / TouchEvent.rect_height);
    bb.putShort(x);
    bb.putShort(y);
    return bb.array();
  }
}
