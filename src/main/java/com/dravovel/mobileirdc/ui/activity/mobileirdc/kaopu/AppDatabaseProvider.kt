/*
 * Singleton function object returning AppDatabase.getDatabase() on each invoke, for deferred
 * database access.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import com.dravovel.mobileirdc.app.base.AppDatabase

object AppDatabaseProvider : () -> AppDatabase {
    override fun invoke(): AppDatabase = AppDatabase.getDatabase()
}
