package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.DeviceUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import com.tencent.tcgsdk.api.PerfValue
import java.util.concurrent.TimeUnit
import jonathanfinerty.once.Once
import eventbus.EventBus

/**
 * 腾讯云sdk
 */
class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener, IStatsListener,
    IPcTcgSdk.IRTCResult, KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener, GameInputListener {

    companion object {
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            val fragment = MobileirdcTencentFragment()
            val args = Bundle()
            args.putString("session", tencentRemoteSession)
            fragment.arguments = args
            return fragment
        }
    }

    private var mBytesReceivedInInterval: Long = 0
    private var mLastBytesReceived: Long = 0
    private var cursorX = 0
    private var activePointerId = 0
    private var fpsLowStreak=0
    private var fpsLowCount = 0

    private var walletComponent: WalletComponent? = null
    private var networkFluctuationDialog: NetworkFluctuationDialog? = null

    private val tencentController: TencentController by lazy { TencentController() }

    override fun onStats(perfValue: PerfValue, version: String, region: String, serverIp: String) {
        // Stats report a running byte total, so the amount for this interval is the change since
        // the previous callback, e.g. 1500 then 4000 gives 2500.
        mBytesReceivedInInterval = perfValue.bytesReceived - mLastBytesReceived
        mLastBytesReceived = perfValue.bytesReceived

        // Stats are reported to the log at most once every 10 seconds, while the rest of this
        // method runs on every callback.
        if (!Once.beenDone(TimeUnit.SECONDS, 10, "tencent_stats")) {
            logViewModel.reportTencentStats(
                perfValue,
                version,
                region,
                serverIp
            )
            Once.markDone("tencent_stats")
        }
        EventBus.post("rtt_event", perfValue.rtt.toInt());
        // Loss percent over the packets seen, e.g. 5 lost and 95 received gives 5.0. With zero
        // lost and zero received the division is 0/0 and yields NaN, which is posted as is.
        var loseRate = perfValue.packetsLost / (perfValue.packetsLost + perfValue.packetsRecved.toDouble()) * 100
        EventBus.post("packet_loss_rate",loseRate)
        // RTT above 100 raises both counters; cursorX is a run that any lower RTT clears, while
        // activePointerId keeps counting until the next minute check.
        if (perfValue.rtt > 100) {
            cursorX++;activePointerId++
        } else {
            cursorX = 0
        }

        // Only 60 and 30 fps targets are judged, at 45 and 20 fps. Any other frame rate leaves the
        // fps counters untouched.
        when (DeviceUtils.getFrameRate()) {
            60 -> {
                if(perfValue.fps<45){
                    fpsLowStreak++
                    fpsLowCount++
                }else{
                    fpsLowStreak=0
                }
            }
            30->{
                if(perfValue.fps<20){
                    fpsLowStreak++
                    fpsLowCount++
                }else{
                    fpsLowStreak=0
                }
            }
        }
        // Runs at most once a minute; every counter is cleared after the check, whether or not the
        // dialog is shown.
        if (!Once.beenDone(TimeUnit.MINUTES, 1, "onceMinuteNetworkFluctuation")) {
            Once.markDone("onceMinuteNetworkFluctuation")
            //每分钟检查一次卡顿和延迟计数，超出阈值时弹出网络波动提示
            if(fpsLowStreak>5 || fpsLowCount>10 || cursorX>=10 || activePointerId>30){
                if(networkFluctuationDialog == null) {
                    networkFluctuationDialog = NetworkFluctuationDialog(object :NetworkFluctuationDialog.ConfirmListener{
                        override fun onConfirm() {
                            (activity as MobileirdcTencentActivity).onNetworkFluctuationConfirm(getRemainingDuration())
                        }

                        override fun cancel() {
                            // Cancelling stores false, and the check below then stops the dialog
                            // from showing again.
                            SPStaticUtils.put("isClickContinueGame",false)
                        }
                    })
                }
                val isClickContinueGame = SPStaticUtils.getBoolean("isClickContinueGame",true)
                // The dialog is shown only when it is not already visible and the stored flag,
                // true by default, is still set.
                if (!networkFluctuationDialog!!.isShowing() && isClickContinueGame) {
                    networkFluctuationDialog!!.show(
                        requireActivity().supportFragmentManager,
                        "NetworkFluctuationDialog"
                    )
                }

            }
            fpsLowStreak=0
            fpsLowCount=0
            cursorX = 0
            activePointerId = 0
        }

        (activity as? MobileirdcTencentActivity)?.updatePerfStats(perfValue.fps,mBytesReceivedInInterval,perfValue.rtt)
    }
    override fun onSuccess() {
        LogUtils.d("腾讯虚拟手柄连接成功")
    }

    override fun onTimeout() {
        LogUtils.d("腾讯虚拟手柄连接超时")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observeViewModel()
        initData()
    }

}
