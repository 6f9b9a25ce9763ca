package com.dravovel.mobileirdc.app.manage

import com.dravovel.mobileirdc.app.base.AppDatabase

/**
 * 获取AppDatabase实例的单例获取器，用于数据库访问
 */
internal object ServerRoomManageAppDatabase2 : () -> AppDatabase {
    /**
     * Each call goes back to AppDatabase.getInstance() rather than caching a reference here.
     */
    override fun invoke(): AppDatabase {
        return AppDatabase.getInstance()
    }
}
