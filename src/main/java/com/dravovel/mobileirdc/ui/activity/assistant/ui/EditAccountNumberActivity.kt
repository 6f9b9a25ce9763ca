/*
 * Adds or edits an assistant game account. initView fills the form from the "game_info" extra, or
 * from a blank AssistantAccountData when there is none. A game picked in SelectGameListDialog
 * arrives through the activity-scoped AssistantAccountAuxiliaryModel and is copied into
 * accountData. save checks the inputs and hands the account to AssistantViewModel, and when the
 * view model reports the save, the result goes to the shared entry-source LiveData and the screen
 * closes. accountData is lateinit and only set in initView, so clicks and observers that read it
 * depend on initView having run first.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.databinding.ActivityEditAccountNumberBinding
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameListDialog
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters

/**
 * Adds a game account to the assistant, or edits the one handed in as "game_info"; "entry_source"
 * is the page the user came from, handed back with the saved account.
 */
class EditAccountNumberActivity : BaseActivity<AssistantViewModel, ActivityEditAccountNumberBinding>() {

    /**
     * Scoped to this activity with viewModels(), so fragments hosted here that ask for the
     * activity's view models get this same instance.
     */
    private val assistantAccountAuxiliaryModel: AssistantAccountAuxiliaryModel by viewModels()
    /**
     * The one account object behind the form: the game observer and save both write into it, and
     * it is what gets saved or handed to the management screen.
     */
    private lateinit var accountData: AssistantAccountData
    /**
     * Read from the intent and passed on unchanged, both with the save and to
     * AssistantManagementActivity.
     */
    private var entrySource = 0

    override fun layoutId(): Int = R.layout.activity_edit_account_number

    inner class EditAccountClickHandler {
        fun onClick(view: View) {
            when (view) {
                binding.toolbarBack -> finish()
                binding.gameSelectArea -> SelectGameListDialog().show(supportFragmentManager, "SelectGameListDialog")
                // Both buttons run the same checks and save.
                binding.save, binding.useThisAccount -> save()
                binding.hasAccount -> {
                    // Hands over the current accountData, including a game already picked here,
                    // then closes this screen.
                    startActivity(Intent(this@EditAccountNumberActivity, AssistantManagementActivity::class.java)
                        .putExtra("entry_source", entrySource).putExtra("game_info", accountData))
                    finish()
                }
            }
        }
    }

    /**
     * Checks the game, then the account, then the password, and shows a toast for the first one
     * that is empty. Only when all three are present does it write them, set useTime to the
     * current millis and ask the view model to save. Input is trimmed first, so a password of only
     * spaces counts as empty.
     */
    private fun save() {
        val account = binding.accountInput.text.toString().trim()
        val password = binding.passwordInput.text.toString().trim()
        when {
            accountData.gameName.isEmpty() -> ToastUtils.showShort("请选择游戏")
            account.isEmpty() -> ToastUtils.showShort("账号不能为空")
            password.isEmpty() -> ToastUtils.showShort("密码不能为空")
            else -> {
                accountData.gameAccount = account
                accountData.gamePassword = password
                accountData.useTime = System.currentTimeMillis()
                viewModel.saveNewAssistantAccount(entrySource, accountData)
            }
        }
    }

    private fun showGame() {
        binding.gameName.text = accountData.gameName
        if (accountData.gameIcon.isNotEmpty()) BindingAdapters.loadRoundImage(binding.gameIcon, accountData.gameIcon)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = EditAccountClickHandler()
        entrySource = intent.getIntExtra("entry_source", 0)
        // Null means a new account; the same null check picks the title below.
        val editing = intent.getParcelableExtra<AssistantAccountData>("game_info")
        accountData = editing ?: AssistantAccountData()
        binding.title.text = if (editing == null) "添加账号" else "编辑账号"
        binding.accountInput.setText(accountData.gameAccount)
        binding.passwordInput.setText(accountData.gamePassword)
        showGame()
    }

    override fun createObserver() {
        super.createObserver()
        // A picked game replaces only the id, name and icon, so any typed account and password are
        // kept.
        assistantAccountAuxiliaryModel.getSelectedGameLiveData().observe(this) {
            accountData.gameId = it.gameId
            accountData.gameName = it.gameName
            accountData.gameIcon = it.gameIcon
            showGame()
        }
        viewModel.saveAssistantAccountLiveData.observe(this) {
            ToastUtils.showShort("保存成功")
            // The result goes to the shared view model, so the page the user came from can react
            // after this screen closes.
            shareViewModel.getEntrySourceLiveData().value = it
            finish()
        }
    }
}
