/*
 * Six tag constants; their ordinals follow declaration order, from TASK_CENTER at 0.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

enum class MoreServerInfoTag{
    TASK_CENTER,
    SIGN,
    REDEMPTION,
    SERVICE,
    SYSTEM_SETTING,
    DEVELOP,
}
