package com.dravovel.mobileirdc.ui.view.jview;

/**
 * Callbacks for four key actions, each given the key code: a key and a wheel key going down and up.
 */
public interface KeyActionListener {
    void keyDown(int keycode);
    void keyUp(int keycode);
    void wheelKeyDown(int keycode);
    void wheelKeyUp(int keycode);
}
