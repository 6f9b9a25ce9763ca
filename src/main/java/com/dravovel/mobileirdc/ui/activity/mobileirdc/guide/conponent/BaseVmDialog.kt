/*
 * Base for data-bound dialogs with a view model. onCreateView inflates the first non-zero layout
 * id into mDatabind. onViewCreated creates mViewModel and then runs the set-up hooks. onStart
 * applies the cancel, back-key, colour, size, position and dim settings to the window. Hooks with
 * the same purpose are merged by taking the first non-zero value, or by ANDing the flags.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.mvvm.ext.getVmClazz

/**
 * 带 ViewModel 和 DataBinding 的弹窗基类: inflates the layout a dialog names into mDatabind,
 * creates its view model (VM), runs the dialog's set-up hooks once the view exists, and sizes,
 * places and colours the window as the dialog asks.
 */
abstract class BaseVmDialog<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Set in onViewCreated, and mDatabind is set in onCreateView. Reading either one earlier,
     * directly or through an alias, throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    val binding: DB get() = mDatabind
    val mBinding: DB get() = mDatabind
    val viewModel: VM get() = mViewModel
    val vm: VM get() = mViewModel

    /** 应用级共享的 ViewModel (AppViewModel, LogViewModel…) */
    inline fun <reified T : ViewModel> getAppViewModel(): T =
        (requireActivity().application as BaseApp).getAppViewModelProvider().get(T::class.java)

    /** 布局: a dialog names it by one of these */
    open fun onBindLayout(): Int = 0
    /**
     * Read in that order. When all three return 0, first throws NoSuchElementException in
     * onCreateView.
     */
    open fun getLayoutId(): Int = 0
    open fun layoutId(): Int = 0

    /** Set-up hooks, called in this order once the view exists. */
    open fun initView() {}
    open fun setupViews() {}
    open fun bindResult() {}
    open fun loadGame() {}
    open fun initListener() {}
    open fun initData() {}
    open fun createObserver() {}
    open fun startLoadingAnimation() {}

    /** 窗口背景色(颜色资源): the first non-zero one is used */
    open fun getDialogBackground(): Int = 0
    open fun getDialogBackgroundColor(): Int = 0
    open fun getBackgroundColorRes(): Int = 0
    open fun getBackgroundColorId(): Int = 0
    open fun getBackgroundColor(): Int = 0
    open fun backgroundColor(): Int = 0
    open fun getWindowBackgroundColor(): Int = 0

    /** 点击外部是否可取消: cancelable only when none of them says no */
    open fun isCancelableOutside(): Boolean = true
    protected open fun isCancelableOnTouchOutside(): Boolean = true
    open fun isCancelOnTouchOutside(): Boolean = true
    open fun isOutsideCancelable(): Boolean = true

    /** 返回键是否可关闭 */
    open fun isBackPressEnabled(): Boolean = true

    open fun isFullScreen(): Boolean = false
    open fun isFullscreen(): Boolean = false

    /** 窗口大小和位置 */
    open fun getDialogWidth(): Int = getWidth()
    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogHeight(): Int = getHeight()
    open fun getHeight(): Int {
        val percent = getHeightPercent()
        // A whole-number percent, multiplied before dividing: 40 on a 2400 px screen gives 960 px.
        // A value of 0 or less keeps wrap content.
        return if (percent > 0) resources.displayMetrics.heightPixels * percent / 100 else ViewGroup.LayoutParams.WRAP_CONTENT
    }
    open fun getHeightPercent(): Int = 0
    open fun getDialogGravity(): Int = getGravity()
    open fun getGravity(): Int = Gravity.CENTER
    open fun getDialogMarginTop(): Int = 0
    open fun getDimAmount(): Float = 0.5f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = listOf(onBindLayout(), getLayoutId(), layoutId()).first { it != 0 }
        mDatabind = DataBindingUtil.inflate(inflater, layout, container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any hook runs, so LiveData bound in the layout updates from the start.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        // Scoped to this dialog, so each instance gets its own view model. It is created before
        // initView, so every hook can use it.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView()
        setupViews()
        bindResult()
        loadGame()
        initListener()
        initData()
        createObserver()
        startLoadingAnimation()
    }

    /**
     * Runs on every start, so the settings are applied again after a restart. Without a dialog
     * nothing changes.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // If any one hook returns false, taps outside do not cancel.
        dialog.setCanceledOnTouchOutside(
            isCancelableOutside() && isCancelableOnTouchOutside() && isCancelOnTouchOutside() && isOutsideCancelable()
        )
        if (!isBackPressEnabled()) {
            // Returning true for every back key event consumes it, so back never closes the
            // dialog. Other keys fall through.
            dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        val window = dialog.window ?: return
        val color = listOf(
            getDialogBackground(), getDialogBackgroundColor(), getBackgroundColorRes(), getBackgroundColorId(),
            getBackgroundColor(), backgroundColor(), getWindowBackgroundColor()
        ).firstOrNull { it != 0 }
        // The values are colour resource ids, resolved here. When all are 0, the window keeps its
        // theme background.
        if (color != null) window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), color)))
        val fullScreen = isFullScreen() || isFullscreen()
        val params = window.attributes
        // Either full-screen flag overrides both size hooks, while gravity, offset and dim still
        // apply.
        params.width = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else getDialogWidth()
        params.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else getDialogHeight()
        params.gravity = getDialogGravity()
        params.y = getDialogMarginTop()
        params.dimAmount = getDimAmount()
        window.attributes = params
    }

    /** Whether the dialog's window is on screen. */
    fun isShowing(): Boolean = dialog?.isShowing == true
}
