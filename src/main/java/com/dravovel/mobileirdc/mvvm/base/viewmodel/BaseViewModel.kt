package com.dravovel.mobileirdc.mvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent

/**
 * ViewModel的基类: carries the loading-dialog requests that its screen (BaseVmActivity,
 * BaseActivity, BaseFragment) observes.
 */
open class BaseViewModel : ViewModel() {

    val uiChange: UiChange by lazy { UiChange() }

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * 显示/关闭加载框的事件: showDialog carries the message to show.
     */
    inner class UiChange {
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<Boolean>() }
    }

    /**
     * 加载框状态: showLoading true shows the dialog with loadingText, false closes it.
     */
    inner class UiLoadingChange {
        val loadingText = MutableLiveData<String>()
        val showLoading = MutableLiveData<Boolean>()
    }
}
