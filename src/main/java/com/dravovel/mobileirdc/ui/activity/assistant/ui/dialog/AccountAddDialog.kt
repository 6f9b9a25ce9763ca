/*
 * Dialog that collects a game account and password and saves them through AssistantViewModel as an
 * AssistantAccountData record. On setup it creates an empty record, asks the view model for the
 * game selection list and reports a show event. The first game returned fills the record's game
 * fields and the header. Two text watchers copy input into the record and toggle the Save button,
 * while the click listener validates and submits. A save result shows a toast, posts
 * "refresh_account_list" on the event bus and closes the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameSelectBean
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters
import com.dravovel.mobileirdc.databinding.DialogAddAccountBinding

class AccountAddDialog : BaseVmDialog<AssistantViewModel, DialogAddAccountBinding>() {
    /**
     * Built in initData and changed by the watchers, the observers and the Save click; if any of
     * these runs before initData, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var assistantAccountData: AssistantAccountData
    /**
     * Filled from the arguments and used only in the analytics reports; a null value reaches the
     * report as "null" through toString().
     */
    private var gameName: String? = ""
    private var gameID: String? = ""

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.save -> {
                    getLogViewModel().reportAccountAddClick("保存",gameID.toString(),gameName.toString())
                    KeyboardUtils.hideSoftInput(binding.root)
                    // The checks run in order, so with both fields empty only the account toast
                    // shows. Example: account "  " trims to "" and is rejected, while password " "
                    // passes because the password is not trimmed here.
                    when {
                        // The account is trimmed before validation, so whitespace-only input is
                        // treated as empty, matching the watchers that enable Save.
                        TextUtils.isEmpty(binding.accountInput.text.toString().trim()) -> {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("账号不能为空")
                            return
                        }
                        TextUtils.isEmpty(binding.passwordInput.text.toString()) -> {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("密码不能为空")
                            return
                        }
                        else -> {
                            // The timestamp is set just before the save call, so it records the
                            // moment of submit.
                            assistantAccountData.useTime = System.currentTimeMillis()
                            viewModel.saveNewAssistantAccount(0,assistantAccountData)
                        }
                    }
                }
                R.id.game_select_area -> {
                    // Recomputes Save from the trimmed values of both fields, then opens the game
                    // picker on the activity's fragment manager.
                    if (binding.accountInput.text?.trim().toString().isNotEmpty()
                        && binding.passwordInput.text?.trim().toString().isNotEmpty()
                    ) {
                        binding.save.isEnabled = true
                    }
                    SelectGameListDialog().show(requireActivity().supportFragmentManager, "SelectGameListDialog")
                }
                // This id comes from another module's R class, not this app's.
                com.jalvirel.game.R.id.toolbar_back -> {
                    getLogViewModel().reportAccountAddClick("关闭",gameID.toString(),gameName.toString())
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val GAME_NAME = "game_name"
        private const val GAME_ID = "game_id"

        /**
         * Puts both values into the fragment arguments, which initData reads back with "" as the
         * default for a missing key.
         */
        fun getInstance(gameID: String, gameName: String): AccountAddDialog {
            val dialog = AccountAddDialog()
            val bundle = Bundle()
            bundle.putString(GAME_ID, gameID)
            bundle.putString(GAME_NAME, gameName)
            dialog.arguments = bundle
            return dialog
        }
    }



    // Application-scoped view model used for event reporting
    private val logViewModelDelegate by lazy {
        // requireActivity throws if the dialog is not attached, so the first access must happen
        // while attached; later calls reuse the cached instance.
        val application = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        application.getAppViewModelProvider()[LogViewModel::class.java]
    }

    private fun getLogViewModel(): LogViewModel {
        return logViewModelDelegate
    }
    private fun setCurrentGameInfo(currentGame: GameSelectBean) {
        assistantAccountData.gameId = currentGame.gameId
        // The game id is taken from the selection passed in.
        BindingAdapters.loadRoundImage(binding.gameIcon,currentGame.gameIcon)
        assistantAccountData.gameIcon = currentGame.gameIcon
        binding.gameName.text = currentGame.gameName
        assistantAccountData.gameName = currentGame.gameName
    }


    override fun createObserver() {
        // Only the first entry of the delivered list is used, and its name and logo are asserted
        // non-null.
        viewModel.gameSelectListLiveEvent.observe(this) {
            setCurrentGameInfo(
                GameSelectBean(
                    it[0].id.toString(),
                    it[0].name!!, it[0].logo!!
                )
            )
        }

        // Runs when the view model publishes the save result; the event-bus post lets an account
        // list observing that key reload.
        viewModel.saveAssistantAccountLiveData.observe(this) {
            ToastUtils.showShort("保存成功")
            EventBusManager.postBoolean("refresh_account_list")
            dismiss()
        }
    }

    override fun initData() {
        binding.title.text = "快捷绑定"
        assistantAccountData = AssistantAccountData()
        // Requests the selection list with arguments 0 and 0; the result arrives through
        // gameSelectListLiveEvent, observed in createObserver.
        viewModel.getGameSelectList(0,0)
        gameName = arguments?.getString(GAME_NAME, "")
        gameID = arguments?.getString(GAME_ID, "")
        getLogViewModel().reportAccountAddShow(gameID.toString(),gameName.toString())
    }

    override fun initListener() {
        binding.accountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The record stores the untrimmed text, while the enablement check below trims it;
                // the password watcher checks its own text without trimming.
                assistantAccountData.gameAccount = s.toString()
                // Save is enabled only when both account and password are filled
                binding.save.isEnabled = binding.passwordInput.text?.trim().toString().isNotEmpty()
                        && s!!.trim().isNotEmpty()
            }
        })
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                assistantAccountData.gamePassword = s.toString()
                binding.save.isEnabled = binding.accountInput.text?.trim().toString().isNotEmpty()
                        && s!!.isNotEmpty()
            }
        })
    }

    override fun initView() {
        binding.listener = OnClickViewEventListener()
    }

    override fun getDialogBackground() = R.color.transparent

    /**
     * Touches outside the dialog do not close it; the toolbar back button and a save result call
     * dismiss.
     */
    override fun isCancelableOutside() = false

    override fun onBindLayout() = R.layout.dialog_add_account


}
