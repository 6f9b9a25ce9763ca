/*
 * Offers a suspend-function facade over HttpRequestManger for authentication, token, payload
 * decryption, JSON posting and user info submission calls. Each method passes its arguments
 * unchanged to the manager method of the same name and returns that result, with no logic of its
 * own. The companion keeps one lazily created instance, bound to HttpRequestManger.instance and
 * reached through getInstance.
 */
package com.dravovel.mobileirdc.repository.client

import com.google.gson.JsonObject
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ReceiveChAuthentication
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class ChAuthenticationClient(private val requestManager: HttpRequestManger) {
    /**
     * 认证
     * @return BaseResult<ReceiveChAuthentication>
     */
    suspend fun queryChAuthentication(
            kind: Int,
            bindInfo: String = ""
    ): BaseResult<ReceiveChAuthentication> {
        return requestManager.queryChAuthentication(kind, bindInfo)
    }

    suspend fun requestToken(): String {
        return requestManager.requestToken()
    }

    suspend fun decryptPayload(channel: Int, encryptStr: String): String {
        return requestManager.decryptPayload(channel, encryptStr)
    }

    suspend fun postJson(url: String, jsonObject: JsonObject): String {
        return requestManager.postJson(url, jsonObject)
    }

    suspend fun submitUserInfo(openid: String,
                               nick: String,
                               avatar: String,
                               sex: Int,
                               phone: String,
                               time: Long,
                               channel: String,
                               sign: String): String {
        // Arguments pass through in declaration order, and six of them are Strings, so swapping
        // two here would not be caught by the compiler.
        return requestManager.submitUserInfo(openid,
                nick,
                avatar,
                sex,
                phone,
                time,
                channel,
                sign)
    }

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * still build just one client.
         */
        private val instance: Lazy<ChAuthenticationClient> = lazy {
            createInstance()
        }

        private fun createInstance(): ChAuthenticationClient {
            return ChAuthenticationClient(HttpRequestManger.instance)
        }

        fun getInstance(): ChAuthenticationClient {
            return instance.value
        }
    }
}
