package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

internal object CurrentGameProvider : () -> SpareadGame{
    override fun invoke(): SpareadGame {
        // Throws NullPointerException when no game is stored, unlike CurrentGameStatusProvider.
        return AppDatabase.getInstance().connectDao().getSpareadGame()!!
    }
}
