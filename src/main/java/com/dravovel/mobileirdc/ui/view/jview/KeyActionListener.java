package com.dravovel.mobileirdc.ui.view.jview;

/**
 * Callbacks for four key actions, each given the key code.
 */
public interface KeyActionListener {
    void onActionA(int keycode);
    void onActionB(int keycode);
    void onActionC(int keycode);
    void onActionD(int keycode);
}
