/*
 * Runs a phone-verification flow for a screen: it requests an SMS code, runs a 60-second resend
 * countdown, checks the code by logging in, and then converts the user with the token that login
 * returns. Each network call runs in a coroutine and reports through its own LiveData, so the
 * screen observes results instead of receiving return values. checkSms and userConvert are
 * chained: a successful login posts nothing to loginResult and passes its token to userConvert,
 * whose outcome arrives on userConvertResult. The countdown job is cancelled when the ViewModel is
 * cleared.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.DeviceInfoHolder
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.network.BukayunParseException
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class UserConvertChannelViewModel : ViewModel() {

    private val _countdownSeconds = SingleLiveEvent<Int>()
    val countdownSeconds: LiveData<Int>
        get() = _countdownSeconds

    /**
     * Set to 1 when the countdown starts and to 2 when it ends normally or with an error; a
     * cancelled countdown leaves it unchanged.
     */
    private val _countdownStatus = SingleLiveEvent<Int>()
    val countdownStatus: LiveData<Int>
        get() = _countdownStatus
    /**
     * Holds the sendSms response code, or -1 when the request threw.
     */
    private val _verCodeResult = SingleLiveEvent<Int>()
    val verCodeResult: LiveData<Int>
        get() = _verCodeResult

    /**
     * Null when convertUser threw.
     */
    private val _userConvertResult = SingleLiveEvent<BaseResult<Any>?>()
    val userConvertResult: LiveData<BaseResult<Any>?>
        get() = _userConvertResult

    /**
     * The request body is the parameter map plus a "sign" entry, which is the Base64 of the
     * RSA-encrypted key=value string built from every other parameter.
     */
    fun getVerCode(phone: String) {
        viewModelScope.launch {
            val timestamp = System.currentTimeMillis() / 1000
            val sign = sortedMapOf<String, Any>()
            sign["phone"] = phone
            sign["template_kind"] = 0
            sign["type"] = 1
            sign["platform"] = "android"
            //10 用户转换短信验证码
            sign["kind"] = 10
            sign["timestamp"] = timestamp

            val stringBuilder = StringBuilder()
            // sortedMapOf keeps keys in ascending order, so the signed string is always in the
            // same key order, e.g.
            // "kind=10&phone=...&platform=android&template_kind=0&timestamp=...&type=1".
            sign.forEach { item ->
                stringBuilder.append(item.key).append("=").append(item.value).append("&")
            }
            // Drops the trailing "&" left by the loop; the map always holds six entries here, so
            // the builder is never empty.
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
            // Key bytes decoded from the embedded Base64 string and passed to encryptRSA as the
            // key, with a 1024-bit size and PKCS1 padding.
            val decode = EncodeUtils.base64Decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjs9W0qLWft3ZaaD1EoO0cczcfiRo5qOpNZgy265h1Sf2/u35u3Mh/D/sNj/0mS5nvY+/PRmmhOTxrPKhUKP8l9Ym4rB78Cod0M01nv8QXRnQTeZc7F6ApmVkFOi8IjxdhiVlbjyGoVO/qWAv3QmtXMTizfoBqMI3dHFmMzfI3BIxLoUDaxRqXpcSxrJAnaG4rzmfzhqpbGJX0dliNNJg4NKvDiTMn+YTsjmHkymFDBFPTZchToLcL7k9OQSnhlfNBgR/RYmllOdQAuo039oWCQqEa6Q29erSQ06LUE71P93XWkK829p0Be/WkX+6OZSpIfOu6YoJ+RCG8Y5UcDfYywIDAQAB".toByteArray()
            )
            val rsaData =

                EncryptUtils.encryptRSA(
                    stringBuilder.toString().toByteArray(),
                    decode,
                    1024,
                    "RSA/None/PKCS1Padding"
                )
            // Added only after the string is built, so the signature never covers itself but is
            // still sent in the JSON.
            sign["sign"] = EncodeUtils.base64Encode2String(rsaData)
            val signJson = GsonUtils.toJson(sign)
            val result = try {
                HttpRequestManger.instance().sendSms(signJson).code
            } catch (e: Throwable) {
                -1
            }
            LogUtils.i("verificationCodeResult: $result")
            _verCodeResult.value = result
        }
    }

    /**
     * Kept so onCleared can stop a running countdown; each call to startCountdownTime overwrites
     * it with the newest job.
     */
    var job: Job? = null

    fun startCountdownTime() {
        job = rxLifeScope.launch {
            flow {
                // Emits 60, 59, … 1, one second apart; after 1 there is one more second of delay
                // before completion, so a full run takes about 60 seconds.
                for (second in 60 downTo 1) {
                    emit(second)
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.Default)
                .onStart {
                    _countdownStatus.value = 1
                }.onCompletion { cause ->
                    if (cause == null) _countdownStatus.value = 2
                }.catch {
                    // On an upstream error, onCompletion sees a non-null cause and skips, so this
                    // is where status 2 is set for failures; cancellation reaches neither branch.
                    _countdownStatus.value = 2
                }.collect {
                    _countdownSeconds.value = it
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * Defaults to the stored token; checkSms passes the fresh login token instead. Any thrown
     * error becomes a null result.
     */
    fun userConvert(token: String = Config.getToken()) {
        viewModelScope.launch {
            val result = try {
                HttpRequestManger.instance().convertUser(token)
            } catch (e: Throwable) {
                null
            }
            LogUtils.i("userConvert: $result")
            _userConvertResult.value = result
        }
    }

    private val _loginResult = SingleLiveEvent<Resource<LoginData>>()
    val loginResult: LiveData<Resource<LoginData>>
        get() = _loginResult

    fun checkSms(phone: String, code: String) {
        viewModelScope.launch {
            val result: Resource<LoginData> = try {
                val deviceInfoToString = DeviceInfoHolder.deviceId
                val result = HttpRequestManger.instance().login(phone, code, deviceInfoToString)
                Resource.Success(result)
            } catch (e: Throwable) {
                // Parse failures keep the server's code and message; any other throwable becomes
                // code 999 with a generic network-error message.
                if (e is BukayunParseException) {
                    Resource.Failure(e.errorCode, e.errorMessage)
                } else {
                    Resource.Failure(999, "网络错误, 登录失败")
                }
            }
            // The as? cast yields null for a Failure, so only failures are posted to loginResult.
            val successData = (result as? Resource.Success<LoginData>)?.data
            if (successData == null) {
                _loginResult.value = result
            } else {
                //登录成功，调转换接口
                val token = successData.token
                // Waits one second before the conversion call, which then reports on
                // userConvertResult rather than loginResult.
                delay(1000)
                userConvert(token)
            }
        }
    }

}
