/*
 * Tells the channel SDK about a successful payment, passing the stored active code, the local
 * user's id, whether that user has already paid, and whether the account was created today.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.TimeUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 上报渠道支付成功，并标明用户是否当天注册
 */
fun uploadBiliBiliPaySuccess(payCode: Int) {
    val activeCode = Config.getActiveCode()
    val info = AppDatabase.instance.userInfoDao.getUserInfoData()
    val isPay = ConditionCommon.checkUserAlreadyPay(info);
    val oppOnUserId = info.userId
    // createTime is parsed as yyyy-MM-dd, so the time of day is dropped, and the span to now is
    // measured in whole days. An account created earlier today gives 0, so diff is true; one
    // created yesterday gives 1, so diff is false.
    val diff = Math.abs(
        TimeUtils.getTimeSpanByNow(
            info.createTime, SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ), 1000 * 60 * 60 * 24
        )
    ) == 0L
    ChannelSdk.getInstance().notifyPayment(oppOnUserId, activeCode, isPay, payCode, diff)
}
