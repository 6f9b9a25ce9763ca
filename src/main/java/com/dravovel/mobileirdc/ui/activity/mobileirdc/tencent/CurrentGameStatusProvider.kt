package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * Same query as CurrentGameProvider, but returns null instead of throwing when none is stored.
 */
internal object CurrentGameStatusProvider : () -> SpareadGame?{
    override fun invoke(): SpareadGame? {
        return AppDatabase.getInstance().connectDao().getSpareadGame()
    }
}
