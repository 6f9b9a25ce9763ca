/*
 * Shows a dialog that cannot be cancelled, with a spinning icon and a five-second percentage
 * countdown, and turns a speed-test result into an app-wide speed state plus log events. initData
 * logs the start and starts the rotation and the timer. onSpeedFinish compares the speed against a
 * bar chosen by the stored picture_quality, may lower stored settings, updates AppViewModel and
 * closes the dialog. Both view models come lazily from BaseApp's shared provider, and dismiss
 * stops the timer.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.CountDownTimer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.AnimationUtils2
import com.dravovel.mobileirdc.databinding.DialogGameSpeedMeasurementBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.speed.bean.GameSpeedMeasurementBean
import java.util.HashMap
import java.util.Objects

class GameSpeedMeasurementDialog(private val appSpeedAddress: String) :
    BaseVmDialog<OperationSettingsViewModel, DialogGameSpeedMeasurementBinding>(){

    /**
     * This is resolved on first use through the Application's shared provider, so an activity must
     * be attached. If the Application is not a BaseApp, requireNonNull throws with the given
     * message.
     */
    private val appViewModel: AppViewModel by lazy {
        val app = Objects.requireNonNull<BaseApp>(
            requireActivity().application as? BaseApp,
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    private val logViewModel: LogViewModel by lazy {
        val app = Objects.requireNonNull<BaseApp>(
            requireActivity().application as? BaseApp,
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    override fun onBindLayout(): Int {
        return R.layout.dialog_game_speed_measurement
    }

    /**
     * A null bean logs event 3 and a nonzero code logs event 2, and both set SPEED_COMPLETE. Only
     * code 0 reaches the speed comparison and logs event 1 with speed, picture quality and
     * speedState. Every path stops the spinner and dismisses.
     */
    private fun onSpeedFinish(bodyBean: GameSpeedMeasurementBean?) {
        val log = HashMap<String, Any>()

        binding.inSpeed.clearAnimation()

        when {
            bodyBean != null -> {
                log["speedCode"] = bodyBean.code
                when (bodyBean.code) {
                    0 -> {
                        log["speed"] = bodyBean.speed
                        log["pictureQuality"] =
                            SPStaticUtils.getInt("picture_quality", 10000)
                        // The bar depends on the stored picture_quality, which defaults to 10000.
                        // A value with no branch here only logs and dismisses.
                        when (SPStaticUtils.getInt("picture_quality", 10000)) {
                            500 -> {
                                // 400 * 256 = 102,400, so a speed of 100,000 is abnormal and
                                // 102,400 is complete.
                                if (bodyBean.speed < 400 * 256) {
                                    log["speedState"] = SPEED_ABNORMAL
                                    setMobileirdcServerSpeedState(SPEED_ABNORMAL)
                                } else {
                                    log["speedState"] = SPEED_COMPLETE
                                    setMobileirdcServerSpeedState(SPEED_COMPLETE)
                                }
                            }
                            // The app-wide state is SPEED_COMPLETE whatever the speed. Below 1024
                            // * 1024 = 1,048,576, the log records SPEED_ABNORMAL and
                            // picture_quality is reset to 10000; otherwise no speedState is
                            // logged.
                            8000 -> {
                                if (bodyBean.speed < 1024 * 1024) {
                                    log["speedState"] = SPEED_ABNORMAL
                                    SPStaticUtils.put(
                                        "picture_quality",
                                        10000
                                    )
                                }
                                setMobileirdcServerSpeedState(SPEED_COMPLETE)
                            }
                            3000 -> {
                                // 1600 * 256 = 409,600. A slower result resets picture_quality to
                                // 10000, yet the app-wide state is still SPEED_COMPLETE.
                                if (bodyBean.speed < 1600 * 256) {
                                    log["speedState"] = SPEED_ABNORMAL
                                    SPStaticUtils.put(
                                        "picture_quality",
                                        10000
                                    )
                                } else {
                                    log["speedState"] = SPEED_COMPLETE
                                }
                                setMobileirdcServerSpeedState(SPEED_COMPLETE)
                            }
                            1500 -> {
                                // 880 * 256 = 225,280. A slower result resets picture_quality to
                                // 10000 and fps to 30, and this branch updates no app-wide state.
                                if (bodyBean.speed < 880 * 256) {
                                    log["speedState"] = SPEED_ABNORMAL
                                    SPStaticUtils.put(
                                        "picture_quality",
                                        10000
                                    )
                                    SPStaticUtils.put(
                                        "fps",
                                        30
                                    )
                                } else {
                                    log["speedState"] = SPEED_COMPLETE
                                }
                            }
                            10000 -> {
                                // 100 * 1024 = 102,400, the same bar as the 500 branch. Only these
                                // two branches send SPEED_ABNORMAL to AppViewModel.
                                if (bodyBean.speed < 100 * 1024) {
                                    log["speedState"] = SPEED_ABNORMAL
                                    setMobileirdcServerSpeedState(SPEED_ABNORMAL)
                                } else {
                                    log["speedState"] = SPEED_COMPLETE
                                    setMobileirdcServerSpeedState(SPEED_COMPLETE)
                                }
                            }

                        }

                        logViewModel.logSpeedTestEvent(1, log)
                        dismiss()
                    }
                    else -> {
                        logViewModel.logSpeedTestEvent(2, log)
                        setMobileirdcServerSpeedState(SPEED_COMPLETE)
                        dismiss()
                    }
                }
            }
            else -> {
                logViewModel.logSpeedTestEvent(3, log)
                setMobileirdcServerSpeedState(SPEED_COMPLETE)
                dismiss()
            }
        }
    }

    private fun setMobileirdcServerSpeedState(speedState: Int) {
        appViewModel.updateServerSpeedState(speedState)
    }

    /**
     * 开启倒计时
     */
    private var countDownTimer: CountDownTimer? = null
    private fun startCountDownTimer() {
        // The timer runs 5,000 ms in 1,000 ms steps and only drives the progress label. Its
        // onFinish does nothing, so closing depends on dismiss().
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // View updates are skipped once the host activity is finishing.
                if (!requireActivity().isFinishing) {
                    // Whole seconds left pick the label: 3,400 ms gives 3 and "40%", and 800 ms
                    // gives 0 and "100%".
                    val s = (millisUntilFinished / 1000).toInt()
                    binding.speedMeasurementProgress.text = "网络测速中…${
                        when (s) {
                            4 -> "20%"
                            3 -> "40%"
                            2 -> "60%"
                            1 -> "80%"
                            0 -> "100%"
                            else -> null
                        }
                    }"
                }
            }

            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    override fun initData() {
        // This blocks back press and outside touch, so the dialog closes only through dismiss().
        isCancelable = false

        // Event 0 marks the start; onSpeedFinish later logs 1, 2 or 3.
        logViewModel.logSpeedTestEvent(0)

        //转动动画
        AnimationUtils2.startRotating(binding.inSpeed)

        startCountDownTimer()
    }

    /**
     * These are the speed states handed to AppViewModel through setMobileirdcServerSpeedState.
     */
    companion object {
        const val SPEED_COMPLETE = 1
        const val SPEED_ABNORMAL_CANCEL = 2
        const val SPEED_ABNORMAL = 3
    }

    override fun dismiss() {
        super.dismiss()
        // The timer is cancelled after closing, so no later tick writes to the binding. Clearing
        // the field lets startCountDownTimer build a fresh timer.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }
}
