/*
 * Centred popup that tells the user a cloud PC or game session is already running and offers three
 * choices. The user can go back to it, switch to the new target, or just close. onCreate first
 * writes the message from the ReconnectInfo type and name fields, then wires the buttons. Both
 * action buttons close the popup first and only then invoke the matching callback with the same
 * ReconnectInfo. The companion show builds the popup so the back key and outside touches cannot
 * close it, leaving the three buttons as the only way out.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ClickUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.entity.ReconnectInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 断线重连弹窗2
 *
 * 提示已有云电脑或游戏正在进行，可选择回连、切换或关闭
 */
@SuppressLint("ViewConstructor")
class CloudGameReconnectDialog2(
    context: Context,
    private val reconnectInfo: ReconnectInfo,
    private val reconnect: (ReconnectInfo) -> Unit,
    private val switch: (ReconnectInfo) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_cloud_game_reconnect_2

    /**
     * The message must be written before buttons are wired; both steps need the inflated layout
     * from getImplLayoutId.
     */
    override fun onCreate() {
        updateMessage()
        setupButtons()
    }


    /**
     * 根据数据更新消息文本
     */
    @SuppressLint("SetTextI18n")
    private fun updateMessage() {
        val messageTextView = this.findViewById<TextView>(com.jalvirel.game.R.id.iv_dialog_message)
        // A type of 0 is treated as a cloud PC and any other value as a named game. Example: if
        // currentType is 0 and targetType is 1, the text says a cloud PC is running and offers to
        // switch to targetName. If both are 0, the text offers a switch between cloud PC
        // partitions.
        if (reconnectInfo.currentType == 0){
            if (reconnectInfo.targetType == 0){
                messageTextView.text = "检测到你有其他分区云电脑正在进行，是否切换到此分区云电脑"
            }else{
                messageTextView.text = "检测到你有云电脑正在进行，是否切换到${reconnectInfo.targetName}"
            }

        }else{
           val gameName = reconnectInfo.currentName
            if (reconnectInfo.targetType == 0){
                messageTextView.text = "检测到你有${gameName}正在进行，是否切换到云电脑"
            }else{
                messageTextView.text = "检测到你有${gameName}正在进行，是否切换到${reconnectInfo.targetName}"
            }
        }

    }

    /**
     * 设置按钮点击事件
     */
    private fun setupButtons() {

        // 使用节流防抖避免快速点击
        val buttons = arrayOf(
            findViewById<View>(R.id.btn_back_reconnect),
            findViewById<View>(R.id.btn_switch),
            findViewById<View>(R.id.iv_dialog_close)
        )
        
        // The three views share one 200 ms debounce, so a quick second tap on any of them within
        // that window is ignored. This keeps a callback from firing twice while the popup is
        // closing.
        ClickUtils.applySingleDebouncing(buttons, 200) { v ->
            when (v.id) {
                // dismissWith runs the lambda after the popup has finished dismissing, so the
                // reconnect callback sees the popup already gone.
                R.id.btn_back_reconnect -> {
                    // 重连按钮：关闭弹窗后回调重连
                    dismissWith { invokeReconnect() }
                }
                R.id.btn_switch -> {
                    // 切换按钮：关闭弹窗后回调切换
                    dismissWith { invokeSwitch() }
                }
                // Closing invokes neither callback, so the caller gets no signal for this choice.
                R.id.iv_dialog_close -> {
                    // 关闭按钮：仅关闭弹窗
                   dismiss()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 调用重连回调
     */
    private fun invokeReconnect() {
        reconnect(reconnectInfo)
    }

    /**
     * 调用切换回调
     */
    private fun invokeSwitch() {
        switch(reconnectInfo)
    }

    companion object {
        /**
         * 显示断线重连弹窗
         * @param context 上下文
         * @param reconnectInfo 重连信息
         * @param reconnect 重连回调
         * @param switch 切换回调
         */
        fun show(
            context: Context,
            reconnectInfo: ReconnectInfo,
            reconnect: (ReconnectInfo) -> Unit,
            switch: (ReconnectInfo) -> Unit
        ) {
            // With NoAnimation the popup appears at once. Back-press and outside-touch dismissal
            // are turned off, so the user must pick one of the buttons.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(CloudGameReconnectDialog2(context, reconnectInfo, reconnect, switch))
                .show()
        }
    }

}
