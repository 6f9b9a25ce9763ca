/*
 * XPopup callback that calls dismiss on the popup when it is dismissed; a null view is ignored.
 */
package com.dravovel.mobileirdc.ui.activity.web

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 *    Desc : BannerWebViewActivity 中防沉迷认证弹窗 关闭
 */
class BannerAntiAddictionDismissListener : SimpleCallback() {
    override fun onDismiss(view: BasePopupView?) {
        view?.dismiss()
    }

}
