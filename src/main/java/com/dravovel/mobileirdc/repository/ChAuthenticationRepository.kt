package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ReceiveChAuthentication
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The web games' partner sign-in: the real-name card the app keeps for the partner, the partner's
 * own real-name check, and the partner token whose web_game_config sets up the game page.
 */
class ChAuthenticationRepository(private val requestManager: HttpRequestManger) {

    /** The stored card; [kind] 1 reads it. */
    suspend fun fetchChAuthentication(kind: Int): BaseResult<ReceiveChAuthentication> = withContext(Dispatchers.IO) {
        requestManager.queryChAuthentication(kind)
    }

    /** Stores [bindInfo] (the partner's bind status) with the card; [kind] 2 writes it. */
    suspend fun updateBindInfo(kind: Int, bindInfo: String): BaseResult<ReceiveChAuthentication> = withContext(Dispatchers.IO) {
        requestManager.queryChAuthentication(kind, bindInfo)
    }

    /** A fresh partner token, so the real-name check that follows runs under the current one. */
    suspend fun requestNewAuth(): String = fetchAuthToken()

    /** Sends the card to the partner's real-name check: 1 when it passed. */
    suspend fun webGameReceiveChAuthentication(name: String, number: String): Int = withContext(Dispatchers.IO) {
        requestManager.partnerIdentityCert(name, number)
    }

    /** The partner token as the server gives it (JSON text with its web_game_config). */
    suspend fun fetchAuthToken(): String = withContext(Dispatchers.IO) { requestManager.requestToken() }

    companion object {
        private val repository: ChAuthenticationRepository by lazy { ChAuthenticationRepository(HttpRequestManger.instance) }

        fun getInstance(): ChAuthenticationRepository = repository
    }
}
