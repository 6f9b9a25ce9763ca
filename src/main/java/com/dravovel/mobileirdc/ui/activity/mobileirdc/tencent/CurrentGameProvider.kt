/*
 * Returns the selected cloud game from the double cache, rebuilt through its parcelable creator.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

internal object CurrentGameProvider : () -> SpareadGame{
    override fun invoke(): SpareadGame {
        // A missing entry makes !! throw NullPointerException; CurrentGameStatusProvider returns
        // null instead.
        return CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", CacheKeys.currentCloudGameCreator, null)!!
    }
}
