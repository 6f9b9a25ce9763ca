/*
 * Action that shows a short toast saying the game cannot be restarted right now.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.blankj.utilcode.util.ToastUtils

internal object RestartUnavailableAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("当前暂时无法重启游戏")
    }
}
