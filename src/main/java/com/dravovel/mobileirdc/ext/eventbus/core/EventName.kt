/*
 * Holds the event names as compile-time string constants inside the companion of an annotation
 * class. The annotation has SOURCE retention, so it is dropped from compiled output and only the
 * constants matter at runtime. Callers refer to them as EventName.X. Values are matched as exact
 * strings, so casing counts. Most are lowercase snake case, but FILE_REFRESH, BUTTON_L2_KEY_DOWN,
 * BUTTON_L2_KEY_UP and BUTTON_R2_KEY_UP keep capitals, while BUTTON_R2_KEY_DOWN is all lowercase.
 */
package com.dravovel.mobileirdc.ext.eventbus.core

/**
 * @description 定义了事件的名称
 */
@Retention(AnnotationRetention.SOURCE)
annotation class EventName {
    /**
     * Because these are const val in a companion, each value is inlined into the code that uses
     * it, so changing a string here reaches callers only after they are recompiled. Every value is
     * currently distinct, and a new one must not repeat an existing string, or two names would be
     * indistinguishable at runtime.
     */
    companion object {
        /** 游戏内获取免费时长广告回调 <p>EventBusLivedata</p>*/
        const val PLAY_ADVERT_SEC = "play_advert_sec"

        /** 云电脑内获取免费时长广告回调 <p>EventBusLivedata</p>*/
        const val PLAY_CLOUDPC_ADVERT_SEC = "play_cloudpc_advert_sec"

        /** 重新开启游戏 <p>EventBusLivedata</p>*/
        const val PLAY_GAME_AGAIN = "play_game_again"

        /** 悬浮球退出游戏 <p>EventBusLivedata</p>*/
        const val EXIT_THE_GAME_BY_LEVITATING_THE_BALL =
            "exit_the_game_by_levitating_the_ball"

        /** 获取token进行登录 <p>EventBusLivedata</p> */
        const val ON_KEY_LOGIN_WITH_TOKEN = "on_key_login_with_token"

        /** 打开账号登录页面 <p>EventBusLivedata</p> */
        const val OPEN_NORMAL_LOGIN_VIEW = "open_normal_login_view"

        /** 个人中心广告点击, 通知广告界面隐藏 <p>EventBusLivedata</p> */
        const val PERSONAL_ADVERT = "personal_center_advert"

        /** 显示问题反馈通知 <p>EventBusLivedata</p> */
        const val SHOW_PROBLEM_FEEDBACK_NOTIFICATION =
            "show_problem_feedback_notification"

        /** 登录弹窗关闭无签到事件 <p>EventBusLivedata</p> */
        const val LOGIN_DIALOG_CLOSE_WITHOUT_SIGN_EVENT =
            "login_dialog_close_without_sign_event"

        /** 登录弹窗关闭有签到事件 <p>EventBusLivedata</p> */
        const val LOGIN_DIALOG_CLOSE_WITH_SIGN_EVENT =
            "login_dialog_close_with_sign_event"

        /** 签菜单下无时长广告增加时长事件 <p>EventBusLivedata</p> */
        const val SIGN_PLUS_EVENT = "sign_plus_event"

        /** 签到成功 显示广告 <p>EventBusLivedata</p> */
        const val SIGN_SUCCESS_REFRESH_EVENT = "sign_success_refresh_event"

        /** 下一个广告 <p>EventBusLivedata</p> */
        const val DO_NEXT_AD_EVENT = "do_next_ad_event"

        /** 上传文件           <p>EventBusLivedata</p>*/
        const val UPLOAD_FILE_ACTION = "upload_file_action"

        /** 刷新游戏账号列表，当游戏内切换账号之后当账号被删除时当账号登录时需要刷新列表 <p>EventBusLivedata</p> */
        const val REFRESH_ACCOUNT_LIST = "refresh_account_list"

        /**虚拟键盘的隐藏和显示事件*/
        const val KEYBOARD_SHOW_OR_HIDE_EVENT = "keyboard_show_or_hide_event"

        /**文件操作的自动刷新*/
        const val FILE_REFRESH = "FILE_REFRESH"

        /** 关闭button setting的弹窗  <p>EventBusLivedata</p>*/
        const val CLOSE_OPERATION_SETTING_DIALOG =
            "close_operation_setting_dialog"

        /** 还原按键到默认值 <p>EventBusLivedata</p>*/
        const val RESET_DEFAULT_KEYBOARD = "reset_default_keyboard";
        /**
         * These five constants have no description. Each value is its constant name in lowercase,
         * and FACE_ID and GET_FACE_ID_FALSE are separate strings, so neither stands in for the
         * other.
         */
        const val IS_REAL_NAME = "is_real_name"
        const val FACE_SIGN = "face_sign"
        const val FACE_ID= "face_id"
        const val GET_FACE_ID_FALSE = "get_face_id_false"
        /**
         * The gamepad trigger constants that follow pair a down name and an up name for L2 and for
         * R2. Because their values mix cases and are compared exactly, senders and receivers must
         * both use the constants rather than retyping the strings.
         */
        const val REFRESH_LOCK_VIEW = "refresh_lock_view"
        /** 左摇杆的L2键按下  <p>EventBusLivedata</p>*/
        const val BUTTON_L2_KEY_DOWN = "button_L2_Key_Down"
        /** 左摇杆的L2键松开 <p>EventBusLivedata</p>*/
        const val BUTTON_L2_KEY_UP = "button_L2_Key_Up"
        /** 右摇杆的R2键按下 <p>EventBusLivedata</p>*/
        const val BUTTON_R2_KEY_DOWN = "button_r2_key_down"
        /** 右摇杆的R2键松开 <p>EventBusLivedata</p>*/
        const val BUTTON_R2_KEY_UP = "button_R2_Key_Up"
        /** 重新连接进入游戏 <p>EventBusLivedata</p>*/
        const val RECONNECT_ENTER_GAME = "reconnect_enter_game";
        /** 游戏分类菜单获取数据完成通知加载菜单 <p>EventBusLivedata</p>*/
        const val LOAD_DATA_FINISH = "load_data_finish";
        /**
         *  机房获取失败，当前游戏机房正在维护中，取消队列 <p>EventBusLivedata</p>
         * */
        const val MACHINE_ROOM_ACQUISITION_FAILED =
            "machine_room_acquisition_failed"

        /**
         *  机房连接失败，当前游戏机房正在维护中，取消队列 <p>EventBusLivedata</p>
         * */
        const val MACHINE_ROOM_CONNECTION_FAILED =
            "machine_room_connection_failed"

        /**
         *  当前游戏维护中，取消队列 <p>EventBusLivedata</p>
         * */
        const val CURRENT_GAME_MAINTENANCE = "current_game_maintenance"

        /**
         *  你的队列已断开
         * */
        const val YOUR_QUEUE_HAS_BEEN_DISCONNECTED =
            "your_queue_has_been_disconnected"

        /** 数据获取失败 <p>EventBusLivedata</p>*/
        const val DATA_ACQUISITION_FAILED = "data_acquisition_failed";

        /** 获取画面失败 <p>EventBusLivedata</p>*/
        const val SCREEN_ACQUISITION_FAILED = "screen_acquisition_failed";

        /** 游戏加载失败 <p>EventBusLivedata</p>*/
        const val GAME_LOADING_FAILED = "game_loading_failed";

        /** 连接超时 <p>EventBusLivedata</p>*/
        const val CONNECTION_TIMED_OUT = "connection_timed_out";

        /** 网络不稳定 <p>EventBusLivedata</p>*/
        const val NETWORK_INSTABILITY = "network_instability";
        /** 开启云手机 <p>EventBusLivedata</p>*/
        const val START_UP = "start_up";
        /** 关闭排队弹窗 <p>EventBusLivedata</p>*/
        const val CLOSE_TIMER_QUEUE_DIALOG = "close_timer_queue_dialog";
        /** 播放开始广告 <p>EventBusLivedata</p> */
        const val PLAY_ADVERT = "play_advert"
    }
}
