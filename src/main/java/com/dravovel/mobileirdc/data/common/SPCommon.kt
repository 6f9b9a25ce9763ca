/*
 * Gathers in one object the string names under which the app's settings and state values are saved
 * and read, plus one integer status code. Each member is a const val, so Kotlin inlines its
 * literal at every use site. Changing a string therefore changes which stored entry the code
 * reads, and values saved under the old string are no longer found through the constant. The
 * object has no state or methods, so there is no call order to keep.
 */
package com.dravovel.mobileirdc.data.common

/**
 * sp配置参数
 */
object SPCommon {
    /**
     * From here down the stored name is the right-hand literal, not the constant's identifier, so
     * renaming a constant alone keeps existing saved data reachable while editing the literal does
     * not.
     */
    const val SKIP_VERSION: String = "skip_version"
    /**
     * The constant fixes just the key text; the type of the value stored under it is decided by
     * whichever code writes it.
     */
    const val IS_TO_WELCOME: String = "is_to_welcome"
    const val GAME_VERSION_TIPS_SHOW_STATE: String = "game_version_tips_show_state"
    /**
     * The stored name carries an iv_ prefix that the constant's name lacks, so readers and writers
     * must both go through this constant to hit the same entry.
     */
    const val VOLUME_STATE: String = "iv_volume_state"
    const val CLOUD_GAME_FLOAT_VIEW_SHOW_TIME_1: String = "cloud_game_float_view_show_time_1"
    const val CLOUD_GAME_FLOAT_VIEW_SHOW_TIME_2: String = "cloud_game_float_view_show_time_1"
    /**
     * Stored as video_codec_sw_acceleration, without the CURRENT_DEVICE_SETTING prefix of the
     * constant's name.
     */
    const val CURRENT_DEVICE_SETTING_VIDEO_CODEC_SW_ACCELERATION: String = "video_codec_sw_acceleration"
    const val LAST_SHOW_PLAY_NIGHT_DIALOG_TIME: String = "last_show_play_night_dialog_time"

    //键盘透明度
    const val CHANGE_KEYBOARD_TRANSPARENCY: String = "change_keyboard_transparency"

    //用户中心支付红点状态
    const val USER_CENTER_PAY_RED_CIRCLE_STATE: String = "user_center_pay_red_circle_state"

    //用户中心云广告红点状态
    const val USER_CENTER_CLOUD_ADVERT_RED_CIRCLE_STATE: String = "user_center_cloud_advert_red_circle_state"

    //任务中心是否显示红点
    const val FIRST_OPEN_TASK_CENTER_IS_SHOW_CIRCLE: String = "first_open_task_center_is_show_circle"

    //上一次显示首冲气泡的时间
    const val LAST_SHOW_FIRST_RECHARGE_TIME: String = "last_show_first_recharge_time"

    //上一次显示vip到期提示的时间
    const val LAST_SHOW_VIP_EXPIRE_TIME: String = "last_show_vip_expire_time"

    //青少年模式状态Key
    const val TEENAGERS_STATE: String = "teenagers_state"

    //青少年模式密码Key
    const val TEENAGERS_KEY: String = "teenagers_key"

    //创建会话时间
    const val MOBILEIRDC_CREATE_SESSION_TIME: String = "mobileirdc_create_session_time"

    //手游是否显示挂机提示
    const val SHOW_BOUNCE_PROMPT_GAME: String = "show_bounce_prompt_game"

    //手游是否显示引导
    const val SHOW_GUIDE_VIEW: String = "show_guide_view"


    /**
     * No explicit type here; Kotlin infers String from the literal, so it is used the same way as
     * the typed keys around it.
     */
    const val HANG_UP_DURATION = "hang_up_duration"

    /**
     * 设备操作模式
     */
    const val EQUIPMENT_OPERATION_MODE = "equipment_Operation_Mode"

    /**
     * 游戏来源
     */
    const val SOURCE_CODE: String = "source_code"

    /**
     * 虚拟手柄按键
     */
    const val VIRTUAL_HANDLE_KEY: String = "virtual_Handle_Key"

    /**
     * 振动switch
     */
    const val VIBRATION_SWITCH: String = "vibration_switch"

    /**
     * 隐藏键盘switch
     */
    const val HIDE_KEYBOARD_SWITCH: String = "hide_keyboard_switch"

    /**
     * 是否显示新手引导对话框
     */
    const val SHOW_NOVICE_GUIDE_STRATEGY_DIALOG: String = "show_novice_guide_strategy_dialog"


    /**
     * 腾讯的虚拟手柄
     */
    const val VIRTUAL_HANDLE_KEY_FOR_TENCENT: String = "virtual_handle_key_for_tencent"
    //键盘状态
    const val KEY_BOARD_STATUS: String = "key_board_status"

    //token
    const val TOKEN: String = "token"

    //游戏声音开关的状态
    const val KEY_PHONE_GAME_VOICE_STATUS: String = "key_phone_game_voice_status"

    //UserId
    const val USERID: String = "userId"

    /**
     * The stored name uses camel case (nowTime), unlike the snake-case keys nearby; key lookups
     * are exact string matches, so the spelling and case must stay as written.
     */
    const val NOWTIME: String = "nowTime"

    //清晰度模式状态
    const val KEY_DEFINITION_MODE_STATUS: String = "key_definition_mode_status"

    //屏幕尺寸
    const val KEY_SCREEN_SIZE_FOR_DC: String = "key_screen_size_for_dc"

