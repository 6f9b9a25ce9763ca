/*
 * Lists the saved assistant game accounts and lets the user add, edit, delete or pick one.
 * initView builds the adapter over the view model's gameList, reads the launch extras into
 * accountData and entrySource, and asks the view model to load the list. createObserver redraws
 * the adapter when that list emits, and reloads the list when the account-changed signal or the
 * shared entry source emits. Add and edit open EditAccountNumberActivity with the current entry
 * source. Tapping an item stamps its use time in the database.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBinding
import com.dravovel.mobileirdc.ui.activity.assistant.adapter.AssistantGameListAdapter
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountDeleteConfirmDialog
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class AssistantManagementActivity :
    BaseActivity<AssistantViewModel, ActivityAssistantManagementBinding>(),
    AssistantGameListAdapter.OnAssistantControlListener,
    BaseBindAdapter.OnItemClickListener<AssistantAccountData> {

    private lateinit var assistantGameListAdapter: AssistantGameListAdapter
    /**
     * Account passed in as the "game_info" extra. Its gameId picks which game's list is reloaded
     * when accounts change.
     */
    private var accountData: AssistantAccountData? = null
    /**
     * Set from the launch intent, then replaced whenever the shared entry source emits. It is
     * forwarded to EditAccountNumberActivity on add and edit.
     */
    private var entrySource: Int? = null

    private val assistantAccountAuxiliaryModel: AssistantAccountAuxiliaryModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_assistant_management

    inner class OnClickEventListener {

        /**
         * Bound to the layout through data binding and dispatches on the clicked view's id. Ids
         * that match neither branch do nothing.
         */
        fun onClickEvent(view: View) {
            when (view.id) {
                R.id.add_account -> {
                    logViewModel.reportClickEvent("新增", "", "")
                    startActivity(Intent(
                        this@AssistantManagementActivity,
                        EditAccountNumberActivity::class.java
                    ).apply {
                        putExtra("entry_source", entrySource)
                    })
                }
                com.jalvirel.game.R.id.toolbar_back ->
                    finish()
            }
        }
    }

    /**
     * Opens the editor with the chosen account as "game_info", so it edits that account instead of
     * creating a new one.
     */
    override fun editAssistantAccount(item: AssistantAccountData) {
        logViewModel.reportClickEvent("编辑", "", "")
        startActivity(Intent(this, EditAccountNumberActivity::class.java).apply {
            putExtra("game_info", item)
            putExtra("entry_source", entrySource)
        })
    }

    override fun deleteAssistantAccount(item: AssistantAccountData) {
        logViewModel.reportClickEvent("删除", "", "")
        // The dialog receives only the account id, not the whole object.
        AccountDeleteConfirmDialog.newInstance(item.id).show(
            supportFragmentManager,
            "AccountDeleteConfirmDialog"
        )
    }

    override fun createObserver() {
        // The adapter keeps the list viewModel.gameList and is told to redraw whenever
        // the game list LiveData emits.
        viewModel.gameListLiveData.observe(this, {
            assistantGameListAdapter.notifyDataSetChanged()
        })

        // Reloads the list with the game id of the account passed at launch. With no such account
        // it reloads with an empty id.
        assistantAccountAuxiliaryModel.getAccountChangedLiveData().observe(this, {
            if (accountData == null) {
                viewModel.getGameList("")
            } else {
                viewModel.getGameList(accountData?.gameId!!)
            }
        })

        // A new entry source changes what later add and edit screens receive, and it reloads the
        // list for the emitted game id.
        shareViewModel.getEntrySourceLiveData().observe(this, { sourceBean ->
            entrySource = sourceBean.entrySource
            viewModel.getGameList(sourceBean.gameId)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        title = "上号助手"
        binding.onClickEventListener = OnClickEventListener()
        assistantGameListAdapter = AssistantGameListAdapter(this, viewModel.gameList)
        binding.assistantList.adapter = assistantGameListAdapter

        // 关闭item变化刷新动画
        (binding.assistantList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        assistantGameListAdapter.setOnAssistantControlListener(this)
        // 设置游戏item点击事件
        assistantGameListAdapter.setOnItemClickListener(this)

        accountData = intent.getParcelableExtra<AssistantAccountData>("game_info")
        // When the extra is absent this defaults to 0x1101, which takes the first branch below.
        entrySource = intent.getIntExtra("entry_source", 0x1101)

        // 0x1101 loads only the launch account's game. 0x1102 loads with an empty id and turns off
        // selection in the adapter. Any other value loads nothing here.
        if (entrySource == 0x1101) {
            viewModel.getGameList(accountData?.gameId!!)
        } else if (entrySource == 0x1102) {
            viewModel.getGameList("")
            assistantGameListAdapter.setSelectable(false)
        }

        logViewModel.reportPageShow("", "")
    }

    /**
     * Sets useTime on the tapped row to the current epoch milliseconds and saves the whole row
     * through the DAO.
     */
    override fun onItemClick(assistantAccountData: AssistantAccountData, position: Int) {
        assistantAccountData.apply {
            useTime = System.currentTimeMillis()
        }.also {
            AppDatabase.instance.assistantAccountDao().updateAssistantAccount(it)
        }
    }
}
