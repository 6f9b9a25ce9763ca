package com.dravovel.mobileirdc.ui.activity.login

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope

fun verifyPhoneRequest(
    phone: String, code: String, viewModel: LoginViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.verifyPhoneTask(phone, code) }

/**
 * Binds [phone] to the logged-in account with the code texted to it (type 3). The server's code is
 * posted as is: 0 bound, -1 a wrong code; a failed request posts 999 from verifyPhone's handler.
 */
suspend fun LoginViewModel.verifyPhoneTask(phone: String, code: String) {
    val result = HttpRequestManger.getInstance().verifyPhone(phone, code)
    _bindPhoneResultLiveData.value = result.code
}
