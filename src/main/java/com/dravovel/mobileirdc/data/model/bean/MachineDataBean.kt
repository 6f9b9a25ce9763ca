package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig

/** A machine configuration (a cloud PC class) and its rooms. */
@Keep
data class MachineDataBean(
    var configId: Int = 0,
    var name: String = "",
    var configInfo: MachineListConfig,
    var roomList: MutableList<ServerListBean> = mutableListOf()
)
