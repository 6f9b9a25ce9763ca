package com.dravovel.mobileirdc.data.common;

/**
 * 摇杆方向模式
 *
 */
public enum DirectionMode {
    /**
     * 水平2个方向
     */
    DIRECTION_2_HORIZONTAL,

    /**
     * 垂直2个方向
     */
    DIRECTION_2_VERTICAL,

    /**
     * 4个方向上下左右
     */
    DIRECTION_4_ROTATE_0,

    /**
     *  4个方向
     */
    DIRECTION_4_ROTATE_45,

    /**
     * 8个方向
     */
    DIRECTION_8


}
