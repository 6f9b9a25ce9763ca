/*
 * Holds parameter key strings attached to logged events, plus a few fixed values for them,
 * covering login, app update and install, and game or desktop state.
 */
package com.dravovel.mobileirdc.event

object LogParam {

    const val LOGIN_SOURCE_ID = "source_id"
    const val LOGIN_GET_NUMBER ="get_number "
    const val LOGIN_BTN_ID="btn_id"
    const val LOGIN_STATE_ID="state_id"
    const val LOGIN_RESIDENCE_TIME="residence_time"

    /**
     * Keys for the update flow, from version check through link, popup, download and install.
     */
    const val UPDATE_SHOULD ="update_version"
    const val UPDATE_HAS_LINK ="get_link"//是否获取到下载链接
    const val UPDATE_LINK ="download_link"//下载链接
    const val UPDATE_DIALOG ="appear_popup"//弹窗提示
    const val UPDATE_DIALOG_BTN ="click_btn"//弹窗按钮
    const val UPDATE_DOWNLOAD_START ="start_downloading"//开始下载
    const val UPDATE_DOWNLOAD_STATE ="down_state"//下载状态
    const val UPDATE_DOWNLOAD_TAKE ="dead_line"
    const val UPDATE_DOWNLOAD_ERROR_CODE ="error_code"//错误码
    const val UPDATE_DOWNLOAD_ERROR_MSG ="error_msg"
    const val UPDATE_DOWNLOAD_INSTALL ="is_install"

    /**
     * This is the same string as LOGIN_BTN_ID, so both constants name one parameter field.
     */
    const val APP_UPDATE_SUCC_BTN_ID = "btn_id"

    /**
     * 1取消
     */
    const val APP_UPDATE_SUCC_BTN_CLOSE = 1

    /**
     * 2确认
     */
    const val APP_UPDATE_SUCC_BTN_CONFIRM = 2

    /**
     * 游戏id
     */
    const val GAME_ID = "game_id"

    /**
     * 是否是云游戏
     */
    const val IS_CLOUD_GAME = "is_cloud_game"

    /**
     * 桌面屏幕状态
     */
    const val DESKTOP_SCREEN_STATE = "desktop_screen_state"
}
