/*
 * When the teenagers dialog reports that teenagers mode should close, opens TeenagersActivity.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog

class TeenagersModeCallback(private val fragment: UserCenterFragment1) :TeenagersDialog.TeenagersDialogListener{
    override fun closeTeenagers() {
        // requireContext throws IllegalStateException if the fragment is detached when the dialog
        // calls back.
        TeenagersActivity.startActivity(fragment.requireContext())
    }
}
