/*
 * Shows a full-screen dialog that compares this device's own ping results with remote loss and
 * delay figures received over an event bus, and lets the user exit or keep playing. initData
 * starts a background thread that runs the system ping once, reads its stdout and stderr on two
 * more threads and posts each line to the UI thread, then starts the next round, repeating while
 * the dialog stays added. createObserver keeps the latest packet_loss_rate and rtt_event values in
 * fields, and applyPingOutput subtracts its own figures from them. Four flags persist between
 * lines, so each warning view reflects the last known state of its two metrics.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.IpAddressProvider
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.DialogNetworkFluctuationBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.concurrent.thread
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager

class NetworkFluctuationDialog(
    private val onConfirmListener: ConfirmListener
) : BaseVmDialog<SettingsViewModel, DialogNetworkFluctuationBinding>() {
    /**
     * Taken from the application-wide provider, so events land in a view model shared beyond this
     * dialog; throws NullPointerException if the application is not a BaseApp.
     */
    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }
    inner class ClickListener {
        /**
         * Both buttons notify the listener before logging and dismissing; if no game was loaded,
         * the id and name are logged as the string "null".
         */
        fun onClick(view: View) {
            when (view.id) {
                R.id.exit_the_game -> {
                    onConfirmListener.onConfirm()
                    logViewModel.recordEvent("退出游戏", game?.gameId.toString(), game?.name.toString())
                    dismiss()
                }
                R.id.continue_to_play -> {
                    onConfirmListener.cancel()
                    logViewModel.recordEvent("继续游戏", game?.gameId.toString(), game?.name.toString())
                    dismiss()
                }
            }
        }
    }
    override fun getBackgroundColorRes(): Int = R.color.transparent

    /**
     * Reads the latest game synchronously and records its start; game must be set here for the
     * button logs to carry its id and name.
     */
    override fun loadGame() {
        mDatabind.setClickListener(ClickListener())
        val database = AppDatabase.getInstance()
        game = database.spareadGameDao().getLatestGame()
        game?.let { it1 -> logViewModel.recordGameStart(gameId = it1.gameId.toString(), gameName = it1.name) }
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_network_fluctuation
    /**
     * rtt and packetLossRate hold the most recent event values and stay 0 until the first event
     * arrives.
     */
    private var rtt = 0
    private var packetLossRate = 0
    private var game: SpareadGame? = null
    override fun createObserver() {
        // The loss rate arrives as a Double and is truncated, so 4.9 is stored as 4.
        EventBusManager.observe<Double>(this@NetworkFluctuationDialog, "packet_loss_rate"){
            packetLossRate = it.toInt()
        }
        EventBusManager.observe<Int>(this@NetworkFluctuationDialog, "rtt_event"){
            rtt = it
        }
    }
    override fun initData() {
        val ipAddr = IpAddressProvider.getIpAddress()
        // ping blocks on the process and its streams, so it must run off the main thread.
        thread {
            ping(ipAddr)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var pingHigh = false
    private var rttDiffHigh = false
    private var rttHigh = false
    private var lossHigh = false
    private fun ping(ip: String) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                applyPingOutput("Ping开始")
            }
        }

        // With -w 1, each ping process ends after about one second, which sets the pace of the
        // loop.
        val process = Runtime.getRuntime().exec("ping -s 64 -w 1 $ip")

        val inputThread = readData(process.inputStream)
        val errorThread = readData(process.errorStream)

        // Both joins finish before "Ping结束" is posted and the next round starts, so rounds never
        // overlap and their lines never interleave.
        inputThread.join() // 等待输入流读取完毕
        errorThread.join() // 等待错误流读取完毕

        // Once the dialog is no longer added, no new round is started, which ends the loop.
        if (isAdded) {
            requireActivity().runOnUiThread {
                applyPingOutput("Ping结束")
                thread {
                    ping(ip)
                }
            }
        }
    }

    /**
     * Returns the started thread so that ping can join it.
     */
    private fun readData(inputStream: InputStream): Thread {
        return thread {
            try {
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        // Each line is copied into a val because the lambda posted to the UI
                        // thread runs later, after line has moved on.
                        val lineTemp = line!!
                        if (isAdded) {
                            requireActivity().runOnUiThread {
                                applyPingOutput(lineTemp)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (isAdded) {
                    requireActivity().runOnUiThread {
                        applyPingOutput("出现异常：${e.javaClass.simpleName}: ${e.message}")
                    }
                }
            }
        }
    }

    private fun applyPingOutput(line: String) {
        // Callbacks posted with runOnUiThread can run after dismissal, so the binding is used only
        // while the dialog is still added.
        if (!isAdded) {
            return
        }

        var received = 0
        if (line.contains("packet loss")) {
            // Extract the percentage from the line
            val from = line.indexOf("received")
            val to = line.indexOf("%")

            // For "1 packets transmitted, 1 received, 0% packet loss", lastIndexOf finds the space
            // before "0%", so text is "0%" and received is 0.
            val text = line.substring(line.lastIndexOf(' ', to) + 1, to + 1)
            received = (text.substring(0, text.indexOf("%"))).toInt()
            // The local loss turns orange on any loss reported by a single ping.
            if (received > 0) {
                lossHigh = true
                mDatabind.networkFluctuationFirstPacketLoss.setTextColor(Color.parseColor("#FA6400"))
            } else {
                lossHigh = false
                mDatabind.networkFluctuationFirstPacketLoss.setTextColor(Color.parseColor("#6FF6D4"))
            }
            mDatabind.networkFluctuationFirstPacketLoss.text = text
            // The remote share is the event rate minus the local loss: 10 minus 5 gives 5, which
            // is above 3 and sets rttDiffHigh.
            val secondPacketLoss = packetLossRate - received
            if (secondPacketLoss > 3) {
                rttDiffHigh = true
                mDatabind.networkFluctuationSecondPacketLoss.setTextColor(Color.parseColor("#FA6400"))
            } else {
                rttDiffHigh = false
                mDatabind.networkFluctuationSecondPacketLoss.setTextColor(Color.parseColor("#6FF6D4"))
            }
            mDatabind.networkFluctuationSecondPacketLoss.text = "$secondPacketLoss%"

        }
        if (line.contains("avg")) {
            // For "rtt min/avg/max/mdev = 10.123/12.345/15.000/1.000 ms", searching from index 20
            // skips the slashes in the label, lands on the slash after 10.123, and the substring
            // is "12.345".
            val fst = line.indexOf("/", 20)
            val scd = line.indexOf(".", fst)
            LogUtils.e("Ping", "延迟:${line.substring(fst + 1, scd + 4)}")
            // Keeps three decimals of avg and truncates to whole milliseconds; "12.345" gives 12, so
            // the ranges below compare milliseconds.
            val p = line.substring(fst + 1, scd + 4).toDouble().toInt()
            // At most 30 ms is good, 31 to 100 is middling, and only above 100 does pingHigh turn
            // on the local warning.
            when (p) {
                in 0..30 -> {
                    pingHigh = false
                    mDatabind.networkFluctuationFirstDelay.setTextColor(Color.parseColor("#6FF6D4"))
                }

                in 31..100 -> {
                    pingHigh = false
                    mDatabind.networkFluctuationFirstDelay.setTextColor(Color.parseColor("#F9D64A"))
                }

                in 101..Int.MAX_VALUE -> {
                    pingHigh = true
                    mDatabind.networkFluctuationFirstDelay.setTextColor(Color.parseColor("#FA6400"))
                }
            }
            mDatabind.networkFluctuationFirstDelay.text = "$p ms"
            // Remote delay is the rtt event value minus the same local figure; a negative
            // result matches no branch, keeps the last colour and displays as 0.
            val dly = rtt - line.substring(fst + 1, scd + 4).toDouble().toInt()
            // With an rtt of 80 and a local figure of 12, dly is 68, which falls in the middle
            // band and leaves rttHigh false.
            when (dly) {
                in 0..30 -> {
                    rttHigh = false
                    mDatabind.networkFluctuationSecondDelay.setTextColor(Color.parseColor("#6FF6D4"))
                }

                in 31..100 -> {
                    rttHigh = false
                    mDatabind.networkFluctuationSecondDelay.setTextColor(Color.parseColor("#F9D64A"))
                }

                in 101..Int.MAX_VALUE -> {
                    rttHigh = true
                    mDatabind.networkFluctuationSecondDelay.setTextColor(Color.parseColor("#FA6400"))
                }
            }
            mDatabind.networkFluctuationSecondDelay.text = "${if (dly < 0) 0 else dly} ms"
        }
        // Both warnings are recomputed on every line, including the start and end markers, using
        // flags kept from earlier lines.
        if (lossHigh || pingHigh) {
            mDatabind.networkFluctuationMyDeviceWarning.visibility = View.VISIBLE
        } else {
            mDatabind.networkFluctuationMyDeviceWarning.visibility = View.INVISIBLE
        }
        if (rttDiffHigh || rttHigh) {
            mDatabind.networkFluctuationRemoteDeviceWarning.visibility = View.VISIBLE
        } else {
            mDatabind.networkFluctuationRemoteDeviceWarning.visibility = View.INVISIBLE
        }
    }







    /**
     * onConfirm is called when the user chooses to exit the game, and cancel when they choose to
     * continue; the dialog dismisses itself after either.
     */
    interface ConfirmListener {
        fun onConfirm()
        fun cancel()
    }
}
