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

    // ---- money ----
    /** The user stored in the app's database has paid before. */
    @JvmStatic
    fun checkAppDatabaseFirstPayTime(): Boolean =
        checkUserAlreadyPay(com.dravovel.mobileirdc.app.base.AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull())

    // ---- home: the cloud PC tab's connect ----
    /** The user has time to play: VIP time, free time or coins left. */
    @JvmStatic
    fun canPlay(user: UserInfoData?): Boolean =
        checkUserIsVip(user) || (user?.freeTime ?: 0) > 0 || (user?.myCoin ?: 0) > 0
}
