/*
 * Exposes only a lazily built shared instance, reached through getInstance, which wraps the same
 * HttpRequestManger.instance that ChAuthenticationClient uses.
 */
package com.dravovel.mobileirdc.repository.client

import com.dravovel.mobileirdc.data.request.HttpRequestManger

class GameClient(private val requestManager: HttpRequestManger) {

    companion object {

        private val instance: Lazy<GameClient> = lazy {
            createInstance()
        }

        private fun createInstance(): GameClient {
            return GameClient(HttpRequestManger.instance)
        }

        fun getInstance(): GameClient {
            return instance.value
        }
    }
}
