/*
 * When an account is picked, reloads that account by id from the database and saves it with
 * useTime set to the current time in milliseconds; if no stored row has that id, nothing is
 * written.
 */
package com.dravovel.mobileirdc.ui.activity.game

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.ui.activity.assistant.adapter.AccountSelectListAdapter

class AccountUseTimeListener internal constructor() : AccountSelectListAdapter.OnItemClickListener {
    override fun onItemClick(data: AssistantAccountData) {
        AppDatabase.getInstance().assistantAccountDao().getAssistantAccountById(data.id)?.apply {
            useTime = System.currentTimeMillis()
        }?.let {
            AppDatabase.getInstance().assistantAccountDao().updateAssistantAccount(it)
        }
    }
}
