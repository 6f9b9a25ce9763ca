package com.dravovel.mobileirdc.ui.activity.assistant.conponent

import android.view.View
import android.widget.TextView

/** The binding adapters of the assistant's rows: the account a row holds, and a file mode's lock tag and its note. */
object LockTagAdapter {

    @JvmStatic
    fun setGameAccount(view: TextView, account: String?) {
        view.text = account.orEmpty()
    }

    @JvmStatic
    fun setLockTagVisibility(view: View, showLockTag: Boolean) {
        view.visibility = if (showLockTag) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setDesVisibility(view: View, showLockTag: Boolean) {
        view.visibility = if (showLockTag) View.VISIBLE else View.GONE
    }
}
