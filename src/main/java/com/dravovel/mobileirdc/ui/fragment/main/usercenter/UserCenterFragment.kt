/*
 * Renders the signed-in user's profile page: avatar, unread-message badge, membership card,
 * play-time text, a function menu, a recently-played game grid, an advert image and an ad banner.
 * Most data arrives through LiveData, and the observers registered in createObserver react to it.
 * The user-info observer picks one of three card layouts and then asks the view model for the
 * advert space. Clicks reach the fragment through the menu adapter callback and the ProxyClick
 * object bound into the layout. onResume refreshes the game list and the user info at most once a
 * minute. lazyLoadData loads the banner ad only for users who are not ad-free.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.DateUtil
import com.dravovel.mobileirdc.app.utils.TimeUtils as AppTimeUtils
import com.dravovel.mobileirdc.data.common.UserStatus
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UserCenterMenuBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentUserCenterBinding
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity
import com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.BuKaYunMallActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudAdvertActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudOrderActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity
import com.dravovel.mobileirdc.ui.adapter.UserCenterMenuAdapter
import com.dravovel.mobileirdc.ui.adapter.UserCenterOftenPlayAdapter
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomSheetDialogFragment
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog
import com.dravovel.mobileirdc.ui.view.UserCenterOftenPlayItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.umeng.socialize.UMShareAPI
import me.jessyan.autosize.utils.AutoSizeUtils
import jonathanfinerty.once.Once

/**
 * Page fragment that also acts as the menu adapter's click listener, so menu taps land in
 * onItemClick. The annotation sets the analytics title for this page.
 */
@SensorsDataFragmentTitle(title = "首页我的")
class UserCenterFragment :
    BaseFragment<UserCenterViewModel, FragmentUserCenterBinding>(),
    BaseBindAdapter.OnItemClickListener<UserCenterMenuBean> {
    /**
     * Shared with the host activity; its selected-tab LiveData tells this fragment when its tab
     * (index 4) is shown.
     */
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Built in initView over viewModel.userCenterMenuBean. Later menu updates only call
     * notifyDataSetChanged on it.
     */
    private var userCenterMenuAdapter: UserCenterMenuAdapter? = null

    /**
     * Created lazily on the first often-play list, so the grid's layout manager and item
     * decoration are attached only once.
     */
    private var userCenterOftenPlayAdapter: UserCenterOftenPlayAdapter? = null

    /**
     * Time of the last often-play refresh in epoch millis. 0 means the fragment has not resumed
     * yet, and onResume treats that case differently.
     */
    private var lastRequestOftenPlayTime: Long = 0L

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        appViewModel.getRefreshUserInfoLiveData().observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.userInfoData.value = it

                // Must run before the membership branch: setVIPUI overwrites tvUserPlayTotalTime
                // with VIP hours and moves game time into tvLastVipTime.
                setUserPlayTime(it)
                // Cleared first so a previous VIP render's game-time text does not linger when the
                // user is now SVIP or normal.
                binding.tvLastVipTime.text = ""

                // Priority is freeTime first, then vipTime. A user with both a non-zero freeTime
                // and vipTime > 0 gets the SVIP card.
                if (it.freeTime != 0L) {
                    setSVIPUI(it)
                } else {
                    if (it.vipTime > 0) {
                        setVIPUI(it)
                    } else {
                        setNormalUserUI(it)
                    }
                }

                if (!StringUtils.isEmpty(it.headImg)) {
                    Glide.with(requireContext()).load(it.headImg).into(binding.ivUserAvatar)
                } else {
                    binding.ivUserAvatar.setImageResource(R.mipmap.img_user_avatar)
                }

                if (it.noReadMsgCount > 0) {
                    binding.layoutHaveMsg.visibility = View.VISIBLE
                    // The badge caps at two digits, so 150 unread shows "99+" and 42 shows "42".
                    if (it.noReadMsgCount > 99) {
                        binding.tvMsgNumber.text = "99+"
                    } else {
                        binding.tvMsgNumber.text = it.noReadMsgCount.toString()
                    }
                } else {
                    binding.layoutHaveMsg.visibility = View.GONE
                }
            }
            viewModel.getUserInfoAdvertisingSpace()
        })

        viewModel.oftenPlayLiveData.observe(viewLifecycleOwner, Observer { spareadRecordList ->
            initOftenPlayRecyclerView(spareadRecordList)
        })

        //用户中心广告图
        viewModel.userCenterAdvertisingLiveData.observe(viewLifecycleOwner, Observer {
            val hasReport = Once.beenDone(2, "userCenterAdvertTag")

            if (!hasReport) {
                // -1 is reported as the ad id when the emitted advert is null.
                logViewModel.reportExposure(2, it?.id ?: -1)
                Once.markDone("userCenterAdvertTag")
            }

            // The advert block stays hidden when the advert is null or its url is empty.
            if (it != null && it.url.isNotEmpty()) {
                binding.layoutAdvert.visibility = View.VISIBLE
                Glide.with(this).load(it.url).into(binding.ivAdvert)
            } else {
                binding.layoutAdvert.visibility = View.GONE
            }
        })

        // 功能菜单
        appViewModel.payEntranceAppBeanLiveData.observe(this) {

            // Same Once gating as the advert exposure, under a separate tag, with exposure id 30.
            val hasReport = Once.beenDone(2, "myPageFunctionMenuTag")
            if (!hasReport) {
                logViewModel.reportExposure(30, it?.id ?: -1)
                Once.markDone("myPageFunctionMenuTag")
            }
            // Rebuilds the menu from the pay-entrance bean. The two switches count as on only when
            // they equal 1, so a null switch value turns them off.
            viewModel.getUserCenterMenu(
                it,
                appViewModel.getMenuSwitch().value == 1,
                appViewModel.getMenuExtraSwitch().value == 1
            )
        }

        mainActivityViewModel.getMainItemSelectLiveData().observe(this) {
            // Each time tab 4 becomes selected, all exposures are re-reported without Once gating.
            // The ids 100001–100003 match the ad_click position ids sent by the member, cloud-pay
            // and mall clicks.
            if (null != it && it == 4) {
                // 用户中心广告 曝光
                logViewModel.reportExposure(2, viewModel.userCenterAdvertisingLiveData.value?.id ?: -1)
                // 功能菜单上报
                logViewModel.reportExposure(30, appViewModel.payEntranceAppBeanLiveData.value?.id ?: -1)

                logViewModel.reportExposure(100001, -1)
                logViewModel.reportExposure(100002, -1)
                logViewModel.reportExposure(100003, -1)
            }
        }

