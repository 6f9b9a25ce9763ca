package com.dravovel.mobileirdc.dao

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * The cloud game being played: the one game the app keeps under "SELECT_CLOUD_GAME" (the key the
 * game pages, the reconnect and the stream logs read and write).
 */
class SpareadGameDao {

    fun save(game: SpareadGame) {
        CacheDoubleStaticUtils.put(KEY, game)
    }

    /** The last game saved, or null before any. */
    fun getLatestGame(): SpareadGame? =
        CacheDoubleStaticUtils.getParcelable(KEY, CacheKeys.currentCloudGameCreator, null)

    /** Throws when no game was saved. */
    fun getSpareadGame(): SpareadGame = getLatestGame()!!

    private companion object {
        const val KEY = "SELECT_CLOUD_GAME"
    }
}
