// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.input;

import java.nio.ByteBuffer;

/** A tMouse as a mouse frame: the position scaled to 0..10000 of the view, the offsets, buttons and wheel. */
public class InputMousePercent extends InputBase {
    private final tMouse mouse = new tMouse();

    public InputMousePercent() {
        set_device(INPUT_DEVICE_MOUSE);
        set_type(INPUT_TYPE_MOUSE_EVENT);
    }

    public void setMouseData(tMouse value) {
        mouse.xPercent = value.xPercent;
        mouse.yPercent = value.yPercent;
        mouse.xOffeset = value.xOffeset;
        mouse.yOffeset = value.yOffeset;
        mouse.button = value.button;
        mouse.scroll = value.scroll;
    }

    @Override
    public ByteBuffer gen_packet() {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putShort(scale(mouse.xPercent));
        bb.putShort(scale(mouse.yPercent));
        bb.put(mouse.xOffeset);
        bb.put(mouse.yOffeset);
        bb.put(mouse.button);
        bb.put(mouse.scroll);
        return gen_frame(bb);
    }

    private static short scale(float fraction) {
        return (short) Math.round(Math.max(0f, Math.min(1f, fraction)) * 10000);
    }
}
