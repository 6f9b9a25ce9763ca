/*
 * Scans the configured keyboard directory and wraps each entry as an entity, using type 2 for
 * names containing "(手柄)" and the one-argument constructor otherwise.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.FileUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.entity.CustomKeyboardMultipleEntity

/**
 * 扫描本地自定义键盘目录，构造 [CustomKeyboardMultipleEntity] 列表
 * @return 本地配置文件对应的多布局实体集合
 */
suspend fun getLocalCustomKeyboardList(): ArrayList<CustomKeyboardMultipleEntity> {
    // No dispatcher switch happens, so this directory scan runs on the caller's thread.
    val list = FileUtils.listFilesInDir(Config.instance.keyboardDir)
    val arrayList = arrayListOf<CustomKeyboardMultipleEntity>()
    list.forEach {
        // 文件名包含"(手柄)"标记的以类型 2 构造
        if (it.name.contains("(手柄)")) {
            arrayList.add(CustomKeyboardMultipleEntity(it, 2))
        } else {
            arrayList.add(CustomKeyboardMultipleEntity(it))
        }
    }

    return arrayList
}
