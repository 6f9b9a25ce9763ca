// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.input;

/** The state of one gamepad as the app hands it to WhaleCloud.sendGamepadStatus. */
public class tController {
    public byte player;
    public short wButtons;
    public byte bLeftTrigger;
    public byte bRightTrigger;
    public short LX;
    public short LY;
    public short RX;
    public short RY;

    public tController() {
        this((byte) 0);
    }

    public tController(byte player) {
        this.player = player;
    }
}
