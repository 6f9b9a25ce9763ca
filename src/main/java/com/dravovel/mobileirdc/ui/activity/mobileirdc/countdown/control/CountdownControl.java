/*
 * Start, stop, pause and resume controls that CountdownTimer implements.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.control;

public interface CountdownControl {
    void start();

    void stop();

    void resume();

    void pause();

}
