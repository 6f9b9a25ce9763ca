/*
 * Describes one bottom navigation bar entry as Gson reads it. The annotations map snake_case JSON
 * keys onto camelCase properties, while unannotated fields such as channel_ids, op_time and
 * create_time keep their JSON spelling. @Keep stops shrinking tools from renaming or removing the
 * class, so the reflective field mapping still matches the JSON. Fields such as isHomePage and
 * isLoginRequire are typed Int, not Boolean, so the JSON must carry numbers for them.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @desc 底部导航栏 数据模型
 */
@Keep
data class MainNavConfig(
    val id: Int,
    @SerializedName("enter_position")
    val enterPosition: String,
    @SerializedName("enter_name")
    val enterName: String,
    val icon: String,
    @SerializedName("icon_unselected")
    val iconUnselected: String,
    @SerializedName("controller_channel_switch")
    val controllerChannelSwitch: Int,
    val kinds: String,
    val channel: String,
    val channel_ids: String,
    val sort: Int,
    val status: Int,
    val op_time: String,
    val create_time: String,
    val op_name: String,
    @SerializedName("is_home_page")
    val isHomePage: Int,
    /**
     * 点击后是否要登录才进入，读取此字段进行相关处理
     */
    @SerializedName("is_login_require")
    val isLoginRequire: Int,
) {
    /**
     * Holds eleven Chinese entry names as const val strings, which the compiler inlines wherever
     * they are used.
     */
    companion object {
        /**
         * 发现
         */
        const val DISCOVER = "发现"

        /**
         * 免排队专区
         */
        const val H5_GAME = "免排队专区"

        /**
         * 玩游戏赚钱
         */
        const val PLAY_GAMES_MAKE_MONEY = "玩游戏赚钱"

        /**
         * 远控
         */
        const val REMOTE_CONTROL = "远控"

        /**
         * 我的
         */
        const val USER_CENTER = "我的"

        /**
         * 云游戏
         */
        const val CLOUD_GAME = "云游戏"

        /**
         * 云手机
         */
        const val CLOUD_PHONE = "云手机"

        /**
         * 云电脑
         */
        const val CLOUD_PC = "云电脑"

        /**
         * 圈子
         */
        const val GAME_CIRCLE = "圈子"

        /**
         * 游戏商城
         */
        const val GAME_MALL = "游戏商城"

        /**
         * 游戏代练
         */
        const val GAME_LEVELING = "游戏代练"
    }
}
