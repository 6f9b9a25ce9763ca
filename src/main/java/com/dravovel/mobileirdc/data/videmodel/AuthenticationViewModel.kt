/*
 * Runs identity-verification requests in coroutines bound to the view model's lifecycle and
 * reports each outcome to the UI. The ID-card and SMS calls publish numeric result codes through
 * LiveData, where 0 means success, other server codes pass through and a fixed value marks a
 * thrown request. The face steps parse raw JSON from the ID-card call, with kind 1 for a ticket
 * and kind 2 for a face id, and post their results on the event bus under string keys.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.LogUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.utils.authentication.FaceSignUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject

class AuthenticationViewModel : BaseViewModel() {
    /**
     * Set only from the checkAuthentication callbacks: 0, the server's code, or 999 when the
     * request throws.
     */
    var authenticationLiveData = MutableLiveData<Int>()
    var verificationCodeLiveData = MutableLiveData<Int>()
    var smsCodeLiveData = MutableLiveData<Int>()
    /**
     * Written only on a non-zero code, so after a later success it still holds the previous
     * failure's text.
     */
    var authenticationLiveDataMsg = MutableLiveData<String>()

    /**
     * 身份校验
     */
    fun checkAuthentication(operate: Int, name: String, idCard: String) {
        rxLifeScope.launch(
            {
                // Maps operate to the request kind: 1 and 3 send 3, 2 sends 4 and any other value
                // sends 0. For example, operate 2 sends kind 4.
                val requestKind = when (operate) {
                    1 -> {
                        3
                    }

                    2 -> {
                        4
                    }

                    3 -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
                // 身份认证接口
                val objects = HttpRequestManger.getInstance()
                    .requestAuthIdCard(requestKind, name, idCard)

                LogUtils.d(">>>>>>>" + objects)
                when (objects.code) {
                    0 -> {
                        authenticationLiveData.value = 0
                    }

                    else -> {
                        authenticationLiveData.value = objects.code
                        authenticationLiveDataMsg.value = objects.info
                    }
                }
            },
            {
                // A thrown request sets 999 and leaves authenticationLiveDataMsg unchanged.
                authenticationLiveData.value = 999
            }
        )
    }

    /**
     * 校验短信验证码
     */
    fun checkVerificationCode(code: String) {
        rxLifeScope.launch(
            {
                val resp = HttpRequestManger.getInstance().checkSmsCode(code)
                when (resp.code) {
                    0 -> {
                        smsCodeLiveData.value = 0
                    }

                    else -> {
                        smsCodeLiveData.value = resp.code
                    }
                }
            },
            {
                // This call reports a thrown request as -1, while the other LiveData fields use
                // 999.
                smsCodeLiveData.value = -1
            }
        )
    }

    /**
     * 获取刷脸票据
     */
    fun getApiTicket(name: String, idNumber: String, userId: String, nonce: String) {
        rxLifeScope.launch {
            val authIdCard = HttpRequestManger.getInstance().getAuthIdCard(1, name, idNumber)
            // getJSONObject and getString throw JSONException when "data" or "auth_token" is
            // absent.
            val jsonObject = JSONObject(authIdCard)
            val dataObject = jsonObject.getJSONObject("data")
            val authToken = dataObject.getString("auth_token") ?: return@launch
            val faceTicketResponse =
                HttpRequestManger.getInstance().getApiTicket(authToken, userId)
            // Signed values go in a fixed order: version, app id, nonce, then userId. The key is
            // the first ticket's value, or null when tickets is null.
            val signValues: ObservableArrayList<String> = ObservableArrayList<String>()
            signValues.add("1.0.0")
            signValues.add("YOUR_FACE_APP_ID")
            signValues.add(nonce)
            signValues.add(userId)
            val signData = FaceSignUtils.sign(
                signValues,
                faceTicketResponse.tickets?.get(0)?.value
            )
            EventBusManager.post("face_sign", signData)
        }

    }

    /**
     * 获取faceID
     */
    fun getFaceId(name: String, idNumber: String) {
        rxLifeScope.launch {
            val authIdCard = HttpRequestManger.getInstance().getAuthIdCard(2, name, idNumber)
            val jsonObject = JSONObject(authIdCard)
            // optJSONObject returns null when "data" is absent. It is dereferenced only when code
            // is 0.
            val dataObject = jsonObject.optJSONObject("data")
            val code = jsonObject.getInt("code")
            when (code) {
                0 -> {
                    val faceId = dataObject!!.getString("face_id")
                    EventBusManager.post("face_id", faceId)
                }

                else -> {
                    // On a non-zero code, the server's "info" text goes to the "get_face_id_false"
                    // listeners.
                    EventBusManager.post("get_face_id_false", jsonObject.getString("info"))
                }
            }

        }
    }

    /**
     * 发送短信验证码
     */
    fun getVerificationCode(phone: String) {
        rxLifeScope.launch(
            {
                val resp = HttpRequestManger.getInstance().sendSmsCodeByKind(phone)
                // Any code is passed through unchanged, so observers must treat 0 as sent. A
                // thrown request sets 999.
                verificationCodeLiveData.value = resp.code
            },
            {
                verificationCodeLiveData.value = 999
            }
        )
    }
}
