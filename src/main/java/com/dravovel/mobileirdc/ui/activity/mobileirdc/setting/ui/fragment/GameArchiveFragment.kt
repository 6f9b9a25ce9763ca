/*
 * Shows whether the current cloud game has a cloud save, and drives two switches: the general
 * archive switch and the Steam archive switch. lazyLoadData reads user info and the game's login
 * mode from the local database and requests the save status. createObserver then updates the save
 * area and the archive switch as LiveData delivers results. Both switches keep their state in
 * SPStaticUtils keys, and fileStart tells SettingsViewModel to start archiving. Both switches use
 * this fragment as their listener, which is attached only after their first programmatic state is
 * set, so that first set does not count as a user toggle.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.GameMallConstant
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.databinding.FragmentGameArchiveBinding
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ArchiveTipsPop
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.lxj.xpopup.XPopup

/**
 * Handles checked-state changes for both switches. As the member dialog's dismiss listener, it
 * also refreshes user info after a recharge flow.
 */
class GameArchiveFragment : BaseFragment<MobileirdcViewModel, FragmentGameArchiveBinding>(),
    CompoundButton.OnCheckedChangeListener, OpenMemberForArchiveDialog.RechargeDismissListener {


    /**
     * Scoped to the activity, so fileStartLiveData and payEntranceLiveData are the same instances
     * that other fragments of this activity observe.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    companion object {
        fun getInstance(): GameArchiveFragment = GameArchiveFragment()
    }


    override fun createObserver() {
        // Only successful responses (non-null, code 0, non-null data) change the UI. Failed or
        // empty responses leave the previous visibility in place.
        mViewModel.userSaveFileStatusLiveData.observe(viewLifecycleOwner, Observer { itData ->
            if (itData != null && itData.code == 0 && itData.data != null) {
                LogUtils.d("存档更新:$itData")
                val cloudGameId = getCloudGameId()
                // A save counts only when it belongs to the game now connected. A save for another
                // gameId shows the no-archive area.
                if (itData.data?.storeInfo != null && itData.data?.storeInfo!!.gameId == cloudGameId) {
                    binding.noGameArchiveArea.visibility = GONE
                    binding.hasGameArchiveArea.visibility = VISIBLE
                    // The server time arrives as "yyyy-MM-dd'T'HH:mm:ss" and is shown without the
                    // T separator and without seconds.
                    binding.archiveInUseTime.text =
                        TimeUtils.date2String(
                            TimeUtils.string2Date(
                                itData.data?.storeInfo!!.updateTime, "yyyy-MM-dd'T'HH:mm:ss"
                            ), "yyyy-MM-dd HH:mm"
                        )
                } else {
                    binding.noGameArchiveArea.visibility = VISIBLE
                    binding.hasGameArchiveArea.visibility = GONE
                }
            }
        })

        // Null user info is ignored. Otherwise the switch is re-evaluated and archiving is
        // signalled. When the user is eligible, setArchiveSwitchStatus has already posted, so
        // fileStart is posted twice. Once listeners are attached, a changed isChecked here also
        // reaches onCheckedChanged.
        appViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfoData ->
            setArchiveSwitchStatus(userInfoData ?: return@observe)
            fileStart()
        }
    }


    private fun fileStart() {
        // Uses postValue, so it does not require the main thread. Repeated posts before delivery
        // collapse into one.
        settingsViewModel.fileStartLiveData.postValue(true)
    }

    /**
     * Returns -1 when no connect config is stored. That -1 is then used as-is for the save-status
     * query and the login-mode lookup.
     */
    private fun getCloudGameId(): Int {
        val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        return currentConnectConfig?.cloudGameId ?: -1
    }


    /**
     * The switch is forced off only when all three hold: freeTime is exactly 0, vipTime is 0 or
     * less, and the current game was not bought. Example: freeTime 0, vipTime 0, not bought gives
     * off. freeTime 0, vipTime 5 gives the stored preference, which defaults to true. Forcing it
     * off does not write the preference.
     */
    private fun setArchiveSwitchStatus(userInfoData: UserInfoData) {
        val cloudGameId = getCloudGameId()
        val isBuyCurrentGame = CloudPcUtils.checkIsBuyCurrentGame(userInfoData.card, cloudGameId)
        if (userInfoData.freeTime == 0L && userInfoData.vipTime <= 0 && !isBuyCurrentGame) {
            binding.archiveSwitch.isChecked = false
        } else {
            binding.archiveSwitch.isChecked = SPStaticUtils.getBoolean("game_archive_switch", true)
            fileStart()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout calls OnClickViewEventListener.onClick through data binding.
        binding.listener = OnClickViewEventListener()
    }

    override fun lazyLoadData() {
        // The switch is set here before any checked listener exists, so this initial state is not
        // treated as a user action.
        val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
        setArchiveSwitchStatus(userInfo)
        mViewModel.querySaveFileStatus(2, getCloudGameId())
        settingsViewModel.requestPayEntrance()
        // Reads whatever value the LiveData holds at this moment. A null value is reported with id
        // -1.
        val productGoods =
            settingsViewModel.payEntranceLiveData.value
        logViewModel.reportEntrance(17, productGoods?.id ?: -1)

        // The shop flag controls both the Steam save area and its open button. A login mode found
        // below may hide the button again.
        val shopIsShow = SPStaticUtils.getBoolean("shop_is_show", false)
        if (shopIsShow) {
            binding.steamFileArea.visibility = VISIBLE
            binding.steamFileOpen.visibility = VISIBLE
            val activity = getMobileirdcActivity()
            val cloudGame = activity?.getCloudGame()
            logViewModel.reportExposure("steam存档", "${cloudGame?.id}", "${cloudGame?.name ?: ""}")
        } else {
            binding.steamFileArea.visibility = GONE
            binding.steamFileOpen.visibility = GONE
        }

        val loginModeDao = AppDatabase.getInstance().gameLoginModeDao()
        val cloudGameId = getCloudGameId()
        // Login modes are stored per game, keyed by the game id as a string.
        val findGameLoginMode = loginModeDao.getGameLoginModeDataByGameId("${cloudGameId}")
        // Without a stored login mode, the Steam switch keeps its layout state, and listeners are
        // attached by the lines at the end.
        findGameLoginMode?.let {
            // The three known types attach the listeners and return early. Self-owned account
            // types default the Steam switch to on and hide the open button. Account-free and
            // other types default it to off and show the button.
            when (findGameLoginMode.loginModeType) {
                "assistant_path" -> {
                    LogUtils.e("当前登录方式", "自购方式:上号助手")
                    binding.steamArchiveSwitch.isChecked =
                        SPStaticUtils.getBoolean("game_steam_archive_switch", true)
                    binding.steamFileOpen.visibility = GONE
                    binding.archiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
                    binding.steamArchiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
                    return
                }

                "account_path" -> {
                    LogUtils.e("当前登录方式", "自购方式:账号密码")
                    binding.steamArchiveSwitch.isChecked =
                        SPStaticUtils.getBoolean("game_steam_archive_switch", true)
                    binding.steamFileOpen.visibility = GONE
                    binding.archiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
                    binding.steamArchiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
                    return
                }

                "no_account_path" -> {
                    LogUtils.e("当前登录方式", "免号方式")
                    binding.steamArchiveSwitch.isChecked =
                        SPStaticUtils.getBoolean("game_steam_archive_switch", false)
                    binding.steamFileOpen.visibility = VISIBLE
                    val activity = getMobileirdcActivity()
                    val cloudGame = activity?.getCloudGame()
                    logViewModel.reportExposure(
                        "一键开启", "${cloudGame?.id}", "${cloudGame?.name ?: ""}"
                    )
                    binding.archiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
                    binding.steamArchiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
                    return
                }

                // Unknown or missing login mode types are treated as the default mode
                else -> {
                    LogUtils.e("当前登录方式", "默认方式")
                    binding.steamArchiveSwitch.isChecked =
                        SPStaticUtils.getBoolean("game_steam_archive_switch", false)
                    binding.steamFileOpen.visibility = VISIBLE
                    val activity = getMobileirdcActivity()
                    val cloudGame = activity?.getCloudGame()
                    logViewModel.reportExposure("一键开启", "${cloudGame?.id}", "${cloudGame?.name ?: ""}")
                }
            }
        }
        // Reached only when no login mode is stored or its type is not one of the three handled
        // above.
        binding.archiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
        binding.steamArchiveSwitch.setOnCheckedChangeListener(this@GameArchiveFragment)
    }

    override fun layoutId(): Int = R.layout.fragment_game_archive

    private fun getMobileirdcActivity(): MobileirdcActivity? {
        return mActivity as? MobileirdcActivity
    }

    /**
     * With no shop URL configured, only a toast is shown. URLs containing "haishagame" get
     * "&token=" appended, and all others are opened unchanged in BannerWebViewActivity.
     */
    private fun openShop() {
        val fullUrl = StringBuilder()
        val shopUrl = SPStaticUtils.getString("shop_url", "")
        if (shopUrl.isEmpty()) {
            ToastUtils.showShort("当前游戏未配置商城入口！")
        } else {
            if (shopUrl.contains("haishagame")) {
                fullUrl.append(shopUrl)
                fullUrl.append("&token=")
            } else {
                fullUrl.append(shopUrl)
            }
            BannerWebViewActivity.start(
                requireContext(), fullUrl.toString(), GameMallConstant.gameMallText(requireContext())
            )
        }
    }

    /**
     * The two info areas open tip popups anchored at the tapped view, without a shadow, and
     * destroyed on dismiss. The open button goes to the shop and reports a click.
     */
    inner class OnClickViewEventListener {
        fun onClick(view: View) {
            when (view.id) {
                R.id.archive_switch_area -> {
                    XPopup.Builder(requireContext()).isDestroyOnDismiss(true).atView(view).hasShadowBg(false)
                        .asCustom(ArchiveTipsPop(requireContext(), getString(R.string.vip_tips))).show()
                }

                R.id.file_info_tag_area -> {
                    XPopup.Builder(requireContext()).isDestroyOnDismiss(true).atView(view).hasShadowBg(false)
                        .asCustom(ArchiveTipsPop(requireContext(), getString(R.string.tips_info))).show()
                }

                R.id.steam_file_open -> {
                    openShop()
                    val activity = getMobileirdcActivity()
                    val cloudGame = activity?.getCloudGame()
                    logViewModel.reportClick("一键开启", "${cloudGame?.id}", "${cloudGame?.name ?: ""}")
                }
            }
        }
    }

    /**
     * Setting isChecked inside this method calls it again with the new value whenever the value
     * changes. Every revert below therefore re-enters through the unchecked branch.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.steam_archive_switch -> {
                // For default_path and no_account_path, turning the switch on reverts it and opens
                // the shop instead. The revert re-enters here and stores false. With no stored
                // login mode or an unknown type, the switch stays on but nothing is saved.
                if (isChecked) {
                    val loginModeDao = AppDatabase.getInstance().gameLoginModeDao()
                    val cloudGameId = getCloudGameId()
                    val findGameLoginMode = loginModeDao.getGameLoginModeDataByGameId("${cloudGameId}")
                    findGameLoginMode?.let {
                        when (findGameLoginMode.loginModeType) {
                            "default_path" -> {
                                binding.steamArchiveSwitch.isChecked = false
                                openShop()
                            }

                            "assistant_path" -> {
                                SPStaticUtils.put("game_steam_archive_switch", true)
                            }

                            "account_path" -> {
                                SPStaticUtils.put("game_steam_archive_switch", true)
                            }

                            "no_account_path" -> {
                                binding.steamArchiveSwitch.isChecked = false
                                openShop()
                            }
                        }
                    }
                } else {
                    SPStaticUtils.put("game_steam_archive_switch", false)
                }
                // Reported on every change of the Steam switch, so a reverted toggle produces two
                // click reports.
                val activity = getMobileirdcActivity()
                val cloudGame = activity?.getCloudGame()
                logViewModel.reportClick("steam存档", "${cloudGame?.id}", "${cloudGame?.name ?: ""}")
            }

            R.id.archive_switch -> {
                if (isChecked) {
                    // Uses the same eligibility rule as setArchiveSwitchStatus, but with the user
                    // row read here.
                    val userInfoDb = AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()
                    val cloudGameId = getCloudGameId()
                    val isBuyCurrentGame =
                        CloudPcUtils.checkIsBuyCurrentGame(userInfoDb!!.card, cloudGameId)
                    // An ineligible user gets the preference cleared and the switch reverted. The
                    // settings dialog is also closed through the event bus, and the member dialog
                    // is requested with type 6. The revert re-enters with isChecked false and
                    // stores false again.
                    if (userInfoDb.freeTime == 0L && userInfoDb.vipTime <= 0 && !isBuyCurrentGame) {
                        SPStaticUtils.put("game_archive_switch", false)
                        binding.archiveSwitch.isChecked = false
                        EventBusManager.postBoolean(
                            "close_operation_setting_dialog", true
                        )
                        settingsViewModel.showOpenMemberDialog(6)
                    } else {
                        // Only an eligible user turning the switch on saves true and signals
                        // archiving.
                        SPStaticUtils.put("game_archive_switch", true)
                        fileStart()
                    }
                } else {
                    SPStaticUtils.put("game_archive_switch", false)
                }
            }
        }
    }

    /**
     * Payment results need no handling in this fragment.
     */
    override fun payResult(payType: Int, code: Int, errorCode: Int) {}

    override fun sendLog(code: Int) {
        logViewModel.reportEvent(7)
    }

    /**
     * Refreshing user info feeds userInfoLiveData, so the observer re-evaluates the archive switch
     * after a possible purchase.
     */
    override fun callback() {
        appViewModel.refreshUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
