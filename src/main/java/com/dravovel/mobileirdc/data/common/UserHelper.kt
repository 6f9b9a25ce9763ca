package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/**
 * What the requests and reports need to know about the stored user.
 */
object UserHelper {

    /** The game lists' user sign, the user kind. */
    @JvmStatic
    fun getSign(user: UserInfoData?): String = ConditionCommon.getUserKind(user)

    /** The login token of the stored user, or none when nobody is logged in. */
    @JvmStatic
    fun getToken(user: UserInfoData?): String = if (user == null) "" else Config.getToken()

    /** A user who has paid at least once. */
    @JvmStatic
    fun isValidUser(user: UserInfoData?): Boolean = ConditionCommon.checkUserAlreadyPay(user)

    /** A user who has never paid. */
    @JvmStatic
    fun isNewUser(user: UserInfoData?): Boolean = !isValidUser(user)
}
