/*
 * Watches a WebRTC video renderer and turns its per-callback frame rate and packet-loss figures
 * into stutter and quality logs sent through the view model. The renderer reports to this class
 * through MyRendererEvents and the size listener. Sizes, rounded fps and the first-frame event are
 * passed on to the registered callback, while the counters stay in this class's own fields. Fps
 * samples drive first-frame logging, stutter start and end logs, a fps log at most every two
 * seconds and a one-minute low-fps summary. setPacketsLost is called from outside and keeps a
 * separate one-minute packet-loss window. setSurfaceViewRenderer must run first, because until
 * then the view model is null and every log call is skipped; release clears the view model again.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.model.bean.RttOrFpsLogResultBean
import com.timmy.mylibrary.MySurfaceViewRenderer
import com.timmy.mylibrary.callback.MyRendererEvents
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import java.util.concurrent.TimeUnit
import kotlin.math.round

/**
 * One instance is passed both to init as the renderer events and to
 * setOnRendererSizeChangedListener. All state sits in plain unsynchronised fields that the
 * renderer callbacks, the public setters and the getters all touch.
 */
class SurfaceViewRendererManage : MyRendererEvents, MySurfaceViewRenderer.OnRendererSizeChangedListener {

    /**
     * Previous currentPacketsLost passed to setPacketsLost; it is subtracted from the next value
     * to give packetsLostDelta.
     */
    private var lastPacketsLost = 0
    private var packetsLostDelta = 0
    private var bytesReceived = 0
    /**
     * Sum of the deltas since the packet-loss window opened; it is reported and cleared once more
     * than 60 s have passed.
     */
    private var oneMinutePacketsLost = 0
    /**
     * Start of the packet-loss window. A value of 0 means the window is not open yet, so the next
     * setPacketsLost call opens it at the current time.
     */
    private var lastCollectPacketsLostTime = 0L
    /**
     * Number of samples in the current window whose loss was above zero; 12 or more triggers the
     * one-minute report.
     */
    private var packetsLostCount = 0
    /**
     * Number of separate runs of five or more lossy samples in the window. Each run adds only one,
     * because isContinuousPacketsLost stays set until a clean sample arrives.
     */
    private var continuousPacketsLostCountFive = 0
    /**
     * Length of the current run of lossy samples; any sample with zero loss sets it back to 0.
     */
    private var continuousPacketsLostCount = 0
    private var isContinuousPacketsLost = false
    /**
     * Once true, a run of five lossy samples alone no longer triggers the report. setPacketsLost
     * never clears it; only setSendPacketsLost can.
     */
    private var isSendPacketsLost = false

    private var surfaceViewRenderer: MySurfaceViewRenderer? = null
    private var surfaceViewRendererCallback: SurfaceViewRendererManageCallback? = null
    private var mobileirdcRequestViewModel: MobileirdcViewModel? = null
    private var videoHeight = 0
    private var videoWidth = 0
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Quality and fps captured when a stutter opens, so the end log can report both the starting
     * and the current settings.
     */
    private var catonStartPictureQuality = 0
    private var catonStartFps = 0
    /**
     * Set by onFirstFrameRendered and cleared by setSurfaceViewRenderer. Until it is set,
     * onFpsCallback only counts callbacks and skips all fps analysis.
     */
    private var onFirstFrameRenderedSuccess = false

    //打点开始时设置的分辨率、帧率
    private var startSettingFps = 60
    /**
     * parseCatonData compares this with the live setting on every sample; a mismatch closes any
     * open stutter and becomes the new baseline.
     */
    private var startSettingPictureQuality = 10000

    //渲染的第一帧数统计
    private var onFirstFrameCount = 0
    /**
     * True while a stutter is open, meaning its start log has been sent and its end log is still
     * pending.
     */
    private var lastSecondTimeIsCaton = false
    private var catonStartTime = 0L

    //一分钟内fps为0帧的次数
    private var oneMinuteZeroFpsCount = 0

    //一分钟内fps<50帧的次数
    private var highFpsCatonCount = 0

    //一分钟内fps<25帧的次数
    private var lowFpsCatonCount = 0

    //收集最后一分钟时间
    private var lastCollectZeroFpsTime = 0L

