package com.dravovel.mobileirdc.data.common;

/**
 * 摇杆回调模式
 *
 */
public enum CallBackMode {
    /**
     * 移动回调
     */
    CALL_BACK_MODE_MOVE,

    /**
     * 状态改变回调
     */
    CALL_BACK_MODE_STATE_CHANGE
}
