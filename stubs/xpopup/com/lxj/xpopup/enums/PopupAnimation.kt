// Stands in for XPopup's enums (com.lxj.xpopup.enums; XPopup is not served by any registry here): the
// animation and the position a caller asks of a popup.
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom, TranslateFromTop, TranslateAlphaFromBottom }

enum class PopupPosition { Left, Right, Top, Bottom }
