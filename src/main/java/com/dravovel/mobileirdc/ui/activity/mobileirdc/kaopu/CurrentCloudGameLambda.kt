/*
 * Returns the latest stored game from the local database, and throws NullPointerException when no
 * game is stored.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

internal object CurrentCloudGameLambda : () -> SpareadGame {
    override fun invoke(): SpareadGame {
        return AppDatabase.getDatabase().spareadGameDao().getLatestGame()!!
    }
}
