package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/**
 * The user conditions that lists, prices and dialogs depend on.
 */
object ConditionCommon {

    /** The kind the game lists are asked for: "svip" while the user has free time left, else "normal". */
    @JvmStatic
    fun getUserKind(user: UserInfoData?): String = if ((user?.freeTime ?: 0) > 0) "svip" else "normal"

    /** The user has paid at least once. */
    @JvmStatic
    fun checkUserAlreadyPay(user: UserInfoData?): Boolean = !user?.firstPayTime.isNullOrEmpty()

    /** The user has VIP time left. */
    @JvmStatic
    fun checkUserIsVip(user: UserInfoData?): Boolean = (user?.vipTime ?: 0) > 0

    // detail: the stored user
    /** The user kept in the database has paid at least once. */
    @JvmStatic
    fun checkAppDatabaseFirstPayTime(): Boolean =
        checkUserAlreadyPay(com.dravovel.mobileirdc.app.base.AppDatabase.getInstance().userInfoDao().getUserInfo())
}
