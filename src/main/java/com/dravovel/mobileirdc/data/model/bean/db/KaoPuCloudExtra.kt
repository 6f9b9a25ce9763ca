/*
 * Holds session and token columns without its own @Entity; both default to empty strings.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo

/**
 * 考铺云
 */
@Keep
class KaoPuCloudExtra {
    @ColumnInfo(name = "kao_pu_session")
    var kaoPuSession: String = ""


    @ColumnInfo(name = "kao_pu_token")
    var kaoPuToken: String = ""
}
