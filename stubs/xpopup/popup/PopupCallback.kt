// Stands in for XPopup's SimpleCallback under the names some callers give it (popup.PopupCallback,
// popup.PopupCallbackAdapter, popup.OnSelectListener): every hook empty, the callers override onDismiss.
@file:Suppress("PackageName")

package popup

import com.lxj.xpopup.interfaces.SimpleCallback

open class PopupCallback : SimpleCallback()

open class PopupCallbackAdapter : SimpleCallback()

open class OnSelectListener : SimpleCallback()
