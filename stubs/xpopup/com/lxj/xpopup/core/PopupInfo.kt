// Stands in for XPopup's PopupInfo (com.lxj.xpopup.core; XPopup is not served by any registry here): the
// options an XPopup.Builder gathers and hands to the popup it shows.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

class PopupInfo {
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
    var hasShadowBg = true
    var hasStatusBar = true
    var hasNavigationBar = true
    var isDestroyOnDismiss = false
    var isViewMode = false
    var autoOpenSoftInput = false
    var isMoveUpToKeyboard = true
    var enableDrag = true
    var isCenterHorizontal = false
    var isRequestFocus = true
    var isClickThrough = false
    var isLightStatusBar = false
    var atView: View? = null
    var popupPosition: PopupPosition? = null
    var popupAnimation: PopupAnimation? = null
    var animationDuration = 300
    var offsetX = 0
    var offsetY = 0
    var maxWidth = 0
    var maxHeight = 0
    var xPopupCallback: XPopupCallback? = null
}
