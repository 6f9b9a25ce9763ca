// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine;

/** A message the game server sends back over the data channel (cursor, mouse position, rumble, url, window). */
public class JyFeedBackEvent {
    public int eventID;
    public byte[] cursorIcon;
    public byte cursorType;
    public int x_offset;
    public int y_offset;
    public int position_x;
    public int position_y;
    public String url;
    public String winName;
    public String winPath;
    public GamePadRumbleEvent gamepadEvent;

    /** A gamepad rumble: which pad, how long, after what delay, and the two motor strengths. */
    public static class GamePadRumbleEvent {
        public int index;
        public int duration;
        public int startDelay;
        public int wLeftMotor;
        public int wRightMotor;
    }
}
