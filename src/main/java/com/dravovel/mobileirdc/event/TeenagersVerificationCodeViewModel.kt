/*
 * Requests and checks SMS verification codes through a lazily built repository and publishes the
 * results as LiveData. Checking a code posts the server's result code, or -3 if the call throws.
 * Requesting a code sets the countdown state to 1 and fetches the code. It then counts from 60
 * down to 0 once a second and finally sets the state to 2.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.dao.UserInfoDao
import com.dravovel.mobileirdc.data.repository.TeenagersVerificationCodeRepository
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Countdown values, the countdown state (1 running, 2 stopped) and the check result are all
 * exposed as LiveData.
 */
class TeenagersVerificationCodeViewModel : BaseViewModel() {

    /**
     * Built on first use, from the request manager and DAO singletons as they are at that moment.
     */
    private val teenagersVerificationCodeRepository by lazy {
        TeenagersVerificationCodeRepository(
            httpRequestManger,
            userInfoDao
        )
    }
    var countdownTime = MutableLiveData<Int>()

    var countdownTimeState = MutableLiveData<Int>()

    var checkVerificationCodeResultLiveData = MutableLiveData<Int>()

    /**
     * A getter rather than a stored field, so each read returns the current singleton.
     */
    private val httpRequestManger: HttpRequestManger
        get() = HttpRequestManger.getInstance()

    private val userInfoDao: UserInfoDao
        get() = AppDatabase.instance.userInfoDao

    /**
     * 验证短信验证码
     * @param code 验证码
     */
    fun checkVerificationCode(code: String) {
        rxLifeScope.launch({
            val baseResult = teenagersVerificationCodeRepository.checkVerificationCode(code)
            checkVerificationCodeResultLiveData.value = baseResult.code

        }, {
            // Any exception from the check ends up here and is reported to observers as -3.
            checkVerificationCodeResultLiveData.value = -3
        })
    }

    /**
     * 获取短信验证码，并开始 60 秒倒计时
     */
    fun getSmsCode() {
        rxLifeScope.launch {
            flow {
                // Counting down to and including 0 emits 61 values, each followed by a one-second
                // delay, so a full run takes about 61 seconds.
                var time = 60
                while (time >= 0) {
                    emit(time)
                    delay(1000)
                    time--
                }
            }.flowOn(Dispatchers.IO)
                .onStart {
                    // flowOn moves only the upstream loop to IO, so onStart runs in the
                    // collector's context, before the first emission.
                    countdownTimeState.value = 1
                    // If this request throws, no tick is emitted, and onCompletion still sets the
                    // state to 2.
                    val result = teenagersVerificationCodeRepository.getSmsCode()
                    LogUtils.i("smsCode: $result")
                }
                .onCompletion {
                    // Runs on normal end, on failure and on cancellation, so the countdown state
                    // always returns to 2, which gives the screen its button back.
                    countdownTimeState.value = 2
                }
                .collect {
                    // Ticks arrive in order, 60 down to 0.
                    countdownTime.value = it
                }
        }
    }
}
