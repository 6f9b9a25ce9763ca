/*
 * Queued dialog action that shows the archive conversion dialog. It passes the user's choice to
 * the main view model and then marks the action finished.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.ui.dialog.ArchiveConvertDialog

class ArchiveConvertDialogAction(
    private val context: Context,
    private val mainViewModel: MainActivityViewModel
) : DialogAction() {
    override fun showDialog() {
        ArchiveConvertDialog.show(context) { convert ->
            mainViewModel.setConvertEnabled(convert)
            // This call runs only inside the dialog callback, after the choice has been stored.
            finishAction()
        }
    }
}
