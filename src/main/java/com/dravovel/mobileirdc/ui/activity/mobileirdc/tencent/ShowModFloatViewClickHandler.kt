/*
 * Binds a debounced click on the iv_have_fun child of the given view. The click opens the
 * full-control dialog, with restart wired to a toast and F8 wired to the activity's fragment.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.dialog.HaveFunFullControlDialog

internal class ShowModFloatViewClickHandler(private val activity: MobileirdcTencentActivity) : (Boolean, String?, View?) -> Unit {

    override fun invoke(flag: Boolean, text: String?, view: View?) {
        bindHaveFunClick(flag, text, view)
    }

    private fun bindHaveFunClick(flag: Boolean, text: String?, view: View?) {
        // The view may be null; the click helper receives it as is
        ClickUtils.applyGlobalDebouncing(view?.findViewById<View>(R.id.iv_have_fun)) {
            // A new ClickF8Action bound to this handler's activity is created on each click.
            HaveFunFullControlDialog.show(activity, RestartUnavailableAction, ClickF8Action(activity))
        }
    }

}