// 签到状态
        viewModel.signedLiveData.observe(this){
            // Only signed == 0 shows the not-signed dialog. Any other value, or a null result,
            // shows the tomorrow-reward tips dialog.
            if (it?.signed == 0) {
                NotSignedTodayDialog(false, null).show(
                    requireActivity().supportFragmentManager,
                    "NotSignedTodayDialog"
                )
            } else {
                TomorrowRewardTipsDialog().show(
                    requireActivity().supportFragmentManager, "TomorrowRewardTipsDialog"
                )
            }
        }

        viewModel.userCenterMenuBeanLiveData.observe(this) {
            // The adapter holds viewModel.userCenterMenuBean from initView, so this redraw shows
            // whatever that list holds now.
            userCenterMenuAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Binds the view model, the app view model and the click proxy into the layout, then reports
     * the page view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.appViewModel = appViewModel
        binding.clickProxy = ProxyClick()
        logViewModel.reportPageView("我的", "", "", "")

        userCenterMenuAdapter = UserCenterMenuAdapter(requireContext(), viewModel.userCenterMenuBean)
        binding.rvMyFunctionMenu.adapter = userCenterMenuAdapter
        userCenterMenuAdapter!!.setOnItemClickListener(this)
    }

    /**
     * 我的会员
     */
    fun toMemberPrivilegeActivity() {
        MemberPrivilegeActivity.start(
            requireContext(),
            2
        )
    }

    /**
     * Dispatches on the menu item's type string. A null item, a null type or an unlisted type does
     * nothing.
     */
    override fun onItemClick(item: UserCenterMenuBean?, position: Int) {
        item?.type?.let { type ->
            when (type) {
                "toRedemptionCode" -> {
                    startActivity(Intent(requireContext(), RedemptionCodeActivity::class.java))
                }
                "toSystemSetting" -> {
                    startActivity(Intent(requireContext(), SystemSettingActivity::class.java))
                }

                "toFeedback" -> {
                    HelpCenterActivity1.start(
                        requireContext()
                    )
                }
                "toSecondAdvance" -> {
                    // Uses the current pay-entrance bean. A null bean still sends the click report
                    // in showRechargePayDialog, but opens nothing.
                    showRechargePayDialog(appViewModel.payEntranceAppBeanLiveData.value)
                }
                "toCloudPay" -> {
                    logViewModel.reportEvent(
                        "ad_click", 0, mapOf(
                            "position_id" to 100002
                        )
                    )
                    val intent = Intent(requireContext(), CloudPayActivity::class.java)
                    intent.putExtra("source", 1)
                    startActivity(intent)
                }
                "toMyWallet" ->{
                    startActivity(Intent(requireContext(), MyWalletActivity::class.java))
                }
                "toCloudOrder" -> {
                    startActivity(Intent(requireContext(), CloudOrderActivity::class.java))
                }
                "toMallPage" -> {
                    logViewModel.reportEvent(
                        "ad_click", 0, mapOf(
                            "position_id" to 100003
                        )
                    )
                    BuKaYunMallActivity.start(requireContext())
                }

                "game_mall"->{
                    logViewModel.reportGameMallClick("我的")
                    BannerWebViewActivity.start(
                        requireContext(),
                        "https://h5.example/gameStore/index.html#/",
                        ""
                    )
                }

                "toAdvertActivity"->{
                    CloudAdvertActivity.start(requireContext())
                }

                "sign" -> {
                    // The action source is recorded before the token check, so it is set even when
                    // the user ends up at the login.
                    appViewModel.getActionSource().value = "我的-签到"
                    if (Config.getToken().isNotEmpty()) {
                        logViewModel.reportSignClick("我的","","","")
                        viewModel.getSigned()
                    } else {
                        // With an empty token, openRechargeDialog takes its signed-out path and
                        // opens the login rather than the pay page.
                        openRechargeDialog()
                    }
                }
            }
        }
    }


    /**
     * 通用型用户
     */
    private fun setNormalUserUI(userInfoData: UserInfoData) {
        // Normal card: plain background, no VIP logo, and a styled prompt to open membership in
        // place of an expiry.
        binding.layoutUserMemberPrivilege.setBackgroundResource(R.mipmap.img_user_center_vip_user_member_privilege_normal_bg)
        binding.ivVipUserLogo.visibility = View.GONE

        binding.tvMemberPrivilegeDesc.run {
            SpanUtils.with(this).append("开通会员·尊享游戏权益").setFontSize(15, true)
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_fae2ba
                    )
                ).setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)).create()
        }
        binding.tvImmediatelyOpen.text = "立即开通"
    }

    /**
     * SVIP用户
     */
    private fun setSVIPUI(userInfoData: UserInfoData) {
        // freeTime is treated as seconds remaining, so serverTime is the expiry instant. For
        // example, freeTime 90000 puts it 25 hours from now.
        val serverTime = System.currentTimeMillis() + userInfoData.freeTime * 1000
        // getTimeSpan divides the gap between the two DateUtil.toDayStart values by the 86400000
        // ms day unit. At 20:00 with 25 hours left, the two values fall on consecutive days and
        // day is 1.
        val day =
            TimeUtils.getTimeSpan(DateUtil.toDayStart(serverTime),
                DateUtil.toDayStart(System.currentTimeMillis()),
                86400000
            )
        // Whole hours until expiry, truncated by the 3600000 ms unit. 25 hours 30 minutes gives
        // 25.
        val hour = TimeUtils.getTimeSpanByNow(serverTime, 3600000)
        SpanUtils.with(binding.tvMemberPrivilegeDesc)
            .append("畅玩会员")
            .setFontSize(16, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_fae2ba
                )
            )
            .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
            .appendSpace(AutoSizeUtils.dp2px(requireContext(), 7f))
            .also {
                // Strictly more than 24 whole hours shows the day count. A remaining time of 24
                // hours 59 minutes truncates to 24 and shows the under-one-day text in the warning
                // colour.
                if (hour > 24L) {
                    it.append("有效期${day}天").setFontSize(11, true)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_fae2ba
                            )
                        )
                        .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)).create()
                } else {
                    it.append("有效期不足1天").setFontSize(11, true)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_f7b500
                            )
                        )
                        .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)).create()
                }

            }


        binding.tvImmediatelyOpen.text = "立即续费"
        binding.layoutUserMemberPrivilege.setBackgroundResource(R.mipmap.img_user_center_vip_user_member_privilege_bg)
        binding.ivVipUserLogo.visibility = View.VISIBLE
        binding.ivVipUserLogo.setImageResource(R.mipmap.img_user_center_svip)
        binding.tvLastVipTime.text = ""
    }

    /**
     * VIP用户
     */
    private fun setVIPUI(userInfoData: UserInfoData) {
        binding.layoutUserMemberPrivilege.setBackgroundResource(R.mipmap.img_user_center_vip_user_member_privilege_normal_bg)
        // vipIndate is a timestamp string parsed with the pattern below. Both spans are measured
        // from now, in days and in hours.
        val vipIndate = userInfoData.vipIndate
        val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date =
            TimeUtils.getTimeSpanByNow(vipIndate, dateFormat, 86400000)
        val hour =
            TimeUtils.getTimeSpanByNow(vipIndate, dateFormat, 3600000)
        SpanUtils.with(binding.tvMemberPrivilegeDesc)
            .append("会员")
            .setFontSize(16, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_fae2ba
                )
            )
            .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
            .appendSpace(AutoSizeUtils.dp2px(requireContext(), 7f))
            .also {
                // Same 24-hour threshold as the SVIP card, but the day count here is the truncated
                // day span from now rather than a difference of day starts.
                if (hour > 24L) {
                    it.append("有效期${date}天").setFontSize(11, true)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_fae2ba
                            )
                        )
                        .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)).create()
                } else {
                    it.append("有效期不足1天").setFontSize(11, true)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_f7b500
                            )
                        )
                        .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)).create()
                }

            }
        binding.ivVipUserLogo.visibility = View.VISIBLE
        binding.ivVipUserLogo.setImageResource(R.mipmap.img_user_center_vip)
        binding.tvImmediatelyOpen.text = "续费会员"
        // vipResidueTime is split by 60 into the two labelled parts, so 135 shows as 2 and 15.
        val vipResidueTimeHour = (userInfoData.vipResidueTime / 60)
        val vipResidueTimeMinute = (userInfoData.vipResidueTime % 60)
        binding.tvUserPlayTotalTime.text =
            "会员时长: ${vipResidueTimeHour} 小时 ${vipResidueTimeMinute} 分"

        // Same game-time formula as setUserPlayTime. On the VIP card it goes into tvLastVipTime,
        // because tvUserPlayTotalTime now holds membership time.
        val gameTime = (userInfoData.myCoin + userInfoData.cyCount - userInfoData.usedCoin) * 12 * 1000L
        binding.tvLastVipTime.text =
            "游戏时长：${AppTimeUtils.splitMillis(gameTime, 0)} 小时 ${AppTimeUtils.splitMillis(gameTime, 1)} 分"
    }

    /**
     * Writes the game-time line for every user. setVIPUI later replaces it for VIP users.
     */
    private fun setUserPlayTime(userInfoData: UserInfoData) {

        // 游戏时长=（用户余币+畅玩时长值-已使用时长）x12
        val gameTime = (userInfoData.myCoin + userInfoData.cyCount - userInfoData.usedCoin) * 12 * 1000L
        binding.tvUserPlayTotalTime.text =
            "游戏时长：${AppTimeUtils.splitMillis(gameTime, 0)} 小时 ${AppTimeUtils.splitMillis(gameTime, 1)} 分"
    }


    /**
     * Reports the click first, with -1 or an empty url for missing fields, then routes on payKind.
     */
    private fun showRechargePayDialog(payEntranceAppBean: PayEntranceAppBean?) {
        logViewModel.reportEvent(
            "ad_click",
            0,
            mapOf<String, Any>(
                "position_id" to (payEntranceAppBean?.position
                    ?: -1), "ad_id" to (payEntranceAppBean?.id
                    ?: -1),
                "payKind" to (payEntranceAppBean?.payKind ?: -1),
                "payUrl" to (payEntranceAppBean?.payUrl ?: "")
            ),
        )
        if (payEntranceAppBean != null) {
            when (payEntranceAppBean.payKind) {
                // payKind 2 and 3 open the bottom-sheet pay dialog, 1 opens the in-app web view
                // and 6 opens recharge. Any other value only reports the click.
                2, 3 -> {
                    showPayDialogByProduct(payEntranceAppBean)
                }
                1 -> {
                    // 跳转App内支付浏览器
                    BannerWebViewActivity.start(requireContext(), payEntranceAppBean)
                }
                // 充值
                6 -> {
                    openRechargeDialog()
                }
            }
        }
    }

    /**
     * 充值: signed out, the login opens first; signed in, the cloud pay page.
     */
    private fun openRechargeDialog() {
        // When the host activity is not a BaseActivity, the signed-out path opens nothing and just
        // returns.
        if (Config.getToken().isEmpty()) {
            (activity as? com.dravovel.mobileirdc.app.base.BaseActivity<*, *>)?.showLogin()
            return
        }
        startActivity(Intent(requireContext(), CloudPayActivity::class.java))
    }

    /**
     * 跳转支付二级弹窗支付
     */
    private fun showPayDialogByProduct(payEntranceAppBean: PayEntranceAppBean) {
        // The sheet is shown through childFragmentManager under the dialog's TAG.
        PayWebBottomSheetDialogFragment.showPayDialog(payEntranceAppBean).run {
            show(childFragmentManager, PayWebBottomSheetDialogFragment.TAG)
        }
    }


    /**
     * Bound into the layout as clickProxy in initView. Its methods are the layout's click
     * handlers.
     */
    inner class ProxyClick {

        //跳转到个人信息页
        fun toPersonalInformation() {
            val intent = Intent(requireContext(), PersonalInformationActivity::class.java)
            startActivity(intent)
        }

        fun messageCenter() {
            val intent = Intent(requireContext(), MessageNotifyActivity::class.java)
            // Request code 100. onActivityResult forwards every result to the share SDK.
            startActivityForResult(intent, 100)
        }

        fun clickUserInfoAdvertisingSpace(){
            logViewModel.reportAdvertClick()
            // Opens the pay flow only when an advert has loaded. The advert click is reported
            // either way.
            viewModel.userCenterAdvertisingLiveData.value?.let {
                showRechargePayDialog(it)
            }
        }

        fun toMemberPrivilege(){
            // Requires loaded user info. Without it the user sees a toast and no click is
            // reported.
            viewModel.userInfoData.value?.let {
                logViewModel.reportEvent(
                    "ad_click", 0, mapOf<String, Any>(
                        "position_id" to 100001
                    )
                )
                toMemberPrivilegeActivity()
            } ?: let {
                ToastUtils.showShort("当前无用户数据")
            }

        }


    }

    /**
     * Requests the often-play list, then reads the stored user info from the database and loads
     * the banner only when UserStatus.isAdFree is false for it.
     */
    override fun lazyLoadData() {
        viewModel.getGameOftenList()
        val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
        if (!UserStatus.isAdFree(
                userInfoData
            )
        ) {
            loadBannerTTAd()
        }
    }


    /**
     * Called on each often-play emission. The first call builds a 5-column grid, and later calls
     * only swap the data.
     */
    private fun initOftenPlayRecyclerView(spareadRecordList: List<SpareadRecordListData.SpareadRecord>) {
        if (userCenterOftenPlayAdapter == null) {
            userCenterOftenPlayAdapter = UserCenterOftenPlayAdapter(mutableListOf())
            binding.rvOftenPlay.addItemDecoration(UserCenterOftenPlayItemDecoration())
            binding.rvOftenPlay.layoutManager = androidx.recyclerview.widget.GridLayoutManager(
                requireContext(), 5
            )

            binding.rvOftenPlay.adapter = userCenterOftenPlayAdapter
        }
        // An empty list clears the grid and shows the empty-state layout.
        if (spareadRecordList.isNullOrEmpty()) {
            userCenterOftenPlayAdapter?.setList(mutableListOf())
            userCenterOftenPlayAdapter?.setEmptyView(R.layout.item_user_center_often_play_empty)
        } else {
            userCenterOftenPlayAdapter?.setList(spareadRecordList.toMutableList())
            // Set again on each non-empty update, replacing the previous listener. Empty lists
            // leave any earlier listener in place.
            userCenterOftenPlayAdapter?.setOnItemClickListener { adapter, _, position ->
                if(SPStaticUtils.getBoolean("teenagers_state")){
                    TeenagersDialog.show(requireContext(),object :TeenagersDialog.TeenagersDialogListener{
                        override fun closeTeenagers() {
                            TeenagersActivity.startActivity(requireContext())
                        }
                    })
                }else{
                    // Skips taps that arrive after the fragment has detached, because
                    // requireContext below would throw.
                    if (context == null) return@setOnItemClickListener
                    val item = adapter.getItem(position) as SpareadRecordListData.SpareadRecord
                    // Opens the game detail page, then sends a game-click report and a custom
                    // game_click event with the record's ids and the game name as strings.
                    GameDetailActivity.start(requireContext(), item.game.id,item.game.name, 1, item.spareadModelId, 3)
                    logViewModel.reportGameClick(item.game.id, item.game.name)

                    val extralMap = hashMapOf<String, Any>()
                    extralMap["element"] = item.spareadId.toString()
                    extralMap["source"] = item.spareadModelId.toString()
                    extralMap["game_id"] = item.game.id.toString()
                    extralMap["gameName"] = item.game.name
                    logViewModel.reportCustomEvent("game_click",1,extralMap,true)
                }

            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result, including the message-center one, to the share SDK.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK when the fragment itself is destroyed, not just its view.
        UMShareAPI.get(context).release()
    }



    override fun layoutId(): Int {
        return R.layout.fragment_user_center
    }

    override fun immersionBarEnabled(): Boolean {
         return false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The banner ad is tied to the view; the dislike callback nulls the field after destroying
        // the ad itself.
        ttNativeExpressAd?.destroy()
    }

    /**
     * Assigned only in loadBannerTTAd, so it is never read before a load starts.
     */
    private lateinit var bannerCreateAdNative: TTAdNative
    private var ttNativeExpressAd: TTNativeExpressAd? = null

    private fun loadBannerTTAd() {
        bannerCreateAdNative = AdManagerHolder.get().createAdNative(context)
        // Holds a pixel width: screen width minus 15 dp on each side. On a 1080 px screen at
        // density 3, that is 1080 − 90 = 990 px, which converts to 330 dp.
        val screenWidthDp = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15f) * 2)
        val expressViewWidth = ConvertUtils.px2dp(screenWidthDp.toFloat()).toFloat()
        val adSlot = AdSlot.Builder()
            .setCodeId(AdManagerHolder.reserveAdSlotIdAlt)
            .setDownloadType(1)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            // dp为单位
            .setExpressViewAcceptedSize(expressViewWidth, 0f)
            .build()
        // 加载模板广告
        bannerCreateAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // Load failures are only logged, so the banner container keeps its current visibility.
            override fun onError(errorCode: Int, errorMessage: String?) {
                LogUtils.i("loadBannerTTAd errorCode: $errorCode errorMessage: $errorMessage")
            }

            override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                if (null != list) {
                    // Only the first returned ad is used. A null or empty list leaves
                    // ttNativeExpressAd untouched.
                    val  tempTTNativeExpressAd  =  list.firstOrNull()
                    tempTTNativeExpressAd?.apply {
                        // Stored in the field before rendering so onDestroyView can destroy it
                        // later.
                        ttNativeExpressAd = this
                        ttNativeExpressAd!!.setSlideIntervalTime(30 * 1000)
                        // Listeners are attached before render so the render-success callback that
                        // inserts the view is in place.
                        bindAdListener( ttNativeExpressAd!!)
                        ttNativeExpressAd!!.render()
                    }
                }
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
            }

            // Replaces anything already in the container with the rendered ad view and shows the
            // container.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                binding.layoutBannerTTAd.visibility = View.VISIBLE
                binding.layoutBannerTTAd.run {
                    removeAllViews()
                    addView(view)
                }
            }
        })
        // The host context is cast to Activity for the dislike dialog.
        ad.setDislikeCallback(
            context as Activity,
            object : TTAdDislike.DislikeInteractionCallback {
                // Dismissing the ad clears and hides the container, destroys the ad and nulls the
                // field, so onDestroyView has nothing left to destroy.
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    binding.layoutBannerTTAd.run {
                        removeAllViews()
                        visibility = View.GONE
                    }
                    ad.destroy()
                    ttNativeExpressAd = null
                }
                override fun onCancel() {
                }
                override fun onShow() {
                }
            }
        )
    }

    /**
     * Throttled refresh. The first resume only records the time. Later resumes refresh the list
     * and user info once 60 s have passed, so a resume at 45 s does nothing and one at 70 s
     * refreshes and resets the clock.
     */
    override fun onResume() {
        super.onResume()
        if (lastRequestOftenPlayTime != 0L) {
            if (System.currentTimeMillis() - lastRequestOftenPlayTime >= 60000L) {
                viewModel.getGameOftenList()
                appViewModel.refreshUserInfo()
                lastRequestOftenPlayTime = System.currentTimeMillis()
            }
        } else {
            lastRequestOftenPlayTime = System.currentTimeMillis()
        }
        // Runs on every resume, outside the 60-second throttle.
        appViewModel.requestPayEntrance()
    }
}
