/*
 * Builds a fresh QueueRepository on each invoke from the shared request manager and the user-info
 * DAO, serving as a () -> QueueRepository factory.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.repository.QueueRepository
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal object QueueRepositoryInitializer : Function0<QueueRepository> {
    override fun invoke(): QueueRepository = QueueRepository(HttpRequestManger.getInstance(), AppDatabase.instance.userInfoDao())
}
