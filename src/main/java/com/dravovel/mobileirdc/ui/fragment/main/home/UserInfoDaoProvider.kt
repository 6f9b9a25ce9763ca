/*
 * Function-typed singleton that returns the user info DAO from the shared AppDatabase instance on
 * each invoke.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.dao.UserInfoDao

object UserInfoDaoProvider : () -> UserInfoDao {
    override fun invoke(): UserInfoDao {
        return AppDatabase.getInstance().userInfoDao()
    }
}
