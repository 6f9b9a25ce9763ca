/*
 * Drives a user-center screen: career statistics, remaining time with features locked for
 * non-paying users, a five-day sign-in strip, a four-column grid of extra services and up to three
 * recently played games. initView builds the adapters, fonts, backgrounds, placeholder texts and
 * click handlers, and createObserver then binds the fragment's own view model, the activity-scoped
 * MainActivityViewModel and shareViewModel to those views. A sign-in tap or the SIGN grid entry
 * goes through loadSignReward, which loads a reward video ad and falls back to sign() when ads are
 * off or loading fails. onResume refreshes data at most once every 30 seconds, and onDestroyView
 * drops the ad objects so the next view builds them again.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.DeviceInfoHolder
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentUserCenter1Binding
import com.dravovel.mobileirdc.ui.activity.DevelopActivity
import com.dravovel.mobileirdc.ui.activity.GameAccountActivity
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.archive.ArchiveModActivity
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.TaskCenterActivity
import com.dravovel.mobileirdc.ui.adapter.UserCenterMoreServerAdapter
import com.dravovel.mobileirdc.ui.adapter.UserCenterOftenPlayAdapter
import com.dravovel.mobileirdc.ui.dialog.SignAwardDialog
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog
import com.dravovel.mobileirdc.ui.fragment.main.webgame.WebGameActivity
import com.dravovel.mobileirdc.ui.view.MoreServerGridSpacingItemDecoration
import com.dravovel.mobileirdc.ui.view.UserCenterGameOftenItemDecoration
import com.timmy.customlayout.drawableGradientType
import com.timmy.customlayout.drawableOrientation
import com.timmy.customlayout.drawableShape
import kotlin.math.roundToInt
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import record.GameItem

/**
 * The observers in createObserver use adapter and oftenPlayAdapter, which initView creates; only
 * the red-point observer checks whether adapter is initialized before using it.
 */
class UserCenterFragment1 : BaseFragment<UserCenterViewModel, FragmentUserCenter1Binding>() {
    private lateinit var adapter: UserCenterMoreServerAdapter

    /**
     * Shared with the hosting activity, so tab changes made there reach this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Zero means no resume has been seen yet; onResume uses it to throttle refreshes.
     */
    private var lastResumeTime: Long = 0L

    //记录广告是否加载完毕
    private var adLoaded = false
    private var rewardVerified = false
    private var adViewModel: TTRewardVideoAd? = null
    /**
     * Filled lazily on the first loadSignReward call and set back to null in onDestroyView, so
     * each new view fetches the ad manager again.
     */
    private var mViewModel1: TTAdManager? = null
    /**
     * Ad loader built from mViewModel1 with this fragment's context; every reward ad request goes
     * through it.
     */
    private var ttAdNat: TTAdNative? = null
    private lateinit var oftenPlayAdapter: UserCenterOftenPlayAdapter

    /**
     * 扩展函数，用于改变 View 的背景颜色
     */
    private fun View.setBackgroundWithRoundedCorners(roundRadius: Float) {
        // Fills with color_8_white and converts the radius from dp through AutoSizeUtils,
        // replacing any background the view had; initView uses it for the three feature tiles at
        // 8dp.
        val colorResId = R.color.color_8_white

        // 创建一个具有圆角的背景 Drawable
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = drawableShape
        backgroundDrawable.setColor(ContextCompat.getColor(mActivity, colorResId))
        backgroundDrawable.cornerRadius = AutoSizeUtils.dp2px(mActivity, roundRadius).toFloat()

        // 设置背景
        this.background = backgroundDrawable
    }

