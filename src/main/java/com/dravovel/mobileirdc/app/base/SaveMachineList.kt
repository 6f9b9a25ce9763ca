package com.dravovel.mobileirdc.app.base

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean

/** Keeps the last machine list fetched (machine classes and their rooms) in the disk cache. */
fun AppDatabase.saveMachineList(list: List<MachineDataBean>) {
    CacheDiskStaticUtils.put("machine_list", GsonUtils.toJson(list))
}
