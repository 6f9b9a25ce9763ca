/*
 * Asks the user to confirm deleting one saved assistant account. newInstance stores the account id
 * in the fragment arguments. The confirm button deletes that row through the Room DAO, then sets
 * the activity-scoped account-changed flag so screens observing it can reload. Every click the
 * listener handles ends by dismissing the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.databinding.DialogAccountDeleteConfirmBinding
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * Asks before a saved game account is deleted; a deletion is told to the assistant's screens.
 */
class AccountDeleteConfirmDialog : BaseVmDialog<AssistantViewModel, DialogAccountDeleteConfirmBinding>() {

    /**
     * activityViewModels, so the flag set here reaches observers on the host activity.
     */
    private val assistantAccountAuxiliaryModel by activityViewModels<AssistantAccountAuxiliaryModel>()

    override fun getLayoutId(): Int = R.layout.dialog_account_delete_confirm

    override fun initView() {
        mDatabind.listener = OnClickEventListener()
    }

    inner class OnClickEventListener {
        fun onClick(view: View) {
            // Any other view bound to this listener skips the delete and only dismisses.
            if (view.id == R.id.game_delete_confirm) {
                AppDatabase.getInstance().assistantAccountDao()
                    .deleteAssistantAccount(requireArguments().getLong(ACCOUNT_ID))
                assistantAccountAuxiliaryModel.getAccountChangedLiveData().value = true
            }
            dismiss()
        }
    }

    companion object {
        private const val ACCOUNT_ID = "account_id"

        /**
         * The id is kept in the arguments, which survive the dialog being recreated, and is not
         * kept in a field.
         */
        fun newInstance(id: Long): AccountDeleteConfirmDialog =
            AccountDeleteConfirmDialog().apply { arguments = bundleOf(ACCOUNT_ID to id) }
    }
}