    private val defaultRateKbs = 1500L
    /**
     * Never changed here; it is sent as is with every two-second fps log.
     */
    private var cloudPcRateKbs = 1500L
    /**
     * Makes sure the log after the first frame is sent only once.
     */
    private var onFirstFrameSendLog = false
    /**
     * Snapshot of the settings taken in setSurfaceViewRenderer. onFpsCallback later moves
     * currentSettingFps to the live fps setting whenever the two differ.
     */
    private var currentSettingBitRate = 0
    private var currentSettingFps = 0
    private var dataChannelState = ""
    /**
     * Both counters start at -1. The one-minute block in parseCatonData sets them to 0 each time
     * it runs, and every low sample adds one.
     */
    private var lessThan25FramesCount = -1
    private var lessThan50FramesCount = -1
    /**
     * Stored only through its setter and passed along unchanged in the first-frame and fps logs.
     */
    private var networkTimeout = -1L

    /**
     * Picks one of two log types for each supported setting. At 30 fps, a lessThan25FramesCount of
     * 5 or more gives 20483, otherwise 20484. At 60 fps, a lessThan50FramesCount of 5 or more
     * gives 20481, otherwise 20482. The result is always 1. Any other fps setting returns null, so
     * no abnormal-fps log is sent.
     */
    private fun getFpsSendLogType(currentUserSettingFps: Int): RttOrFpsLogResultBean? {
        when (currentUserSettingFps) {
            30 -> {//30帧情况
                return if (lessThan25FramesCount >= 5) {
                    RttOrFpsLogResultBean().apply {
                        setResult(1)
                        setType(20483)
                    }
                } else {
                    RttOrFpsLogResultBean().apply {
                        setResult(1)
                        setType(20484)
                    }
                }
            }
            60 -> {//60帧情况
                return if (lessThan50FramesCount >= 5) {
                    RttOrFpsLogResultBean().apply {
                        setResult(1)
                        setType(20481)
                    }
                } else {
                    RttOrFpsLogResultBean().apply {
                        setResult(1)
                        setType(20482)
                    }
                }
            }
        }
        return null
    }

    /**
     * Picture quality from shared preferences, or 10000 when the key is unset.
     */
    private fun getLocalSettingBitRate(): Int {
        return SPStaticUtils.getInt("picture_quality", 10000)
    }

    private fun getLocalSettingFps(): Int {
        return CloudPcUtils.getLocalFps()
    }

