// Stands in for XPopup's SimpleCallback under the minified name one caller uses (o000oo0.OooOo00_2):
// OooO0oo = onDismiss.
@file:Suppress("ClassName", "PackageName")

package o000oo0

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

open class OooOo00_2 : SimpleCallback() {
    open fun OooO0oo(popupView: BasePopupView?) {}
    override fun onDismiss(popupView: BasePopupView?) = OooO0oo(popupView)
}
