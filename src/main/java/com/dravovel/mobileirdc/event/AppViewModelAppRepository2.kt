/*
 * Exposes AppRepository creation as a no-argument function object, so it can be passed wherever a
 * repository factory lambda is expected.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.repository.AppRepository
import com.dravovel.mobileirdc.data.request.HttpRequestManger

object AppViewModelAppRepository2 : () -> AppRepository {

    override fun invoke(): AppRepository {
        // Each call builds a new repository.
        return AppRepository(
            HttpRequestManger.getInstance(),
            AppDatabase.getInstance().userInfoDao
        )
    }

}
