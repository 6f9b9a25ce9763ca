package com.dravovel.mobileirdc.ui.activity

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * Account management (change of the bound phone): asks the server to text a code to a phone
 * and runs the 60-second wait before a code can be asked for again.
 */
class AccountManageViewModel : BaseViewModel() {

    /** The loading dialog's show/dismiss events. */
    val loadingState get() = uiChange

    /** 0 the code was sent, -1 the server refused, 999 the request failed. */
    val verificationCodeResult = MutableLiveData<Int?>()

    /** 1 while the retry wait runs, 2 once a new code may be asked for. */
    val countDownState = MutableLiveData<Int>()

    /** The seconds left before a new code may be asked for. */
    val countDownTime = MutableLiveData<Int?>()

    private var timer: CountDownTimer? = null

    fun getVerificationCode(phone: String) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().sendSmsCodeByKind(phone)
            verificationCodeResult.value = if (result.code == 0) 0 else -1
        }, {
            verificationCodeResult.value = 999
        })
    }

    fun startCountDown() {
        timer?.cancel()
        countDownState.value = 1
        timer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                countDownTime.value = (millisUntilFinished / 1000).toInt()
            }
            override fun onFinish() {
                countDownState.value = 2
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }
}
