package com.dravovel.mobileirdc.data.common;

/**
 * 摇杆方向
 *
 */
public enum Direction {
    /**
     * 左
     */
    DIRECTION_LEFT,

    /**
     * 右
     */
    DIRECTION_RIGHT,

    /**
     * 上
     */
    DIRECTION_UP,

    /**
     * 下
     */
    DIRECTION_DOWN,

    /**
     * 上左
     */
    DIRECTION_UP_LEFT,

    /**
     * 上 右
     */
    DIRECTION_UP_RIGHT,

    /**
     * 下 左
     */
    DIRECTION_DOWN_LEFT,

    /**
     * 下 右
     */
    DIRECTION_DOWN_RIGHT,


    /**
     * 中间
     */
    DIRECTION_CENTER;


}
