package com.dravovel.mobileirdc.ui.activity.mobileirdc;

/**
 * The phase of one pointer's touch that TencentGameView records.
 */
public enum TouchEvent {
    TOUCH_START,
    TOUCH_MOVE,
    TOUCH_END
}
