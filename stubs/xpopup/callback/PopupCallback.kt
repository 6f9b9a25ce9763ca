// Stands in for XPopup's SimpleCallback under the names some callers give it (callback.PopupCallback,
// callback.SimplePopupCallback): onPopupAction and onSaveDialogDismiss are the dismiss hook.
@file:Suppress("PackageName")

package callback

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

open class PopupCallback : SimpleCallback() {
    open fun onPopupAction(popupView: BasePopupView?) {}
    open fun onSaveDialogDismiss(view: BasePopupView?) {}
    override fun onDismiss(popupView: BasePopupView?) {
        onPopupAction(popupView)
        onSaveDialogDismiss(popupView)
    }
}

open class SimplePopupCallback : PopupCallback()
