/*
 * Nullable version of the cached selected-game lookup, using the same key and creator as
 * CurrentGameProvider.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

internal object CurrentGameStatusProvider : () -> SpareadGame?{
    override fun invoke(): SpareadGame? {
        // Returns null when nothing is cached, so callers can check whether a game is selected.
        return CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", CacheKeys.currentCloudGameCreator, null)
    }
}
