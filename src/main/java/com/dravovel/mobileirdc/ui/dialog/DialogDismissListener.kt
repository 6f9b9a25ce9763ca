package com.dravovel.mobileirdc.ui.dialog

/**
 * What the login pages ask of the dialog that hosts them ([LoginDialog]): close it, finish a login,
 * or switch to another page.
 */
interface DialogDismissListener {

    /** Closes the whole dialog. */
    fun onDialogDismiss()

    /** The user is logged in: the dialog closes and the main screen starts again. */
    fun toMainActivity()

    fun showPhoneLoginPage()

    /** [openIdStr] is the JSON of the WeChat/QQ ids ("open_id", "qid") that the new phone binds. */
    fun showBindPhonePage(openIdStr: String)

    fun showAutoLoginPage()

    /** The simple class names of the pages the dialog has added. */
    fun getInternalFragmentNames(): MutableList<String>
}
