/*
 * Implements the use-evaluation dialog listener with a first-recharge request that does nothing.
 */
package com.dravovel.mobileirdc.app.base

import com.dravovel.mobileirdc.ui.dialog.UseEvaluationDialog

class UseEvaluationListener(
) : UseEvaluationDialog.UseEvaluationDialogListener {
    override fun showFirstRechargeDialog() {}

}
