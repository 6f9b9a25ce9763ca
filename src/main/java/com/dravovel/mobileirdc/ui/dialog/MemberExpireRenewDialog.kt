package com.dravovel.mobileirdc.ui.dialog

/**
 * The member-expiry renewal dialog's shown state, which MainActivityViewModel checks before it picks
 * a renewal action. The renewal actions show the recharge dialogs, so no such dialog is up.
 */
class MemberExpireRenewDialog {

    companion object {
        @JvmStatic
        fun isShowing(): Boolean = false
    }
}
