package com.dravovel.mobileirdc.ext

import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * The XPopup callback WelfareActivity hands its points tip: every hook left as SimpleCallback has it.
 */
open class PopupCallback : SimpleCallback()
