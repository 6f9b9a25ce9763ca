// Stands in for XPopup's entry point (com.lxj.xpopup.XPopup and its Builder; XPopup is not served by any
// registry here): the Builder gathers a popup's options into a PopupInfo and hands them to the popup that
// asCustom (or asAttachList / asConfirm) returns.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

class XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun dismissOnBackPressed(value: Boolean) = apply { info.isDismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.isDismissOnTouchOutside = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        /**
         * Here the status bar, navigation bar, view mode, soft input, keyboard, drag,
         * click-through and light status bar options are only stored in PopupInfo, while XPopup
         * acts on them.
         */
        fun hasStatusBar(value: Boolean) = apply { info.hasStatusBar = value }
        fun hasNavigationBar(value: Boolean) = apply { info.hasNavigationBar = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun isViewMode(value: Boolean) = apply { info.isViewMode = value }
        fun autoOpenSoftInput(value: Boolean) = apply { info.autoOpenSoftInput = value }
        fun moveUpToKeyboard(value: Boolean) = apply { info.isMoveUpToKeyboard = value }
        fun enableDrag(value: Boolean) = apply { info.enableDrag = value }
        fun isCenterHorizontal(value: Boolean) = apply { info.isCenterHorizontal = value }
        fun isRequestFocus(value: Boolean) = apply { info.isRequestFocus = value }
        fun isClickThrough(value: Boolean) = apply { info.isClickThrough = value }
        fun isLightStatusBar(value: Boolean) = apply { info.isLightStatusBar = value }
        fun atView(view: View?) = apply { info.atView = view }
        fun popupPosition(position: PopupPosition?) = apply { info.popupPosition = position }
        /**
         * Any animation except NoAnimation gives the same fade-in here, while XPopup plays the
         * named scale or slide.
         */
        fun popupAnimation(animation: PopupAnimation?) = apply { info.popupAnimation = animation }
        fun animationDuration(millis: Int) = apply { info.animationDuration = millis }
        fun offsetX(px: Int) = apply { info.offsetX = px }
        fun offsetY(px: Int) = apply { info.offsetY = px }
        fun maxWidth(px: Int) = apply { info.maxWidth = px }
        fun maxHeight(px: Int) = apply { info.maxHeight = px }
        fun setPopupCallback(callback: XPopupCallback?) = apply { info.xPopupCallback = callback }

        /** Hands the options to [popup] and returns it, ready to show. */
        fun asCustom(popup: BasePopupView): BasePopupView = popup.also { it.popupInfo = info }

        /** A caller that may have no popup gets none back. */
        @JvmName("asCustomOrNull")
        fun asCustom(popup: BasePopupView?): BasePopupView? = popup?.let { asCustom(it) }

        /**
         * bindLayoutId is ignored here, while XPopup uses it as the popup's own layout.
         */
        fun asAttachList(
            data: Array<String>, iconIds: IntArray?, listener: OnSelectListener?,
            bindLayoutId: Int = 0, bindItemLayoutId: Int = 0,
        ): AttachListPopupView = asCustom(AttachListPopupView(context, data, iconIds, bindItemLayoutId, listener)) as AttachListPopupView

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelText: CharSequence?, confirmText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean,
        ): ConfirmPopupView = asCustom(
            ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel)
        ) as ConfirmPopupView
    }
}
