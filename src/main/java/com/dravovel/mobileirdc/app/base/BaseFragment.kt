package com.dravovel.mobileirdc.app.base

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.mvvm.ext.getVmClazz

/**
 * 项目中的Fragment基类: inflates layoutId() through DataBindingUtil into mDatabind, creates its own
 * view model (VM), shares the app-wide AppViewModel and LogViewModel, and calls lazyLoadData()
 * once, the first time the page is shown.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    val binding: DB get() = mDatabind
    val mBinding: DB get() = mDatabind
    val mViewBind: DB get() = mDatabind
    val viewModel: VM get() = mViewModel

    /** 应用级共享的 AppViewModel */
    val shareViewModel: AppViewModel by lazy {
        (requireActivity().application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
    }
    val appViewModel: AppViewModel get() = shareViewModel
    val mActivityViewModel: AppViewModel get() = shareViewModel
    fun appViewModel(): AppViewModel = shareViewModel

    /** 应用级共享的 LogViewModel */
    val logViewModel: LogViewModel by lazy {
        (requireActivity().application as BaseApp).getAppViewModelProvider().get(LogViewModel::class.java)
    }
    val mLogViewModel: LogViewModel get() = logViewModel
    fun logViewModel(): LogViewModel = logViewModel

    /** 是否第一次加载 */
    private var isFirst: Boolean = true

    private val handler = Handler(Looper.getMainLooper())

    private var loadingDialog: ProgressDialog? = null

    /** 当前Fragment绑定的视图布局: pages give it as layoutId() or getLayoutId() */
    open fun layoutId(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    open fun initView(savedInstanceState: Bundle?) {}

    /** 创建观察者 */
    open fun createObserver() {}

    /** Fragment执行onViewCreated后触发 */
    open fun initData() {}

    /** 懒加载: runs once, when the page is first resumed */
    open fun lazyLoadData() {}

    open fun immersionBarEnabled(): Boolean = false

    open fun initImmersionBar() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        mActivity = requireActivity() as AppCompatActivity
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (immersionBarEnabled()) initImmersionBar()
        if (lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isFirst) {
                isFirst = false
                // 等待页面动画结束再加载数据
                handler.post { if (view != null) lazyLoadData() }
            }
        }
    }

    private fun registerUiChange() {
        mViewModel.uiChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.uiChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        mViewModel.loadingChange.showLoading.observe(viewLifecycleOwner) {
            if (it == true) showLoading(mViewModel.loadingChange.loadingText.value ?: "") else dismissLoading()
        }
    }

    /** 显示加载中 */
    open fun showLoading(message: String = "") {
        val dialog = loadingDialog ?: ProgressDialog(requireContext()).also {
            it.setCancelable(false)
            loadingDialog = it
        }
        dialog.setMessage(message.ifEmpty { getString(R.string.base_loading) })
        if (!dialog.isShowing) dialog.show()
    }

    /** 关闭加载框 */
    open fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        dismissLoading()
        loadingDialog = null
        super.onDestroyView()
    }

    // home: the network speed test before a connect
    /** A speed test started: pages that connect keep their connect button off until afterSpeed. */
    open fun inSpeed() {}

    /** The speed test ended. */
    open fun afterSpeed() {}
}
