/*
 * Holds integer result codes, one request code and two string keys in a single object, so every
 * caller compares against and passes the same constant values.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

object MobileirdcAppCode {
    const val RESULT_INSUFFICIENT_BALANCE = 998
    const val RESULT_ON_BACKGROUND = 996
    const val RESULT_ON_LEAVE_TEMPORARILY = 996 //用户暂时离开界面
    const val RESULT_ON_GET_OFF_LESS_THAN_THREE_MINUTES = 995
    const val RESULT_JANUS_AUTO_CLOSE = 997

    const val RESULT_ON_GET_OFF = 993

    const val RESULT_RE_TRY_FAILED = 994

    const val RESULT_HANG_UP = 1000

    const val TOO_LONG_NOT_CONTROL = 992

    const val RESULT_ABNORMAL_EXIT = 999    // 异常退出
    /**
     * The request code 888 lies outside the 992 to 1000 range used by the result codes above.
     */
    const val REQUEST_CODE = 888

    const val IS_TENCENT_GAME = "is_tencent_game"

    const val IS_CLOUD_PC = "is_cloud_game"
}
