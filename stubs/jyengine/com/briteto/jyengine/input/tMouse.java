// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.input;

/**
 * A mouse state as the app hands it to WhaleCloud.sendMouse: the position as a fraction (0..1) of the game
 * view, a relative move in byte offsets, the buttons and the wheel.
 */
public class tMouse {
    public static final byte BTN_LEFT = 1;
    public static final byte BTN_RIGHT = 2;
    public static final byte BTN_SCROLL = 4;

    public float xPercent;
    public float yPercent;
    public byte xOffeset;
    public byte yOffeset;
    public byte button;
    public byte scroll;

    public void set_leftButton(boolean down) {
        button = (byte) (down ? button | BTN_LEFT : button & ~BTN_LEFT);
    }

    public void set_RightButton(boolean down) {
        button = (byte) (down ? button | BTN_RIGHT : button & ~BTN_RIGHT);
    }

    public void set_ScrollButton(boolean down) {
        button = (byte) (down ? button | BTN_SCROLL : button & ~BTN_SCROLL);
    }

    /** One wheel notch up (1) or down (-1) while pressed is true; 0 when it is released. */
    public void set_scrollup(boolean up, boolean pressed) {
        scroll = (byte) (pressed ? (up ? 1 : -1) : 0);
    }
}
