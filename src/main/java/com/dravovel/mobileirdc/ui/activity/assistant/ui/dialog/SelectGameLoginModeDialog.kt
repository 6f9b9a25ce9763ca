/*
 * Shows a bottom sheet that lists game login modes for the current game and acts on the user's
 * choice. Game and login-mode data come from view models shared with the host activity, and
 * createObserver copies them into fields and into viewModel.loginModes. When the adapter reports a
 * tap, the dialog checks for a token first. Without a token it asks for login. Otherwise it saves
 * the chosen mode into the game's stored login-mode row and may open the account editor or the
 * assistant management screen. The dialog closes after each tap.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.DialogSelectGameLoginModeBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.adapter.SelectGameLoginModeAdapter
import com.dravovel.mobileirdc.ui.activity.assistant.bean.LoginModeBean
import com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity
import com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class SelectGameLoginModeDialog :
    BaseVmDialog<AssistantViewModel, DialogSelectGameLoginModeBinding>(),
    SelectGameLoginModeAdapter.GameLoginModeListener {
    companion object{
        const val CURRENT_GAME = "current_game_name"
    }
    /**
     * Both view models are scoped to the host activity, so this dialog sees the same currentGame
     * and gameLoginModes values that the activity holds.
     */
    private val assistantAccountAuxiliaryModel by activityViewModels<AssistantAccountAuxiliaryModel>()
    private val gameDetailViewModel by activityViewModels<GameDetailViewModel>()
    /**
     * Created on first use, which happens only when there is no token and the first-install flag
     * is 1. It throws if the Application is not a BaseApp.
     */
    private val shareViewModel: AppViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider()[AppViewModel::class.java]
    }

    /**
     * 游戏登录模式数据
     */
    private lateinit var selectGameLoginModeAdapter: SelectGameLoginModeAdapter
    /**
     * Stays null until the latest assistant account LiveData emits. While null, the account editor
     * is opened instead of the management screen.
     */
    private var assistantAccountData: AssistantAccountData? = null
    /**
     * If this is still null, currentGame?.id.toString() gives the string "null", so the database
     * lookups search for that id.
     */
    private var currentGame: SpareadGame? = null
    override fun onBindLayout() = R.layout.dialog_select_game_login_mode

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    override fun initView() {
        binding.onClickEventListener = OnClickViewEventListener()
        selectGameLoginModeAdapter =
            SelectGameLoginModeAdapter(requireContext(), viewModel.loginModes).apply {
                setGameLoginModeListener(this@SelectGameLoginModeDialog)
            }
        binding.assistantList.adapter = selectGameLoginModeAdapter
    }

    override fun createObserver() {
        /*游戏数据通知*/
        assistantAccountAuxiliaryModel.currentGame.observe(this) {
            // Each new game starts a lookup of its assistant account. The result comes back
            // through getLatelyAssistantAccountDataLiveData.
            viewModel.getAssistantAccountById(it.id.toString())
            currentGame = it
        }
        viewModel.getLatelyAssistantAccountDataLiveData.observe(this) {
            assistantAccountData = it
        }
        gameDetailViewModel.gameLoginModes.observe(this) {
            // A null or empty list is ignored, so the modes already shown stay on screen.
            if (!it.isNullOrEmpty()) {
                viewModel.loginModes.clear()
                viewModel.loginModes.addAll(it)
                selectGameLoginModeAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun editGameLoginMode(loginModeBean: LoginModeBean) {
        // With no token, nothing is saved and no screen opens. If the flag is 1, a first-install
        // login event is posted. Otherwise a login is shown only when the context is a
        // BaseActivity.
        if (Config.getToken().isEmpty()) {
            if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                shareViewModel.firstInstallLogin.value = true
            } else {
                (context as? BaseActivity<*, *>)?.showLogin()
            }
        } else {
            val gameLoginModeDao = AppDatabase.getInstance().gameLoginModeDao()
            // The existing row is updated and written back. If the game has no row yet, nothing is
            // stored.
            gameLoginModeDao.getGameLoginModeDataByGameId(currentGame?.id.toString())
                ?.apply {
                    loginMode = loginModeBean.modeSwitch
                    loginModeType = loginModeBean.modePath
                    gameLoginModeDao.insertGameLoginMode(this)
                }
            // With no account, the editor opens with entry_source 4353. With an account, the
            // management screen receives that account.
            val intent = if (assistantAccountData == null) {
                Intent(requireContext(), EditAccountNumberActivity::class.java).apply {
                    putExtra("game_shop_url", currentGame?.storageUrl)
                    putExtra("entry_source", 4353)
                }
            } else {
                Intent(requireContext(), AssistantManagementActivity::class.java).apply {
                    putExtra("game_info", assistantAccountData)
                }
            }
            requireContext().startActivity(intent)
        }
        dismiss()
    }

    /**
     * 选择游戏登录模式
     */
    override fun selectGameLoginMode(loginModeBean: LoginModeBean) {
        if (Config.getToken().isEmpty()) {
            if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                shareViewModel.firstInstallLogin.value = true
            } else {
                (context as? BaseActivity<*, *>)?.showLogin()
            }
        } else {
            // An assistant mode picked with no account opens the account editor without saving the
            // mode. Every other case saves the mode and opens nothing.
            if (loginModeBean.modeSwitch.contains("assistantSwitch")) {
                if (assistantAccountData == null) {
                    Intent(requireContext(), EditAccountNumberActivity::class.java).run {
                        putExtra("game_shop_url", currentGame?.storageUrl)
                        putExtra("entry_source", 4353)
                        requireContext().startActivity(this)
                    }
                } else {
                    gameModeSelect(loginModeBean)
                }
            } else {
                gameModeSelect(loginModeBean)
            }
        }
        // Runs on every path, including the login prompt.
        dismiss()
    }

    /**
     * 设置游戏登录模式
     */
    private fun gameModeSelect(loginModeBean: LoginModeBean) {
        // This is the same update that editGameLoginMode does. It runs on the calling thread and
        // writes only when a row for the game id already exists.
        val gameLoginModeDao = AppDatabase.getInstance().gameLoginModeDao()
        gameLoginModeDao.getGameLoginModeDataByGameId(currentGame?.id.toString())
            ?.apply {
                loginMode = loginModeBean.modeSwitch
                loginModeType = loginModeBean.modePath
                gameLoginModeDao.insertGameLoginMode(this)
            }
    }

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            // Only the view with this id dismisses the dialog. Clicks on any other view are
            // ignored.
            if (v.id == R.id.red_envelopes_security_verification_cancelled) {
                dismiss()
            }
        }
    }
}
