/*
 * Shows the app-wide server list in a bottom dialog, restores and stores the chosen row, and runs
 * speed tests on the list. initView builds the adapter over appViewModel.serverList, so the
 * observers registered in createObserver depend on initView having run first. Every selection,
 * whether the user taps a row or the reconnect observer picks one, goes through
 * refreshCurrentServer. That method writes selectedServerIndex and reports the server to the
 * listener, along with whether a speed test started it.
 */
package com.dravovel.mobileirdc.ui.dialog

import androidx.databinding.Observable
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.DialogSwitchServerBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.adapter.SwitchServerListAdapter
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudPcViewModel
import java.util.Objects

@SuppressLint("NotifyDataSetChanged")
class SwitchServerDialog(private val selectServerListener: SelectServerListener) :
    BaseVmDialog<CloudPcViewModel, DialogSwitchServerBinding>(),
    SwitchServerListAdapter.SelectLimitListener {
    /**
     * Assigned in initView. Any callback that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var switchServerListAdapter: SwitchServerListAdapter
    /**
     * Resolved once, on first use, from the application's shared provider. Throws with the given
     * message if the application is not a BaseApp.
     */
    val appViewModel: AppViewModel by lazy {
        val app = Objects.requireNonNull<BaseApp>(
            requireActivity().application as? BaseApp,
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )
        app.getAppViewModelProvider()[AppViewModel::class.java]
    }

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Set to true when onGlobalPing starts a test and reset to false by a manual pick. The current
     * value is passed to the listener on every selection.
     */
    var isPing = false

    override fun createObserver() {
        mViewModel.reconnectStateLiveData.observe(viewLifecycleOwner) {
            if (it) {
                var hasReconnect = false
                // Sorting happens before the selection is stored by index, so selectedServerIndex
                // matches the order shown.
                appViewModel.serverList.sortWith(PingComparator())
                // Each entry marked isReconnect is selected and reported in turn, so when several
                // are marked the last one ends up selected.
                for (serverListBean in appViewModel.serverList) {
                    if (serverListBean.isReconnect) {
                        hasReconnect = true
                        switchServerListAdapter.setSelPosition(
                            appViewModel.serverList.indexOf(serverListBean)
                        )
                        refreshCurrentServer(appViewModel.serverList.indexOf(serverListBean))
                    }
                }
                // If no entry is marked, the first row is chosen, which after sorting is the first
                // in PingComparator order.
                if (!hasReconnect) {
                    switchServerListAdapter.setSelPosition(0)
                    refreshCurrentServer(0)
                }

                switchServerListAdapter.notifyDataSetChanged()
                // Clearing the flag stops a later initView from restarting the test.
                mainActivityViewModel.pingingState.set(false)
            }
        }
        // Registered with the view and removed again when the view is destroyed.
        mainActivityViewModel.isRefreshServerFinish().addOnPropertyChangedCallback(refreshServerCallback)
    }

    /**
     * Any change to the refresh-finished property redraws the whole list.
     */
    private val refreshServerCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = switchServerListAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Removing the callback here keeps the shared view model from holding onto this dialog
        // after its view is gone.
        mainActivityViewModel.isRefreshServerFinish().removeOnPropertyChangedCallback(refreshServerCallback)
        super.onDestroyView()
    }

    override fun initView() {
        // 初始化切换服务器列表
        switchServerListAdapter =
            SwitchServerListAdapter(requireContext(), appViewModel.serverList, this)
        mDatabind.switchServerList.adapter = switchServerListAdapter
        (mDatabind.switchServerList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        // A null index becomes -1, so both null and negative values fall back to row 0.
        if ((appViewModel.selectedServerIndex.get() ?: -1) < 0) {
            switchServerListAdapter.setSelPosition(0)
        } else {
            switchServerListAdapter.setSelPosition(appViewModel.selectedServerIndex.get()!!)
        }
        // 正在测速且列表不为空时重新测速
        if (mainActivityViewModel.pingingState.get() == true
            && appViewModel.serverList.isNotEmpty()
        ) {
            onGlobalPing()
        }
    }

    override fun initData() {
        mDatabind.listener = OnClickViewEventListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the ping that onGlobalPing started, so it does not outlive the dialog.
        mViewModel.stopPing()
    }

    /**
     * Called by the adapter after the user taps a selectable row. Clearing isPing marks the choice
     * as manual.
     */
    override fun onSelectionSuccessfully(item: ServerListBean, position: Int) {
        isPing = false
        refreshCurrentServer(position)
    }

    override fun onSelectionFailed() {
        ToastUtils.showShort("该服务器已超时，请更换其他服务器或尝试重新测速")
    }

    /**
     * 选择指定位置的 server
     */
    private fun refreshCurrentServer(position: Int) {
        appViewModel.selectedServerIndex.set(position)
        // Throws if position is outside serverList.
        selectServerListener.selectServer(appViewModel.serverList[position], isPing)
    }

    /**
     * 刷新当前列表中的 server
     */
    fun onGlobalPing() {
        // Only one test runs at a time; a second request only shows a toast.
        if (!mViewModel.isTesting) {
            mainActivityViewModel.pingingState.set(true)
            // Same list object as the adapter's, not a copy, so the zeroed ping values show up
            // once the adapter is notified.
            val temp = appViewModel.serverList
            for (serverListBean in temp) {
                serverListBean.pingValue = 0F
            }
            // 开启监听ping服务(后台返回数据)
            mViewModel.startPing(temp)
            switchServerListAdapter.notifyDataSetChanged()
            isPing = true
        } else {
            ToastUtils.showShort("当前正在测速")
        }
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onBindLayout(): Int {
        return R.layout.dialog_switch_server
    }

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                // The close id comes from a different R class than the one used for the speed
                // button.
                com.jalvirel.game.R.id.close -> {
                    this@SwitchServerDialog.dismiss()
                }

                R.id.speed -> {
                    if (appViewModel.serverList.isNotEmpty()) {
                        onGlobalPing()
                    } else {
                        ToastUtils.showShort("当前正在初始化，请稍后操作")
                    }
                }
            }
        }
    }

    /**
     * Receives each selected server plus a flag telling whether the selection happened during a
     * speed test.
     */
    public interface SelectServerListener {
        fun selectServer(serverListBean: ServerListBean, isPing: Boolean);
    }

}
