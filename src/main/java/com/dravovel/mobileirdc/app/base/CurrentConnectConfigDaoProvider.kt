/*
 * Supplies the current-connect-config DAO as a no-argument function. It reads AppDatabase.instance
 * only when invoked, so it can be created before init(context) runs.
 */
package com.dravovel.mobileirdc.app.base

import com.dravovel.mobileirdc.dao.CurrentConnectConfigDao

object CurrentConnectConfigDaoProvider : Function0<CurrentConnectConfigDao> {
    override fun invoke(): CurrentConnectConfigDao {
        return AppDatabase.instance.currentConnectConfigDao()
    }
}
