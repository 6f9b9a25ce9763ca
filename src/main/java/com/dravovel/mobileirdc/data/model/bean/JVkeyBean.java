/*
 * Serializable, @Keep-marked description of one on-screen virtual key or joystick: layout numbers,
 * behaviour flags with their repeat interval, a joystick type and an int scanCode. Fields are
 * plain slots behind getters and setters with no checks; continuousFrequency starts at 0.1 and
 * size at 8, the rest at Java defaults. The boolean fields carry an is prefix that their setters
 * drop, so setContinuous writes isContinuous and isContinuous() reads it. toString chooses between
 * two layouts depending on whether packageContent is empty.
 */
package com.dravovel.mobileirdc.data.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class JVkeyBean implements Serializable {

    /**
     * Stored as given; nothing checks that the interval is positive.
     */
    private float continuousFrequency = 0.1f;//每次按键放下或摇杆移动的间隔时间
    private float height;//按键的高
    private boolean isContinuous;//是否开启连续模式
    private boolean isFling;//是否开启轻点模式
    private boolean isLongPress;//是否开启长按模式
    private boolean isRound; //是否为圆
    /**
     * Only 0 and 1 are described; other ints are stored unchecked.
     */
    private int keyType;  //0 是虚拟按键  1是摇杆
    private float leftMargin;//按键左距离
    /**
     * These five codes match, in order, the ordinals of DirectionMode's constants.
     */
    private int rockType; //0 水平方向2个 1垂直方向2个 2水平方向4个 3水平方向 正方形45° 4 8个方向
    /**
     * scanCode is an int that stays 0 until set, where HandleButtonBean keeps a String keyCode.
     */
    private int scanCode;//虚拟按键的按键码
    /**
     * Defaults to 8, against 6 in HandleButtonBean.
     */
    private int size = 8;   //按键的大小
    private float topMargin; //按键的上距离
    private float width;//按键的宽
    private String keyboardDescription;//摇杆或按键描述
    /**
     * Kept verbatim; whether it is null or empty picks the toString layout.
     */
    private String packageContent;//摇杆或按键方案包 格式为 xxx (%s,%s)(%s,%s)

    public float getContinuousFrequency() {
        return continuousFrequency;
    }

    public float getHeight() {
        return height;
    }

    public int getKeyType() {
        return keyType;
    }

    public String getKeyboardDescription() {
        return keyboardDescription;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public int getRockType() {
        return rockType;
    }

    public int getScanCode() {
        return scanCode;
    }

    public int getSize() {
        return size;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public float getWidth() {
        return width;
    }

    public boolean isContinuous() {
        return isContinuous;
    }

    public boolean isFling() {
        return isFling;
    }

    public boolean isLongPress() {
        return isLongPress;
    }

    public boolean isRound() {
        return isRound;
    }

    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
    }

    public void setContinuousFrequency(float continuousFrequency) {
        this.continuousFrequency = continuousFrequency;
    }

    public void setFling(boolean fling) {
        isFling = fling;
    }

    /**
     * 设置按键高
     */
    public void setHeight(float height) {
        this.height = height;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKeyboardDescription(String keyboardDescription) {
        this.keyboardDescription = keyboardDescription;
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;

    }

    public void setLongPress(boolean longPress) {
        isLongPress = longPress;
    }

    public void setPackageContent(String packageContent) {
        this.packageContent = packageContent;
    }

    public void setRockType(int rockType) {
        this.rockType = rockType;
    }

    public void setRound(boolean round) {
        isRound = round;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * 设置按键宽
     */
    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty treats null and "" alike, so either leaves packageContent out. With
        // packageContent null and keyboardDescription "a", the text ends in
        // keyboardDescription='a'}; with packageContent "p", it ends in keyboardDescription=a,
        // packageContent='p'}, since the second layout prints keyboardDescription without quotes.
        return TextUtils.isEmpty(packageContent) ? "JVkeyBean{" +
                "continuousFrequency=" + continuousFrequency +
                ", height=" + height +
                ", isContinuous=" + isContinuous +
                ", isFling=" + isFling +
                ", isLongPress=" + isLongPress +
                ", isRound=" + isRound +
                ", keyType=" + keyType +
                ", leftMargin=" + leftMargin +
                ", rockType=" + rockType +
                ", scanCode=" + scanCode +
                 ", size=" + size +
                ", topMargin=" + topMargin +
                ", width=" + width +
                ", keyboardDescription='" + keyboardDescription + '\'' +
                '}' : "JVkeyBean{" +
                "continuousFrequency=" + continuousFrequency +
                ", height=" + height +
                ", isContinuous=" + isContinuous +
                ", isFling=" + isFling +
                ", isLongPress=" + isLongPress +
                ", isRound=" + isRound +
                ", keyType=" + keyType +
                ", leftMargin=" + leftMargin +
                ", rockType=" + rockType +
                ", scanCode=" + scanCode +
                ", size=" + size +
                ", topMargin=" + topMargin +
                ", width=" + width +
                ", keyboardDescription=" + keyboardDescription +
                ", packageContent='" + packageContent + '\'' +
                '}';
    }
}
