/*
 * Acts on the reconnect dialog closing, according to its cancelResult. Result 2 cancels any
 * pending reconnect held in the activity's view model and, one second later on the main handler,
 * starts the dialog's newGame. Result 1 dismisses the floating view and posts the dialog's
 * reconnectGame into the view model's reconnectGame. Any other result, or a popup of another type,
 * does nothing beyond the base dismiss handling.
 */
package com.dravovel.mobileirdc.ui.activity.game

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.dialog.CloudGameReconnectDialog1
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class ReconnectDialogCallback internal constructor(
    private val game: SpareadGame,
    private val activity: GameDetailActivity
) : SimpleCallback() {

    /**
     * Does nothing when the dialog carries no newGame.
     */
    private fun switchToNewGame(
        view: BasePopupView,
        activity: GameDetailActivity
    ) {
        (view as CloudGameReconnectDialog1).newGame?.let {
            activity.startGame(it)
        }
    }

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        // Returning early here also lets the later branches treat popupView as the reconnect
        // dialog.
        if (popupView !is CloudGameReconnectDialog1) return

        when (popupView.cancelResult) {
            2 -> {
                LogUtils.i(
                    "CloudGameReconnectDialog1 RESULT_SWITCH newGame： " +
                            "${game.name}"
                )

                //取消重连
                val state =
                    activity.mViewModel.reconnectState.value
                // No reconnect state means nothing is pending, so the cancel step is skipped, but
                // the switch is still scheduled.
                if (state != null) {
                    activity.mViewModel.cancelReconnect(
                        state,
                        false
                    )
                }

                // 延迟切换到新游戏
                ThreadUtils.getMainHandler().postDelayed(
                    { switchToNewGame(popupView, activity) },
                    1000
                )
            }

            1 -> {

                // The floating view is hidden before the reconnect request is posted.
                FloatViewUtils.dismissFloatView()

                LogUtils.i("CloudGameReconnectDialog1 RESULT_RE_CONNECT")
                (popupView).reconnectGame?.let {
                    activity.mViewModel.reconnectGame.value =
                        it
                }
            }
        }
    }
}
