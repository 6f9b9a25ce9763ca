package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The logged-in user's profile, as the user_info request returns it and as the single row
 * (userInfoDataId 0) of the user_info table keeps it. The constructor's order is the DAO's column order.
 */
@Keep
@kotlinx.parcelize.Parcelize
@Entity(tableName = "user_info")
data class UserInfoData(
    var serverTime: String = "",
    var createTime: String = "",
    var growthValue: Int = 0,
    var headImg: String = "",
    var ipAddress: String = "",
    var loginTime: String = "",
    var myCoin: Int = 0,
    var nickName: String = "",
    var phone: String = "",
    var registerIp: String = "",
    var usedCoin: Int = 0,
    var usedSec: Int = 0,
    var userId: String = "",
    var vipLevel: Int = 0,
    var newUserCdKeyState: Int = 0,
    var noReadMsgCount: Int = 0,
    var imAccId: String = "",
    var imToken: String = "",
    var cyCount: Int = 0,
    var firstPayTime: String = "",
    var vipIndate: String = "",
    var name: String = "",
    var idCard: String = "",
    var idCardClient: String = "",
    var freeTime: Long = 0,
    var userType: Int = 0,
    var freeInDate: String = "",
    var platform: String = "",
    var channel: String = "",
    var age: Int = 0,
    var birthday: String = "",
    var vipResidueTime: Int = 0,
    var vipTime: Int = 0,
    var card: String = ""
) : Parcelable {
    @PrimaryKey
    var userInfoDataId: Int = 0
}
