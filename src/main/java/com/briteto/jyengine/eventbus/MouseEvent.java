/*
 * Mouse state kept as absolute and relative coordinates, a button bit mask and a scroll byte. The
 * three set methods for buttons each flip one bit, so several buttons can be held at once.
 */
package com.briteto.jyengine.eventbus;

public class MouseEvent {

    /**
     * Bit masks for the button field: left 1, right 2, scroll 4; left and right held together give
     * 3.
     */
    public static byte BTN_LEFT = 1;
    public static byte BTN_RIGHT = 2;
    public static byte BTN_SCROLL = 4;

    public float x = 0;
    public float y = 0;
    public float x_rel = 0;
    public float y_rel = 0;

    public byte button = 0;
    public byte scroll = 0;

    /**
     * OR sets the right bit and AND with its complement clears it; the other bits are kept. From
     * button 1, pressing right gives 3, and releasing left then gives 2.
     */
    public void set_RightButton(boolean buttonstatus) {
        if (buttonstatus == true)
            button = (byte) (button | BTN_RIGHT);
        else
            button = (byte) (button & ~BTN_RIGHT);
    }

    public void set_ScrollButton(boolean buttonstatus) {
        if (buttonstatus == true)
            button = (byte) (button | BTN_SCROLL);
        else
            button = (byte) (button & ~BTN_SCROLL);
    }

    public void set_leftButton(boolean buttonstatus) {
        if (buttonstatus == true)
            button = (byte) (button | BTN_LEFT);
        else
            button = (byte) (button & ~BTN_LEFT);
    }

    public void set_scroll(byte scroll) {
        this.scroll = scroll;
    }
}