    /**
     * 扩展函数，用于改变 View 的背景颜色
     */
    private fun View.setBackgroundWithWhiteCorners(roundRadius: Float) {
        // Same as the method above but filled with white; initView applies it to the career and
        // more-service cards at 12dp.
        val colorResId = R.color.white

        // 创建一个具有圆角的背景 Drawable
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = drawableShape
        backgroundDrawable.setColor(ContextCompat.getColor(mActivity, colorResId))
        backgroundDrawable.cornerRadius = AutoSizeUtils.dp2px(mActivity, roundRadius).toFloat()

        // 设置背景
        this.background = backgroundDrawable
    }

    /**
     * 锁定遮罩的背景：左上 6dp、右下 8dp 圆角
     */
    private fun View.setLockCornerBackground() {
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = drawableShape
        backgroundDrawable.setColor(ContextCompat.getColor(mActivity, R.color.color_343f4a))
        val leftTopRadius = AutoSizeUtils.dp2px(this@UserCenterFragment1.context, 6f).toFloat()
        val rightBottomRadius = AutoSizeUtils.dp2px(this@UserCenterFragment1.context, 8f).toFloat()
        // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top-left (6dp) and bottom-right (8dp) corners are rounded.
        backgroundDrawable.cornerRadii = floatArrayOf(
            leftTopRadius,
            leftTopRadius,
            0f,
            0f,
            rightBottomRadius,
            rightBottomRadius,
            0f,
            0f
        )
        this.background = backgroundDrawable
    }

    /**
     * Builds the two grids first, then sets fonts, placeholder values, backgrounds and click
     * handlers; later observer callbacks overwrite the placeholders.
     */
    override fun initView(savedInstanceState: Bundle?) {

        initGameOftenRecyclerView()

        initMoreServerViewInfo()

        // The condensed font is read from assets every time initView runs and is applied to all
        // six statistic numbers.
        val typeface = Typeface.createFromAsset(mActivity.assets, "font/barlow_condensed.ttf")
        mDatabind.tvRoundTime.typeface = typeface
        mDatabind.tvRoundGameCount.typeface = typeface
        mDatabind.tvRoundPlayBuyGameCount.typeface = typeface
        mDatabind.tvAssistCount.typeface = typeface
        mDatabind.tvArchiveCount.typeface = typeface
        mDatabind.tvRoundKGameCount.typeface = typeface

        // Placeholders shown until playGameInfo and the user info flow deliver real values.
        mDatabind.tvRoundTime.text = UserCenterFormat.toText(UserCenterFormat.toCount(0))
        mDatabind.tvRoundGameCount.text = UserCenterFormat.toText(UserCenterFormat.toCount(0))
        mDatabind.tvRoundPlayBuyGameCount.text = UserCenterFormat.toText("¥0")
        mDatabind.tvAssistCount.text = UserCenterFormat.toText(UserCenterFormat.toCount(0))
        mDatabind.tvArchiveCount.text = UserCenterFormat.toText(UserCenterFormat.toCount(0))
        mDatabind.tvRoundKGameCount.text = UserCenterFormat.toText("<1h")
        //设置h圆角的背景色
        mDatabind.layoutGameCareer.setBackgroundWithWhiteCorners(12f)
        mDatabind.layoutMoreServe.setBackgroundWithWhiteCorners(12f)

        mDatabind.layoutGameCareer.background = GradientDrawable().apply {
            shape = drawableShape
            setColor(ContextCompat.getColor(mActivity, R.color.white))
            cornerRadius = AutoSizeUtils.dp2px(mActivity, 12f).toFloat()
        }
        // The header image is cropped to 12dp corners so it matches the rounded white cards.
        Glide.with(this)
            .load(R.mipmap.img_user_center_assets_bg)
            .apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(
                    RoundedCorners(AutoSizeUtils.dp2px(mActivity, 12f))
                )
            )
            .into(mDatabind.top)

        mDatabind.viewcController.setOnClickListener {
            // Opens the shop-card page in the app's web view, built from the configured base URL.
            BannerWebViewActivity.start(mActivity, ApiConfig.baseUrl + "/h5Android/index.html#/shopCard")
        }

