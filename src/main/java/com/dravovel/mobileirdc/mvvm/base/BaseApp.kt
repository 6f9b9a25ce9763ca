package com.dravovel.mobileirdc.mvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Application 基类: holds the app-scope ViewModelStore, so view models taken from
 * getAppViewModelProvider() (AppViewModel, LogViewModel) are shared by every screen for the life
 * of the process.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val mAppViewModelStore = ViewModelStore()

    private var mFactory: ViewModelProvider.Factory? = null

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    /**
     * 获取一个全局的ViewModel
     */
    fun getAppViewModelProvider(): ViewModelProvider = ViewModelProvider(this, getAppFactory())

    private fun getAppFactory(): ViewModelProvider.Factory {
        return mFactory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(this).also { mFactory = it }
    }
}
