/*
 * Holds the action codes attached to logged events: Int codes for update dialog and login steps,
 * and String codes for dialog and update stages.
 */
package com.dravovel.mobileirdc.event

/**
 * 日志上报的事件action常量
 */
object LogAction {

    /**
     * 更新弹窗 : 弹窗点击按钮
     */
    const val APP_UPDATE_DIALOG_BTN = 0

    /**
     * 更新弹窗 : 弹窗曝光
     */
    const val APP_UPDATE_SHOW = 1

    /**
     * 开始下载安装包
     */
    const val APP_UPDATE_START = 2

    /**
     * 更新完成
     */
    const val APP_UPDATE_SUCC = 3

    /**
     * Login codes are not consecutive (100, 103, 107, 108, then 200 and 300), so a new code cannot
     * be derived from its neighbours.
     */
    const val LOGIN_STARTUP = 100
    const val LOGIN_STAY_LENGTH = 200
    const val LOGIN_CLICK = 103
    const val LOGIN_EXPOSURE = 108
    const val LOGIN_COMPLETE = 107
    const val LOGIN_TRIGGER = 300

    /**
     * 弹窗弹出
     */
    const val DIALOG_SHOW = "106"

    /**
     * 弹窗内容点确定
     */
    const val DIALOG_POSITIVE = "200"

    /**
     * 弹窗内容点取消
     */
    const val DIALOG_NEGATIVE = "105"

    const val DIALOG_CLOSE = "update_show"


    const val UPDATE_CHECK = "update_check"
    const val UPDATE_SHOW = "update_show"
    const val UPDATE_CLICK = "update_click"
    const val UPDATE_LOAD = "update_load"
}
