// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.input;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.briteto.jyengine.Game;
import com.briteto.jyengine.eventbus.MouseEvent;

import java.util.ArrayList;

/** Turns Android key, mouse and touch events into the engine's input frames and sends them through the Game. */
public class InputHandler {
    private final Game game;
    /** The absolute mouse, scaled to the game view's rect (Game.setGameRect). */
    public final CInputProtocolMouse mouse_abs = new CInputProtocolMouse();
    private final CInputProtocolKeyboard keyboard = new CInputProtocolKeyboard();

    public InputHandler(Game game) {
        this.game = game;
    }

    /** Sends a keyboard key the server knows; false for any other key. */
    public boolean handleKeyEvent(int keycode, KeyEvent event, boolean isDown) {
        if (!keyboard.isKBKey(keycode)) return false;
        keyboard.set_key(keycode, isDown);
        game.sendRawInput(keyboard.gen_packet().array());
        return true;
    }

    /** The back key, released, asks to leave the game. */
    public boolean checkQuit(int keycode, KeyEvent event, boolean isDown) {
        return keycode == KeyEvent.KEYCODE_BACK && !isDown;
    }

    /** A real mouse: its position, buttons and wheel. */
    public boolean handleMouseEvent(MotionEvent event) {
        mouse_abs.set_xy((short) event.getX(), (short) event.getY());
        int buttons = event.getButtonState();
        mouse_abs.set_leftButton((buttons & MotionEvent.BUTTON_PRIMARY) != 0);
        mouse_abs.set_RightButton((buttons & MotionEvent.BUTTON_SECONDARY) != 0);
        mouse_abs.set_ScrollButton((buttons & MotionEvent.BUTTON_TERTIARY) != 0);
        float wheel = event.getActionMasked() == MotionEvent.ACTION_SCROLL ? event.getAxisValue(MotionEvent.AXIS_VSCROLL) : 0f;
        mouse_abs.set_scrollup((byte) Math.signum(wheel));
        game.sendRawInput(mouse_abs.gen_packet().array());
        return true;
    }

    /** A finger: pressed is the left button held at the touch point. */
    public boolean handleMotionEvent(MotionEvent event) {
        int action = event.getActionMasked();
        mouse_abs.set_xy((short) event.getX(), (short) event.getY());
        mouse_abs.set_scrollup((byte) 0);
        if (action == MotionEvent.ACTION_DOWN) {
            mouse_abs.set_leftButton(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mouse_abs.set_leftButton(false);
        }
        game.sendRawInput(mouse_abs.gen_packet().array());
        return true;
    }

    public void sendKeyBoardStatus(KeyEvent event) {
        handleKeyEvent(event.getKeyCode(), event, event.getAction() == KeyEvent.ACTION_DOWN);
    }

    public void sendKeyBoardStatus(ArrayList<KeyEvent> events) {
        game.sendRawInput(keyboard.gen_packet_new(events).array());
    }

    /** A mouse state from the app, x and y in the game view's pixels. */
    public void sendMouseStatus(MouseEvent event) {
        mouse_abs.set_xy((short) event.x, (short) event.y);
        mouse_abs.set_xy_rel((byte) event.x_rel, (byte) event.y_rel);
        mouse_abs.button = event.button;
        mouse_abs.scroll = event.scroll;
        game.sendRawInput(mouse_abs.gen_packet().array());
    }
}
