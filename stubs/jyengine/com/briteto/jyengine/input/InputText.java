// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.input;

import java.nio.ByteBuffer;

/** Typed text as a text frame: a flag byte, then the text's bytes. */
public class InputText extends InputBase {
    public InputText() {
        set_device(INPUT_DEVICE_TEXT);
        set_type(INPUT_TYPE_BUTTON);
    }

    public ByteBuffer gen_packet(byte packFlag, byte[] text) {
        byte[] body = text == null ? new byte[0] : text;
        ByteBuffer bb = ByteBuffer.allocate(1 + body.length);
        bb.put(packFlag);
        bb.put(body);
        return gen_frame(bb);
    }
}
