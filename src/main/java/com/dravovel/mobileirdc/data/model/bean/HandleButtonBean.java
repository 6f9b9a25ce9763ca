/*
 * Serializable description of one on-screen control, a virtual key or a joystick: its layout
 * (margins, width, height, size, round shape), behaviour flags with a repeat interval, and a key
 * code or joystick type. Fields are plain slots behind getters and setters with no checks;
 * continuousFrequency starts at 0.1 and size at 6, the rest at Java's zero, false or null. It
 * parallels JVkeyBean, which holds an int scanCode in place of the String keyCode and defaults
 * size to 8.
 */
package com.dravovel.mobileirdc.data.model.bean;

import java.io.Serializable;

public class HandleButtonBean implements Serializable {

    /**
     * Nothing here requires continuousFrequency to be positive; 0 or a negative value is stored as
     * given.
     */
    private float continuousFrequency = 0.1f;//每次按键放下或摇杆移动的间隔时间
    private float height;//按键的高
    private boolean continuous;//是否开启连续模式
    private boolean fling;//是否开启轻点模式
    private boolean longPress;//是否开启长按模式
    private boolean round; //是否为圆
    /**
     * Only 0 and 1 are described; other values are accepted unchecked.
     */
    private int keyType;  //0是虚拟按键 1是摇杆
    private float leftMargin;//按键左距离
    /**
     * The codes 0 to 4 listed here match the ordinals of DirectionMode's five constants in
     * declaration order.
     */
    private int rockType; //0 水平方向2个 1垂直方向2个 2水平方向4个 3水平方向 正方形45° 4 8个方向
    /**
     * keyCode is a String here, unlike JVkeyBean's int scanCode, and is stored verbatim.
     */
    private String keyCode;//虚拟按键的按键码
    /**
     * size is an int while the margins and dimensions are floats.
     */
    private int size = 6;   //按键的大小
    private float topMargin; //按键的上距离
    private float width;//按键的宽
    private String keyboardDescription;//摇杆或按键描述
    /**
     * packageContent is stored verbatim; this class does not parse or check the format described.
     */
    private String packageContent;//摇杆或按键方案包 格式为 xxx (%s,%s)(%s,%s)

    public float getContinuousFrequency() {
        return continuousFrequency;
    }

    public void setContinuousFrequency(float continuousFrequency) {
        this.continuousFrequency = continuousFrequency;
    }

    /**
     * 获取按键高
     */
    public float getHeight() {
        return height;
    }

    public String getKeyCode() {
        return keyCode;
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
        return continuous;
    }

    public boolean isFling() {
        return fling;
    }

    public boolean isLongPress() {
        return longPress;
    }

    public boolean isRound() {
        return round;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setFling(boolean fling) {
        this.fling = fling;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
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
        this.longPress = longPress;
    }

    public void setPackageContent(String packageContent) {
        this.packageContent = packageContent;
    }

    public void setRockType(int rockType) {
        this.rockType = rockType;
    }

    public void setRound(boolean round) {
        this.round = round;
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
        // Prints every field; strings are wrapped in single quotes, so a null keyCode prints as
        // keyCode='null', while numbers and flags are bare and the flags are labelled with an is
        // prefix.
        return "HandleButtonBean{" +
                "continuousFrequency=" + continuousFrequency +
                ", height=" + height +
                ", isContinuous=" + continuous +
                ", isFling=" + fling +
                ", isLongPress=" + longPress +
                ", isRound=" + round +
                ", keyType=" + keyType +
                ", leftMargin=" + leftMargin +
                ", rockType=" + rockType +
                ", keyCode='" + keyCode + '\'' +
                ", size=" + size +
                ", topMargin=" + topMargin +
                ", width=" + width +
                ", keyboardDescription='" + keyboardDescription + '\'' +
                ", packageContent='" + packageContent + '\'' +
                '}';
    }
}
