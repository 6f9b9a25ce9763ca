package com.dravovel.mobileirdc.ui.activity.login

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun LoginViewModel.getVerificationCode(phone: String, type: Int) {
        val responseBean =
            HttpRequestManger.getInstance().sendSmsCode(phone, type, 2)
    // Only the response code is exposed; observers decide success from it.
    verificationCodeLiveData.value = responseBean.code
}
