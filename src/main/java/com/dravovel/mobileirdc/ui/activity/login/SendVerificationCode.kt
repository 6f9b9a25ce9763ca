/*
 * Requests an SMS code for a phone number and posts only the response's result code to
 * verificationCodeLiveData. getVerificationCodeRequest wraps the task as a lambda for a coroutine
 * launcher.
 */
package com.dravovel.mobileirdc.ui.activity.login

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope

fun getVerificationCodeRequest(
    phone: String, type: Int, viewModel: LoginViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.getVerificationCodeTask(phone, type) }

suspend fun LoginViewModel.getVerificationCodeTask(phone: String, type: Int) {
        val responseBean =
            HttpRequestManger.getInstance().sendSmsCode(phone, type, 2)
    verificationCodeLiveData.value = responseBean.code
}
