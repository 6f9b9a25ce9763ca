/*
 * Handles each UserInfoData emitted by a flow. It first updates the fragment's display, then asks
 * the fragment's view model to refresh the user-center data.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import com.dravovel.mobileirdc.data.model.bean.UserInfoData

import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(private val fragment: UserCenterFragment1) : FlowCollector<UserInfoData> {

    override suspend fun emit(value: UserInfoData) {
        collectUserInfo(value)
    }

    /**
     * Callable directly as well as through emit.
     */
    suspend fun collectUserInfo(it: UserInfoData) {
        fragment.updateUserInfo(it)
        fragment.mViewModel.refreshUserCenterData()
    }
}
