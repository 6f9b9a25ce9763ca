/*
 * Base activity that, during onCreate, sets up its content, creates the ViewModel and links
 * loading dialogs in a fixed order. Subclasses supply the layout, the view setup, the observers
 * and the loading methods. The ViewModel class comes from getVmClazz. The ViewModel's showDialog
 * and dismissDialog events call showLoading and dismissLoading.
 */
package com.dravovel.mobileirdc.mvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.mvvm.ext.getVmClazz
import com.dravovel.mobileirdc.mvvm.network.manager.NetState

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    private var isUserDb = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // isUserDb is read only here, so userDataBinding must be called before super.onCreate
        // reaches this line; otherwise setContentView is used.
        if (!isUserDb) {
            setContentView(layoutId())
        } else {
            initDataBind()
        }
        init(savedInstanceState)
    }

    private fun init(bundle: Bundle?) {

        // This must run first because the lateinit mViewModel is read by registerUiChange and may
        // be read by the subclass hooks.
        mViewModel = createViewModel()

        registerUiChange()
        initView(bundle)
        createObserver()
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun registerUiChange() {
        mViewModel.uiChange.showDialog.observe(this, Observer {
            // An empty message is replaced with the default loading text.
            showLoading(if (it.isEmpty()) "请求网络中..." else it)
        })
        mViewModel.uiChange.dismissDialog.observe(this, Observer {
            dismissLoading()
        })
    }

    /**
     * 显示加载中
     */
    abstract fun showLoading(message:String = "请求网络中...")

    /**
     * 页面添加VM数据绑定
     */
    open fun initDataBind() {}

    /**
     * layout布局
     */
    abstract fun layoutId(): Int


    abstract fun createObserver()

    /**
     * 初始化操作
     *
     * @param savedInstanceState
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 网络变化监听 子类按需实现
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    /**
     * 关闭等待框
     */
    abstract fun dismissLoading()

    /**
     * 设置是否使用DataBinding，需在 onCreate 之前调用
     */
    fun userDataBinding(isUserDb: Boolean) {
        this.isUserDb = isUserDb
    }

}