    /**
     * 处理卡顿
     * */
    private fun parseCatonData(fps: Int) {
        val localSettingFps = getLocalSettingFps()
        val localSettingBitRate = getLocalSettingBitRate()
        // A change of setting since the last sample closes any open stutter with kind 3 and
        // returns early. That sample is then neither counted nor checked for a new stutter.
        if (startSettingFps != localSettingFps || startSettingPictureQuality != localSettingBitRate) {
            startSettingFps = localSettingFps
            startSettingPictureQuality = localSettingBitRate
            if (lastSecondTimeIsCaton) {//上一秒卡顿才处理
                lastSecondTimeIsCaton = false
                // A start time of 0 means no start was ever recorded, so no duration can be
                // computed.
                if (catonStartTime != 0L) {
                    mobileirdcRequestViewModel?.setMobileIRDCCatonEndLog(
                        3,
                        catonStartPictureQuality,
                        catonStartFps,
                        localSettingFps,
                        localSettingBitRate,
                        System.currentTimeMillis() - catonStartTime
                    )
                }
            }
            return
        }

        //每一分钟判断一次是否需要发送RTT log
        if (!jonathanfinerty.once.Once.beenDone(TimeUnit.MINUTES, 1, "onceMinuteFPSAbnormal")) {
            jonathanfinerty.once.Once.markDone("onceMinuteFPSAbnormal")
            val logResult: RttOrFpsLogResultBean? = getFpsSendLogType(localSettingFps)
            logResult?.let {
                mobileirdcRequestViewModel?.sendFPSAbnormalLog(it.getResult(), it.getType())
            }
            lessThan25FramesCount = 0
            lessThan50FramesCount = 0
        }

        // Only 30 and 60 fps settings are tracked, and the limits include the boundary. At 60 fps,
        // a sample of 50 counts as low and opens a stutter of kind 1, while 51 closes it. At 30
        // fps the limit is 25 and the kind is 2.
        when (localSettingFps) {
            30 -> {//30帧情况
                if (fps <= 25) {
                    lessThan25FramesCount++
                    if (!lastSecondTimeIsCaton) {
                        lastSecondTimeIsCaton = true
                        catonStartTime = System.currentTimeMillis()
                        catonStartPictureQuality = localSettingBitRate
                        catonStartFps = localSettingFps
                        mobileirdcRequestViewModel?.setMobileIRDCCatonStartLog(
                            2,
                            catonStartFps,
                            catonStartPictureQuality
                        )
                    }
                } else {
                    // Only a stutter that is actually open gets an end log, so several good
                    // samples in a row send nothing more.
                    if (lastSecondTimeIsCaton) {
                        lastSecondTimeIsCaton = false
                        if (catonStartTime != 0L) {
                            mobileirdcRequestViewModel?.setMobileIRDCCatonEndLog(
                                2,
                                catonStartPictureQuality,
                                catonStartFps,
                                localSettingFps,
                                localSettingBitRate,
                                System.currentTimeMillis() - catonStartTime
                            )
                        }
                    }
                }
            }
            60 -> {//60帧情况
                if (fps <= 50) {
                    lessThan50FramesCount++
                    if (!lastSecondTimeIsCaton) {
                        lastSecondTimeIsCaton = true
                        catonStartTime = System.currentTimeMillis()
                        catonStartPictureQuality = localSettingBitRate
                        catonStartFps = localSettingFps
                        mobileirdcRequestViewModel?.setMobileIRDCCatonStartLog(
                            1,
                            catonStartFps,
                            catonStartPictureQuality
                        )
                    }
                } else {
                    if (lastSecondTimeIsCaton) {//上一秒卡顿才处理
                        lastSecondTimeIsCaton = false
                        if (catonStartTime != 0L) {
                            mobileirdcRequestViewModel?.setMobileIRDCCatonEndLog(
                                1,
                                catonStartPictureQuality,
                                catonStartFps,
                                localSettingFps,
                                localSettingBitRate,
                                System.currentTimeMillis() - catonStartTime
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置统计变量
     */
    private fun resetZeroStatisticsCount() {
        // Also restarts the one-minute window at the current time, not just the counts.
        oneMinuteZeroFpsCount = 0
        highFpsCatonCount = 0
        lowFpsCatonCount = 0
        lastCollectZeroFpsTime = System.currentTimeMillis()
    }

    /**
     * The raw setters overwrite counters without checks; counting continues from whatever value is
     * given.
     */
    fun setLessThan25FramesCount(lessThan25FramesCount: Int) {
        this.lessThan25FramesCount = lessThan25FramesCount
    }

    fun setLessThan50FramesCount(lessThan50FramesCount: Int) {
        this.lessThan50FramesCount = lessThan50FramesCount
    }

    fun setNetworkTimeout(networkTimeout: Long) {
        this.networkTimeout = networkTimeout
    }

    /**
     * Each call is one sample. Samples with currentPacketsLost of 0 then 3 then 3 give deltas of
     * 0, 3 and 0, add 2 to packetsLostCount and leave a run of length 2. A run reaching five
     * latches isContinuousPacketsLost and adds one to continuousPacketsLostCountFive.
     */
    fun setPacketsLost(currentPacketsLost: Int, bytesReceivedOnLine: Int, gameId: Int) {
        if (currentPacketsLost > 0) {
            packetsLostCount++
            continuousPacketsLostCount++
        } else {
            continuousPacketsLostCount = 0
            isContinuousPacketsLost = false
        }
        if (continuousPacketsLostCount >= 5 && !isContinuousPacketsLost) {
            isContinuousPacketsLost = true
            continuousPacketsLostCountFive++
        }

        // The delta can be negative if currentPacketsLost falls, and oneMinutePacketsLost then
        // shrinks by that amount.
        packetsLostDelta = currentPacketsLost - lastPacketsLost
        lastPacketsLost = currentPacketsLost
        this.bytesReceived = bytesReceivedOnLine

        val systemTime = System.currentTimeMillis()
        // On the first call the window opens and packetsLostCount is zeroed, so that call's loss
        // is not counted toward the 12.
        if (lastCollectPacketsLostTime == 0L) {
            lastCollectPacketsLostTime = systemTime
            packetsLostCount = 0
        }
        oneMinutePacketsLost += packetsLostDelta
        // The window closes on the first sample that arrives more than 60 s after it opened, so a
        // window can run longer than a minute.
        if (systemTime - lastCollectPacketsLostTime > 60 * 1000) {
            // The 12-sample condition sends even after an earlier report has gone out. The
            // five-sample run condition sends only if nothing has been sent before.
            if (packetsLostCount >= 12 || (continuousPacketsLostCount >= 5 && !isSendPacketsLost)) {
                mobileirdcRequestViewModel?.sendPacketsLostInOneMinute(oneMinutePacketsLost, gameId)
                isSendPacketsLost = true
            }
            oneMinutePacketsLost = 0
            packetsLostCount = 0
            lastCollectPacketsLostTime = systemTime

            //异常包清空
            continuousPacketsLostCountFive = 0
            // Run tracking restarts with each window, so a run that crosses the boundary starts
            // again from zero.
            isContinuousPacketsLost = false
            continuousPacketsLostCount = 0
        }
    }

    fun setPacketsLostCount(packetsLostCount: Int) {
        this.packetsLostCount = packetsLostCount
    }

    fun setSendPacketsLost(sendPacketsLost: Boolean) {
        isSendPacketsLost = sendPacketsLost
    }

    /**
     * Clears the first-frame flag so fps analysis waits for this renderer's first frame. It then
     * inits the renderer with this as its events, sets aspect fill, registers the size listener
     * and snapshots the current settings.
     */
    fun setSurfaceViewRenderer(
        surfaceViewRenderer: MySurfaceViewRenderer,
        context: EglBase.Context,
        mobileirdcRequestViewModel: MobileirdcViewModel
    ) {
        onFirstFrameRenderedSuccess = false
        this.surfaceViewRenderer = surfaceViewRenderer
        this.mobileirdcRequestViewModel = mobileirdcRequestViewModel
        surfaceViewRenderer?.init(context, this)
        this.surfaceViewRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        this.surfaceViewRenderer?.setOnRendererSizeChangedListener(this)
        //开始打点信息
        currentSettingBitRate = getLocalSettingBitRate()
        currentSettingFps = getLocalSettingFps()
    }

    fun setSurfaceViewRendererManageCallback(surfaceViewRendererCallback: SurfaceViewRendererManageCallback) {
        this.surfaceViewRendererCallback = surfaceViewRendererCallback
    }

    /**
     * Passes height before width to setControlScreenDisplay, then stores both and forwards them to
     * the callback in width, height order.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        //这个是控制的面板的宽、高
        val app = Utils.getApp() as App
        app.setControlScreenDisplay(height, width)
        this.screenWidth = width
        this.screenHeight = height
        this.surfaceViewRendererCallback?.onSizeChanged(
            width,
            height
        )
    }

    /**
     * Before the first frame, each call adds one to onFirstFrameCount and every 60th call sends a
     * first-frame log, for example at 60 and at 120. After the first frame, one log with the final
     * count is sent, and then fps analysis runs.
     */
    override fun onFpsCallback(
        elapsedTimeNs: Long,
        framesReceived: Int,
        framesDropped: Int,
        rendered: Int,
        renderFps: Float,
        averageRender: String,
        swapBufferTime: String
    ) {
        if (!onFirstFrameRenderedSuccess) {
            onFirstFrameCount += 1
            if (onFirstFrameCount % 60 == 0) {
                mobileirdcRequestViewModel?.sendOnFirstFrameLog(
                    onFirstFrameCount,
                    networkTimeout,
                    currentSettingBitRate,
                    currentSettingFps
                )
            }
        } else {
            if (!onFirstFrameSendLog) {
                mobileirdcRequestViewModel?.sendOnFirstFrameLog(
                    onFirstFrameCount,
                    networkTimeout,
                    currentSettingBitRate,
                    currentSettingFps
                );
                onFirstFrameSendLog = true;
            }
        }
        if (onFirstFrameRenderedSuccess) {
            // The rendered fps is rounded to the nearest whole number, so 49.6 becomes 50 and no
            // longer counts as below 50.
            val fps = round(renderFps).toInt()
            parseCatonData(fps)
            surfaceViewRendererCallback?.onFps(fps)

            //每隔2秒，把丢包卡帧信息上报给服务端。
            if (!jonathanfinerty.once.Once.beenDone(TimeUnit.SECONDS, 2, "cloud_pc_video")) {
                mobileirdcRequestViewModel?.sendJanusFpsLog(
                    elapsedTimeNs,
                    framesReceived,
                    framesDropped,
                    rendered,
                    renderFps,
                    averageRender,
                    swapBufferTime,
                    cloudPcRateKbs,
                    networkTimeout,
                    currentSettingBitRate,
                    currentSettingFps,
                    dataChannelState
                )
                jonathanfinerty.once.Once.markDone("cloud_pc_video")
            }

            val systemTime = System.currentTimeMillis()
            if (lastCollectZeroFpsTime == 0L) {
                lastCollectZeroFpsTime = systemTime
            }

            //小于50,25,0帧
            if (fps < 50) {
                // The counts nest and use strict limits, unlike parseCatonData. A sample of 0 adds
                // to all three counts, while a sample of 30 adds only to highFpsCatonCount.
                highFpsCatonCount++
                if (fps < 25) lowFpsCatonCount++
                if (fps == 0) oneMinuteZeroFpsCount++
            }

            val localSettingFps = getLocalSettingFps()
            // A changed fps setting restarts the minute window without sending, so a summary never
            // mixes counts taken under different settings.
            if (currentSettingFps != localSettingFps) {
                currentSettingFps = localSettingFps
                //帧率变更，清空统计数据
                resetZeroStatisticsCount()
            } else {
                // The summary goes out on the first sample that arrives more than 60 s after the
                // window opened, and then the counts restart.
                if (systemTime - lastCollectZeroFpsTime > 60 * 1000) {
                    mobileirdcRequestViewModel?.sendOneMinuteZeroFps(
                        oneMinuteZeroFpsCount,
                        localSettingFps,
                        highFpsCatonCount,
                        lowFpsCatonCount
                    )

                    //重置统计变量
                    resetZeroStatisticsCount()
                }
            }

        }
    }

    fun getContinuousPacketsLostCountFive(): Int {
        return continuousPacketsLostCountFive
    }

    fun getContinuousPacketsLostCount(): Int {
        return continuousPacketsLostCount
    }

    fun getCurrentSettingBitRate(): Int {
        return currentSettingBitRate
    }

    fun getCurrentSettingFps(): Int {
        return currentSettingFps
    }

    fun getDataChannelState(): String {
        return dataChannelState
    }

    fun getLessThan25FramesCount(): Int {
        return lessThan25FramesCount
    }

    fun getLessThan50FramesCount(): Int {
        return lessThan50FramesCount
    }

    fun getNetworkTimeout(): Long {
        return networkTimeout
    }

    fun getPacketsLostCount(): Int {
        return packetsLostCount
    }

    /**
     * Allows onFpsCallback to start its fps analysis and sends the one-time first-frame log on the
     * next callback.
     */
    override fun onFirstFrameRendered() {
        onFirstFrameRenderedSuccess = true
        this.surfaceViewRendererCallback?.onFirstFrameRendered()
    }

    /**
     * Ignores sizes with a zero side and repeats of the current size. Only a real change updates
     * the renderer's video size and notifies the callback.
     */
    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        if (videoWidth != 0 && videoHeight != 0 && (this.videoHeight != videoHeight || this.videoWidth != videoWidth)) {
            this@SurfaceViewRendererManage.videoWidth = videoWidth
            this@SurfaceViewRendererManage.videoHeight = videoHeight
            surfaceViewRenderer?.updateVideoSize(
                this@SurfaceViewRendererManage.videoWidth,
                this@SurfaceViewRendererManage.videoHeight
            )

            this@SurfaceViewRendererManage.surfaceViewRendererCallback?.onWindowsDisplayChange(
                this@SurfaceViewRendererManage.videoWidth, this@SurfaceViewRendererManage.videoHeight
            )
        }
    }

    fun isContinuousPacketsLost(): Boolean {
        return isContinuousPacketsLost
    }

    fun isSendPacketsLost(): Boolean {
        return isSendPacketsLost
    }


    /**
     * The view model and callback are cleared first, so later renderer callbacks neither log nor
     * forward anything. The renderer is then released, but its reference is kept.
     */
    fun release() {
        mobileirdcRequestViewModel = null
        surfaceViewRendererCallback = null
        surfaceViewRenderer?.release()
    }

    fun setContinuousPacketsLost(continuousPacketsLost: Boolean) {
        isContinuousPacketsLost = continuousPacketsLost
    }

    fun setContinuousPacketsLostCountFive(continuousPacketsLostCountFive: Int) {
        this.continuousPacketsLostCountFive = continuousPacketsLostCountFive
    }

    fun setContinuousPacketsLostCount(continuousPacketsLostCount: Int) {
        this.continuousPacketsLostCount = continuousPacketsLostCount
    }

    fun setCurrentSettingBitRate(currentSettingBitRate: Int) {
        this.currentSettingBitRate = currentSettingBitRate
    }

    fun setCurrentSettingFps(currentSettingFps: Int) {
        this.currentSettingFps = currentSettingFps
    }

    fun setDataChannelState(dataChannelState: String) {
        this.dataChannelState = dataChannelState
    }

    /**
     * Receives the forwarded events: the panel size, each new non-zero video size, the rounded fps
     * once the first frame has been shown, and the first-frame event itself.
     */
    interface SurfaceViewRendererManageCallback {
        fun onSizeChanged(screenWidth: Int, screenHeight: Int)
        fun onWindowsDisplayChange(
            windowsScreenWidth: Int, windowsScreenHeight: Int
        )

        fun onFps(fps: Int)
        fun onFirstFrameRendered()
    }
}
