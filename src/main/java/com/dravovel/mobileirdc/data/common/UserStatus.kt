package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/**
 * What the user's status grants.
 */
object UserStatus {

    /** Members with VIP time or free (SVIP) time left see no ads. */
    @JvmStatic
    fun isAdFree(user: UserInfoData?): Boolean =
        ConditionCommon.checkUserIsVip(user) || ConditionCommon.getUserKind(user) == "svip"
}
