/*
 * Checks the stored real-name record in the background: if bit 1 of its bind status is clear, it
 * resubmits the card name and number and saves the status with that bit set on success. It then
 * reads a web game setting from the auth token and posts it to observers. Failures are caught at
 * each step, so a value is always posted.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.model.bean.ReceiveChAuthentication
import com.dravovel.mobileirdc.event.SingleEvent
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.ChAuthenticationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebGameViewModel: BaseViewModel() {

    /**
     * Written only from the IO coroutine, so postValue is used rather than setValue.
     */
    private val userVerifiedStatus = MutableLiveData<SingleEvent<Int>>()

    private val chAuthenticationRepository by lazy { ChAuthenticationRepository.getInstance() }

    fun searchUserVerified() {
        viewModelScope.launch(Dispatchers.IO) {

            val receiveChAuthentication = runCatching {
                val count = 1
                (chAuthenticationRepository.fetchChAuthentication(count).data as ReceiveChAuthentication)
            }.getOrNull()

            // A failed fetch, or data that is not a ReceiveChAuthentication, becomes null and
            // skips straight to the token step.
            if (receiveChAuthentication != null) {
                // Unparsable bindInfo or a missing status key falls back to 0, which leaves bit 1
                // clear and so triggers resubmission.
                val bindStatus = runCatching {
                    JSONObject(receiveChAuthentication.bindInfo).getInt("status")
                }.getOrDefault(0)

                if (!hasFlag(bindStatus, 1)) {
                    val result = runCatching {
                        chAuthenticationRepository.requestNewAuth()
                        chAuthenticationRepository.webGameReceiveChAuthentication(
                            receiveChAuthentication.userCardName,
                            receiveChAuthentication.userCardNumber
                        )
                    }.getOrDefault(0)

                    // Any thrown error maps to 0, so only a returned 1 updates the stored status.
                    if (result == 1) {
                        // store the bind status with the verified flag set
                        runCatching {
                            val bindInfo = JSONObject().apply {
                                // Keeps the existing bits and adds bit 1, so status 4 becomes 5.
                                put("status", bindStatus or 1)
                            }.toString()
                            chAuthenticationRepository.updateBindInfo(2, bindInfo)
                        }
                    }
                }
            }

            val authToken = runCatching { chAuthenticationRepository.fetchAuthToken() }.getOrNull() ?: ""

            // A failed token fetch, invalid JSON or a missing web_game_config.sdw_simple falls
            // back to 3.
            val isWebSdwSimple = runCatching {
                val authTokenJson = JSONObject(authToken)
                authTokenJson.getJSONObject("web_game_config").getInt("sdw_simple")
            }.getOrNull() ?: 3

            userVerifiedStatus.postValue(SingleEvent(isWebSdwSimple))

        }
    }


    fun getUserVerifiedStatus(): LiveData<SingleEvent<Int>> = userVerifiedStatus

    /** True when every bit of [flag] is set in [value]. */
    private fun hasFlag(value: Int, flag: Int): Boolean = value and flag == flag

}
