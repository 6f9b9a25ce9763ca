/*
 * Holds two integers, a code and a speed, both 0 until set, with getters, setters and a toString
 * that prints both.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.speed.bean;

import androidx.annotation.Keep;

@Keep
public class GameSpeedMeasurementBean {

    private int code;
    private int speed;

    public int getCode() {
        return code;
    }

    public int getSpeed() {
        return speed;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "GameSpeedMeasurementBean{" +
                "code=" + code +
                ", speed=" + speed +
                '}';
    }
}