    //游戏界面屏幕质量高低
    const val CONTROL_PICTURE_QUALITY: String = "picture_quality"

    //腾讯屏幕尺寸
    const val KEY_SCREEN_SIZE_FOR_TENCENT: String = "key_screen_size_for_tencent"

    //游戏界面屏幕刷新帧率
    const val CONTROL_FPS: String = "fps"


    const val BEGINNER_GUIDE_GAME_SELECT_TIME: String = "beginner_guide_game_select_time"

    /**
     * The stored name is just account, much shorter than the constant's name.
     */
    const val KEY_USER_ACCOUNT: String = "account"

    //是否显示排队过长提醒
    const val SHOW_LONG_QUEUE_REMIND: String = "show_long_queue_remind"

    /**
     * Stored as im_token, which is a different entry from the one under TOKEN (token), so the two
     * values are kept apart.
     */
    const val KEY_USER_TOKEN: String = "im_token"

    //是否关闭微信支付入口
    const val CLOSE_WEIXIN_PAY: String = "close_weixin_pay"

    const val MOUSE_MODE_SWITCH: String = "mouse_mode_switch"
    const val MOUSE_LEFT_RIGHT_SWITCH: String = "mouse_mode_switch"


    //语音
    const val KEY_AUDIO_UID: String = "KEY_AUDIO_UID"
    /**
     * Unlike every other member, this is an Int value, not a storage key; it holds the number 1
     * for code to compare against. Its place between the audio keys has no effect on either of
     * them.
     */
    const val WX_PAY_STATUS_CODE_CLOSE = 1
    const val KEY_AUDIO_TOKEN: String = "KEY_AUDIO_TOKEN"


    //游戏存档开关
    const val GAME_ARCHIVE_SWITCH: String = "game_archive_switch"

    //房间id
    const val ROOM_ID: String = "room_id"

    /**
     * Stored as current_total, which is distinct from the total entry named by TOTAL at the end of
     * the object.
     */
    const val CURRENT_TOTAL: String = "current_total"

    //steam游戏存档开关
    const val GAME_STEAM_ARCHIVE_SWITCH: String = "game_steam_archive_switch"

    //房间Name
    const val ROOM_NAME: String = "room_name"

    //是否显示商店
    const val SHOP_IS_SHOW: String = "shop_is_show"

    //房间语聊
    const val ROOM_VOICEROOMINFO: String = "room_voiceRoomInfo"

    //商店url
    const val SHOP_URL: String = "shop_url"
    //房间语聊
    const val ROOM_VOICEROOMINFOBEAN: String = "room_voiceRoomInfoBean"

    //隐私授权接口状态
    const val PRIVACY_AUTHORIZATION_STATE: String =
        "privacy_authorization_state"

    //身份
    const val INDENTITYVAR: String = "identityVar"

    //游戏挂机时间
    const val GAME_STANDBY_TIME: String = "game_standby_time"

    const val BOUNCE_ID: String = "bounce_id"

    //是否为第一次体验
    const val IS_FIRST_EXPERIENCE: String = "is_first_experience"

    //分辨率
    const val CONTROL_RESOLUTION: String = "resolution"

    //是否为第一次安装软件
    const val IS_FIRST_INSTALL_APP: String = "is_first_install_app"
    //分辨率宽
    const val RESOLUTION_WIDTH: String = "resolution_width"

    //首充气泡是否显示过
    const val IS_SHOW_FIRST_CHARGE_BUBBLE_ATTACH_POPUP: String =
        "is_show_first_charge_bubble_attach_popup"
    //分辨率高
    const val RESOLUTION_HEIGHT: String = "resolution_height"

    //是否合规检查过
    const val IS_PRIVATE_INFO_CHECK: String = "is_private_info_check"

    //登录时间
    const val LOGIN_TIME: String = "login_time"

    //广告交互
    const val AD_INTERACTION: String = "AD_interaction_"


    //房间踢人提示时间
    const val ROOM_KICK_TIME_KEY: String = "ROOM_KICK_TIME_KEY"
    //上次打开app的日期
    const val LAST_OPEN_APP_TIME: String = "last_open_app_time"

    //下麦时间
    const val ROOM_DOWN_SEAT_TIME_KEY: String = "ROOM_DOWN_SEAT_TIME_KEY"

    //今日打开app的次数
    const val TODAY_OPEN_APP_COUNT: String = "today_open_app_count"
    //用vip过时  点击余额不足提醒充值时间
    const val VIP_NOT_CURRENT_TIME_KEY: String = "VIP_NOT_CURRENT_TIME_KEY"

    //进入游戏详情页面时，广告消息提醒显示次数
    const val ADVERTISEMENT_DISPLAY_COUNT_FOR_GAME_DETAIL: String = "advertisement_display_count_for_game_detail"
    //用vip过时  点击余额不足提醒充值时间
    const val VIP_NOT_CURRENT_TIME_INDEX_KEY: String = "VIP_NOT_CURRENT_TIME_INDEX_KEY"

    //用户是否注册
    const val IS_REGISTER: String = "is_register"

    //实名认证过期时间
    const val AUTHENTICATION_CURRENT_TIME_INDEX_KEY: String = "AUTHENTICATION_CURRENT_TIME_INDEX_KEY"

    /**
     * No explicit type here; Kotlin infers String. Its stored name total differs from
     * current_total, so the two constants address separate entries.
     */
    const val TOTAL = "total"
}