        mDatabind.viewcController.background = GradientDrawable().apply {
            shape = drawableShape
            cornerRadius = AutoSizeUtils.dp2px(mActivity, 3f).toFloat()
            gradientType = drawableGradientType
            orientation = drawableOrientation
            // Both colors share one RGB value and differ only in alpha (FF to 00), so the control
            // fades from opaque to transparent along the library's orientation.
            val colorResIds = listOf("#FF4D5B6B", "#004D5B6B")
            val colors = colorResIds.map { Color.parseColor(it) }.toIntArray()
            this.colors = colors
        }

        //设置h圆角的背景色
        mDatabind.layoutRemainingTime.setBackgroundWithRoundedCorners(8f)
        mDatabind.layoutGameAccount.setBackgroundWithRoundedCorners(8f)
        mDatabind.layoutGameFile.setBackgroundWithRoundedCorners(8f)

        mDatabind.remainingTimeLock.setLockCornerBackground()
        mDatabind.gameFileLock.setLockCornerBackground()
        mDatabind.gameAccountLock.setLockCornerBackground()
        //setOnClickListener
        mDatabind.tvTimeLockCost.setOnClickListener {
            openRechargePage()
        }
        mDatabind.btnMessage.setOnClickListener {
            openMessageNotify()
        }

        // Default day labels; updateSignInView later replaces some of them with "签到" or "已签".
        mDatabind.tvSignInDayOne.text = "第" + 1 + "天"
        mDatabind.tvSignInDayTwo.text = "第" + 2 + "天"
        mDatabind.tvSignInDayThree.text = "第" + 3 + "天"
        mDatabind.tvSignInDayFour.text = "第" + 4 + "天"
        mDatabind.tvSignInDayFive.text = "第" + 5 + "天"
        // Each day's tile and its label map to the same day index, and the debouncing drops rapid
        // repeat clicks so one tap cannot start two ad loads.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                mDatabind.viewSignInDayOne,
                mDatabind.viewSignInDayTwo,
                mDatabind.viewSignInDayThree,
                mDatabind.viewSignInDayFour,
                mDatabind.viewSignInDayFive,
                mDatabind.tvSignInDayOne,
                mDatabind.tvSignInDayTwo,
                mDatabind.tvSignInDayThree,
                mDatabind.tvSignInDayFour,
                mDatabind.tvSignInDayFive
            )
        ) { v ->
            when (v.id) {
                // Day ids are one-based and signDay takes a zero-based index, so day_1 maps to 0
                // and day_5 maps to 4.
                R.id.tv_day_1,
                R.id.day_1 -> signDay(0)

                R.id.tv_day_2,
                R.id.day_2 -> signDay(1)

                R.id.tv_day_3,
                R.id.day_3 -> signDay(2)

                R.id.tv_day_4,
                R.id.day_4 -> signDay(3)

                R.id.tv_day_5,
                R.id.day_5 -> signDay(4)
            }
        }

        mDatabind.layoutGameFile.setOnClickListener {
            ArchiveModActivity.start(requireContext())
        }
        mDatabind.layoutGameAccount.setOnClickListener {
            GameAccountActivity.start(requireContext())
        }

        // INVISIBLE rather than GONE, so the hidden entry still takes up its space in the layout.
        if (DeviceInfoHolder.isHideItemCard()) {
            mDatabind.viewcController.visibility = View.INVISIBLE
        }

    }

    private fun openMessageNotify() {
        val intent = Intent(requireContext(), MessageNotifyActivity::class.java)
        // Uses the framework startActivityForResult with request code 100, not the registered
        // resultLauncher below.
        startActivityForResult(intent, 100)
    }

    override fun layoutId() = R.layout.fragment_user_center_1

    override fun createObserver() {

        // Collection runs only while the view lifecycle is resumed and is suspended otherwise, so
        // user info reaches the views only while the page is visible.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenResumed {
            mViewModel.uiStateFlow().collect { userInfo ->
                updateUserInfo(userInfo)
            }
        }

        // Copies the current red-point flag into the task-center entry before the list is
        // submitted, because the redPointState observer further down only patches items already in
        // the adapter.
        mViewModel.moreServerList.observe(viewLifecycleOwner) { moreServerInfoList ->

            val index = moreServerInfoList.indexOfFirst { tag ->
                tag.infoTag == MoreServerInfoTag.TASK_CENTER
            }
            if (index != -1){
                val hasPoint = shareViewModel.redPointState.value ?: false
                moreServerInfoList[index].hasPoint = hasPoint
            }

            adapter.setList(moreServerInfoList)
        }
        mViewModel.itemCardCount.observe(viewLifecycleOwner) {
            mDatabind.tvUserController.text = "道具卡x$it"
        }

        mViewModel.playGameInfo.observe(viewLifecycleOwner) {
            // Play time is divided by 60 and rounded; for example 150 becomes 2.5, which
            // roundToInt turns into 3, and the label shows 3h.
            val hours = UserCenterFormat.toCount((it.playGameTime / 60f).roundToInt())
            mDatabind.tvRoundTime.text = UserCenterFormat.toText(hours.toString() + "h")
            mDatabind.tvRoundGameCount.text = UserCenterFormat.toText(UserCenterFormat.toCount(it.playNum))
            mDatabind.tvArchiveCount.text =
                UserCenterFormat.toText(UserCenterFormat.toCount(it.saveNum + it.archiveModCount))
            // A fractional amount is shown with two decimals (12.5 becomes "12.50"), a whole one
            // goes through toCount (12.0 becomes toCount(12)), and any exception falls back to 0,
            // giving "¥0".
            val price = runCatching {
                val money = UserCenterFormat.toAmount(it.buyGameMoney.toFloat())
                if (money % 1 > 0f) {
                    String.format("%.2f", money)
                } else {
                    UserCenterFormat.toCount(money.toInt())
                }
            }.getOrElse { 0 }
            mDatabind.tvRoundPlayBuyGameCount.text = UserCenterFormat.toText("¥$price")

            // The assist count adds the server-side buyGameNum to the number of assistant accounts
            // stored in the local database.
            val localAssets = AppDatabase.instance.assistantAccountDao().all
            mDatabind.tvAssistCount.text =
                UserCenterFormat.toText(UserCenterFormat.toCount(it.buyGameNum + localAssets.size))
        }

        // Shows at most the first three records, one row of the three-column grid; subList is
        // copied into a new mutable list before being handed to the adapter.
        mViewModel.oftenPlayList.observe(viewLifecycleOwner) { spareadRecordList ->
            if (spareadRecordList.size > 3){
                oftenPlayAdapter.setList(spareadRecordList.subList(0,3).toMutableList())
            }else{
                oftenPlayAdapter.setList(spareadRecordList.toMutableList())
            }

        }

        // Skipped once the fragment is detached. A null event makes signed == 0 false, so it shows
        // the tomorrow-reward tips rather than the not-signed dialog.
        mViewModel.signedEvent.observe(viewLifecycleOwner) {
            if (!isAdded) {
                return@observe
            }
            val isNeverSigned = it?.signed == 0
            if (isNeverSigned) {
                //今日未签到
                NotSignedTodayDialog.start(mActivity)
            } else {
                TomorrowRewardTipsDialog().show(
                    requireActivity().supportFragmentManager, "TomorrowRewardTipsDialog"
                )
            }
        }
        //主页面tab切换监听
        mainViewModel.mainTabChange.observe(viewLifecycleOwner) {
            // Matches the tab by its title text, then shows the mine tab and switches the status
            // bar to light mode.
            if (it == "我的") {
                (mActivity as? MainActivity)?.showMineTab()
                BarUtils.setStatusBarLightMode(mActivity.window, true)
            }
        }

        // Each list index picks the same slot in both arrays (tile and label), so everyDaySignList
        // must not hold more than five entries.
        val signInViewArray1: Array<TextView> = arrayOf(
            mDatabind.viewSignInDayOne,
            mDatabind.viewSignInDayTwo,
            mDatabind.viewSignInDayThree,
            mDatabind.viewSignInDayFour,
            mDatabind.viewSignInDayFive
        )
        val signInViewArray2: Array<TextView> = arrayOf(
            mDatabind.tvSignInDayOne,
            mDatabind.tvSignInDayTwo,
            mDatabind.tvSignInDayThree,
            mDatabind.tvSignInDayFour,
            mDatabind.tvSignInDayFive
        )

        // Rendering is triggered only by everyDaySignList; signState is read at that moment, and
        // nothing is drawn until both values exist and the list is non-empty.
        mViewModel.everyDaySignList.observe(viewLifecycleOwner) { everyDaySignDataList ->
            val signState = mViewModel.signState.value
            if (everyDaySignDataList.isEmpty() || signState == null) {
                return@observe
            }
            // For example, a signState of (3, false) gives index 2: day 3 is highlighted as "签到",
            // days 1 and 2 show "已签", and days 4 and 5 keep their "第N天" labels.
            val indexOfLastSigned = signState.first - 1
            val isTodaySigned = signState.second
            everyDaySignDataList.forEachIndexed { index, everyDaySignData ->
                val view = signInViewArray1[index]
                val tv = signInViewArray2[index]
                updateSignInView(
                    view,tv,index,everyDaySignData.kind,indexOfLastSigned,isTodaySigned
                )
            }
        }
        mViewModel.signAwardEvent.observe(viewLifecycleOwner) { everyDaySignData ->
            SignAwardDialog.start(mActivity, everyDaySignData)
        }

        // Patches only the task-center entry and passes a payload to notifyItemChanged, so the
        // adapter can rebind that one item partially instead of fully.
        shareViewModel.redPointState.observe(viewLifecycleOwner) { showRedPointState ->
            if (!::adapter.isInitialized){
                return@observe
            }
            val index = adapter.data.indexOfFirst {it1 ->
                it1.infoTag == MoreServerInfoTag.TASK_CENTER
            }
            if (index == -1){
                return@observe
            }

            adapter.data[index].hasPoint = showRedPointState
            adapter.notifyItemChanged(index,"payload")
        }
    }

    /**
     * Writes the nickname, masked phone, avatar, unread badge, lock state and remaining time from
     * one user info emission.
     */
    private fun updateUserInfo(userInfo: UserInfoData) {
        mDatabind.tvNickName.text = userInfo.nickName
        val phone = userInfo.phone
        // Keeps characters 0 to 2 and 7 to 10 of the phone string, so "01234567890" is shown as
        // "012****7890".
        mDatabind.tvPhone.text = phone.substring(0, 3) + "****" + phone.substring(7, 11)
        Glide.with(this)
            .load(userInfo.headImg)
            .error(R.mipmap.img_user_avatar)
            .into(mDatabind.ivAvatar)
        // Zero unread messages hides the badge; counts above 99 show "99+", so 150 is shown as
        // "99+".
        if (userInfo.noReadMsgCount > 0) {
            mDatabind.layoutUnreadMsg.visibility = View.VISIBLE
            if (userInfo.noReadMsgCount > 99) {
                mDatabind.tvUnreadMsgCount.text = "99+"
            } else {
                mDatabind.tvUnreadMsgCount.text = userInfo.noReadMsgCount.toString()
            }
        } else {
            mDatabind.layoutUnreadMsg.visibility = View.GONE
        }
        updateLockState(userInfo.isPayUser)
        // The product is passed on as seconds (multiplied by 1000 to get milliseconds). Zero shows
        // "0h"; otherwise the value returned by TimeUtils.splitMillis for index 0 is shown below 1
        // as "<1h", above 99999 as ">99999h", and as-is otherwise.
        val remainingTime = userInfo.userRemainingCoin * 12
        if (remainingTime == 0) {
            mDatabind.tvRoundKGameCount.text = UserCenterFormat.toText("0h")
        } else {
            val hours = TimeUtils.splitMillis(remainingTime * 1000L, 0)
            if (hours < 1L) {
                mDatabind.tvRoundKGameCount.text = UserCenterFormat.toText("<1h")
            } else if (hours > 99999L) {
                mDatabind.tvRoundKGameCount.text = UserCenterFormat.toText(">99999h")
            } else {
                mDatabind.tvRoundKGameCount.text = UserCenterFormat.toText(hours.toString() + "h")
            }
        }
    }

    /**
     * 付费用户隐藏锁定遮罩，按钮显示“续费”；否则显示遮罩，按钮显示“解锁”
     */
    private fun updateLockState(isPayUser: Boolean) {
        // One visibility value drives all three masks and all three lock badges, so they always
        // switch together.
        val visibility = if (isPayUser) View.GONE else View.VISIBLE
        mDatabind.remainingTimeMask.visibility = visibility
        mDatabind.gameFileMask.visibility = visibility
        mDatabind.gameAccountMask.visibility = visibility
        mDatabind.remainingTimeLock.visibility = visibility
        mDatabind.gameFileLock.visibility = visibility
        mDatabind.gameAccountLock.visibility = visibility
        mDatabind.tvTimeLockCost.text = if (isPayUser) "续费" else "解锁"
    }

    /**
     * kind 1 and kind 3 set the tile caption, and any other kind leaves the caption as it was.
     * Only the tile at the current index, on a day not yet signed, gets the selected image and a
     * rounded "签到" button; all other tiles get the normal image and dimmed colors.
     */
    private fun updateSignInView(
       view: TextView, tv: TextView, index: Int, kind: Int, indexOfLastSigned: Int,
        isTodaySigned: Boolean
    ) {
        when (kind) {
            1 -> {
                view.text = "时长卡"
            }
            3 -> {
                view.text = "秒进卡"
            }
        }
        if (index == indexOfLastSigned && !isTodaySigned) {
            view.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            view.setBackgroundResource(R.mipmap.img_user_center_sign_in_select)
            tv.text = "签到"
            tv.background = GradientDrawable().apply {
                shape = drawableShape
                setColor(ContextCompat.getColor(mActivity, R.color.color_586675))
                cornerRadius = AutoSizeUtils.dp2px(mActivity, 8f).toFloat()
            }
            tv.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        } else {
            view.setBackgroundResource(R.mipmap.img_user_center_sign_in_normal)
            view.setTextColor(ContextCompat.getColor(mActivity, R.color.color_45_white))
            tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_45_white))
            tv.background = null
            // Tiles after the current index, and the current tile once today is signed, keep
            // whatever label they already have.
            if (index < indexOfLastSigned) {
                tv.text = "已签"
            }
        }
    }

    /**
     * Dispatches grid taps on the item's tag; tags not listed here do nothing.
     */
    private fun initMoreServerViewInfo() {
        adapter = UserCenterMoreServerAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            when (item.infoTag) {
                MoreServerInfoTag.TASK_CENTER -> {
                    //任务中心
                    openTaskCenter()
                }
                MoreServerInfoTag.SIGN -> {
                    //每日签到
                    loadSignReward()
                }
                MoreServerInfoTag.DEVELOP -> {
                    //开发者测试页
                    DevelopActivity.start(mActivity)
                }
                MoreServerInfoTag.SERVICE -> {
                    //客服
                    val user = AppDatabase.instance.userDao().userInfo

                    // Without a stored user the type defaults to 1, which matches neither branch,
                    // so the tap does nothing; type 2 opens the help center and type 3 opens the
                    // configured service page.
                    when(user?.userType ?:1){
                        2->{
                            openHelpCenter()
                        }
                        3->{
                            BannerWebViewActivity.start(mActivity, ApiConfig.WEIXIN_SERVICE)
                        }
                    }
                }
                MoreServerInfoTag.SYSTEM_SETTING -> {
                    //系统设置
                    SystemSettingActivity.start(mActivity)
                }
                MoreServerInfoTag.REDEMPTION -> {
                    //兑换码
                    RedemptionCodeActivity.start(mActivity)
                }
                else -> {}
            }
        }
        mDatabind.recyclerView.run {
            setHasFixedSize(true)
            addItemDecoration(MoreServerGridSpacingItemDecoration(mActivity))
            // Four columns with vertical scrolling turned off, so the grid lays out all its items
            // inside the page instead of scrolling on its own.
            layoutManager = object : GridLayoutManager(mActivity, 4) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = this@UserCenterFragment1.adapter
        }
    }

    private fun initGameOftenRecyclerView() {
        oftenPlayAdapter = UserCenterOftenPlayAdapter(ArrayList())
        // With teenager mode stored in SharedPreferences, the tap shows the teenager dialog, whose
        // callback runs initData; otherwise the tap opens the game detail using the record's
        // gameId and gameName.
        oftenPlayAdapter.setOnItemClickListener { _, _, position ->
            if (SPStaticUtils.getBoolean("teenagers_state")) {
                TeenagersDialog.start(requireContext(), {
                    initData()
                })
            } else if (context != null) {
                val item: GameItem = oftenPlayAdapter.data[position]
                val gameId = item.detail?.gameId
                val gameName = item.detail!!.gameName
                GameDetailActivity.start(
                    requireContext(),
                    gameId!!,
                    gameName!!,
                    1, 0, 3
                )
            }
        }
        mDatabind.rvGames.run {
            addItemDecoration(UserCenterGameOftenItemDecoration(mActivity))
            setHasFixedSize(true)
            // Three columns to match the three-item cap set in the oftenPlayList observer;
            // vertical scrolling is turned off for the same reason as the services grid.
            layoutManager = object : GridLayoutManager(mActivity, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = oftenPlayAdapter
        }
    }

    private fun openWebGame() {
        WebGameActivity.start(requireContext())
    }

    private fun openHelpCenter() {
        HelpCenterActivity1.start(requireContext())
    }

    private fun openTaskCenter() {
        // Goes through resultLauncher, so the task center's reply is handled by the callback at
        // the end of the class.
        TaskCenterActivity.launchForResult(requireContext(), resultLauncher)
    }

    private fun openRechargePage() {
        // The recharge page opens only if a user row exists in the local database; otherwise a
        // toast is shown.
        val user = AppDatabase.instance.userDao().userInfo
        if (user != null) {
            val url = ApiConfig.webPayUrlForDuration()
            BannerWebViewActivity.start(mActivity, url)
        } else {
            Toaster.show("当前无用户数据")
        }
    }

    /**
     * 加载每日签到的激励视频广告
     */
    private fun loadSignReward() {
        // Without ads enabled or a slot id, the reward step is skipped and sign() runs at once.
        val adSignId = mActivity.getString(R.string.SIGN_REWARD_ID)
        if (Config.isAdEnabled() && adSignId.isNotEmpty()) {
            if (mViewModel1 == null) {
                mViewModel1 = AdManagerHolder.get()
                ttAdNat = mViewModel1?.createAdNative(context)
            }
            // The loading indicator is shown before the request; within this listener it is hidden
            // only in onError.
            shareViewModel.showLoading()

            val adSlot = AdSlot.Builder()
                .setDownloadType(1)
                .setCodeId(adSignId)
                .setOrientation(1)
                .build()
            // Logged with status 1 before the request and with -1 plus the SDK's code and message
            // on failure.
            logViewModel.logAd(1, adSignId)
            ttAdNat?.loadRewardVideoAd(
                adSlot,
                object : TTAdNative.RewardVideoAdListener {
                    // A failed load still signs the user in, so sign-in does not depend on the ad.
                    override fun onError(code: Int, message: String) {
                        LogUtils.i(
                            tag,
                            "loadRewardVideoAd onError code: $code message: $message"
                        )
                        shareViewModel.hideLoading()
                        logViewModel.logAd(-1, adSignId,code,message)

                        //广告加载失败
                        sign()
                    }

                    // Stores the ad and attaches interaction and download listeners that receive
                    // this fragment (and, for interaction, the slot id); adLoaded stays false
                    // until a cache callback arrives.
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        adLoaded = false
                        adViewModel = ad
                        adViewModel?.setRewardAdInteractionListener(AdInteractionListener(this@UserCenterFragment1,adSignId))
                        adViewModel?.setDownloadListener(rewardDownloadListener(this@UserCenterFragment1))
                    }


                    override fun onRewardVideoCached() {
                        LogUtils.i(tag, "onRewardVideoCached1")
                        adLoaded = true
                    }


                    // Only this cache callback shows the ad; the no-argument overload above just
                    // sets adLoaded.
                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                        LogUtils.i("onRewardVideoCached2")
                        //缓存成功后直接展示激励视频
                        adLoaded = true
                        ad?.showRewardVideoAd(
                            context as Activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test"
                        )
                    }
                }
            )
        } else {
            sign()
        }
    }

    /**
     * 签到
     */
    private fun sign() {
        mViewModel.signState.value?.let {
            val indexOfLastSigned = it.first - 1
            val isTodaySigned = it.second
            if (!isTodaySigned) {
                mViewModel.signIn(indexOfLastSigned)
            } else {
                Toaster.show("当前已经签到,无法再进行签到了")
            }
        }
    }

    /**
     * 点击每日签到
     *
     */
    private fun signDay(index: Int) {
        mViewModel.signState.value?.let {
            val indexOfLastSigned = it.first - 1
            val isTodaySigned = it.second
            if (indexOfLastSigned == index && !isTodaySigned) {
                loadSignReward()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the interaction listener and drops the ad, manager and loader references;
        // loadSignReward recreates them because mViewModel1 is null again.
        if (adViewModel != null) {
            adViewModel?.setRewardAdInteractionListener(null)
            adViewModel = null
        }
        mViewModel1 = null
        ttAdNat = null
    }

    override fun onResume() {
        super.onResume()
        // 距上次刷新超过30秒才重新请求数据
        if (lastResumeTime != 0L) {
            if (System.currentTimeMillis() - lastResumeTime >= 30000L) {
                mViewModel.refreshUserCenterData()
                mViewModel.refreshSignData()
                shareViewModel.refreshUserInfo()
                lastResumeTime = System.currentTimeMillis()
            }
        } else {
            lastResumeTime = System.currentTimeMillis()
        }
    }

    /**
     * Log tag used by the ad callbacks.
     */
    private val tag = UserCenterFragment1::class.java.simpleName

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created. Only result code 666 is handled: the "cmd" field is read from the JSON string in
     * the "info" extra, and a missing extra or bad JSON gives null and is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 666) {
            val cmd = kotlin.runCatching {
                JSONObject(result.data?.getStringExtra("info")).getString("cmd")
            }.getOrNull()
            if (!cmd.isNullOrEmpty()) {
                when (cmd) {
                    "1" -> {
                        // Each command runs 200 ms later on a new Handler; activity is read when
                        // the callback runs, so a fragment that is no longer attached makes the
                        // safe cast null and nothing happens.
                        Handler().postDelayed({ (activity as? MainActivity)?.showTabOne() }, 200)
                    }
                    "3" -> {
                        Handler().postDelayed({ (activity as? MainActivity)?.showTabThree() }, 200)
                    }
                    "2" -> {
                        Handler().postDelayed({ openWebGame() }, 200)
                    }
                }
            }
        }
    }
}
