/*
 * Runs the home screen's tab pager and toolbar. When the view model delivers the tab list, the
 * tabs are sorted and a trailing mall tab is appended. The indicator and pager are then built, and
 * spareadIdList copies the pager's order so page positions can be turned into ids. Child pages
 * report their scroll through the public toolbar methods, which blend the toolbar, status bar and
 * search box between transparent and opaque and switch status-bar light mode at the halfway point.
 * Other observers keep the sign-in entry and the top paid entry in step with the view models and
 * log their exposure and clicks.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import jonathanfinerty.once.Once
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.ApplicationIdConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentHomeBinding
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ext.setCornerMarkNum
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.CountDownTimer
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.view.Skeleton.ShimmerLayout
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.shape_rectangle
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun layoutId(): Int = R.layout.fragment_home

    /**
     * The toolbar's bottom edge in its parent, so it includes the top margin that initImmersionBar
     * adds for the status bar.
     */
    fun getToolBarHeight(): Int = mViewBind.appFragmentToolbar.bottom

    /**
     * Last pageCode applied by switchTab. It starts at 0, which matches neither constant, so the
     * first switchTab call always moves the pager.
     */
    private var currentMagicIndicatorMode = 0
    /**
     * Index of the selected pager page. It is used to index spareadIdList, so it is only
     * meaningful once initViewPager has filled that list.
     */
    var currentPage = 0

    /**
     * Tab ids in pager order, rebuilt on each tab-list update. Every position-to-id lookup in this
     * class goes through it.
     */
    private val spareadIdList = mutableListOf<Int>()

    fun getSpareadIdList(): List<Int> = spareadIdList

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {

        // Records the page, then tells the activity view model which tab id is now shown and moves
        // the indicator to match. The page with id 23 always forces a fully opaque toolbar,
        // whatever its scroll.
        override fun onPageSelected(position: Int) {
            currentPage = position
            mainActivityViewModel.setCloudGameFragmentSelect(spareadIdList[currentPage])
            mViewBind.magicIndicatorCloudGame.onPageSelected(position)
            if (spareadIdList[position] == 23) {
                changeParentFragmentToolbarColor(1f)
            }
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {
            // The product result is pushed only once a swipe has settled. Pages passed over
            // mid-drag therefore trigger no request.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mainActivityViewModel.setProductResultLiveData(spareadIdList[currentPage])
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        EventBusManager.observeEvent(
            owner = this,
            eventName = "load_data_finish"
        ) {
            // The first signal that home data has arrived: the shimmer placeholder is hidden and
            // stopped, and the real content is revealed.
            requireView().findViewById<ShimmerLayout>(R.id.loading_data_view).setVisibility(View.GONE)
            requireView().findViewById<ShimmerLayout>(R.id.loading_data_view).stopShimmerAnimation()
            mViewBind.rootView.visibility = View.VISIBLE
            mViewBind.layoutHomeSignIn.visibility = View.GONE
            // Only one sign-in entry is shown: the newer area when the game-detail ad flag is set,
            // otherwise the image entry.
            if (App.isShowGameDetailAd) {
                mViewBind.ivHomeSignIn.visibility = View.GONE
                mViewBind.newSignInArea.visibility = View.VISIBLE
            } else {
                mViewBind.ivHomeSignIn.visibility = View.VISIBLE
                mViewBind.newSignInArea.visibility = View.GONE
            }
        }
        //首充显示结果
        mActivityViewModel.firstChargeResult.observe(this) {
            // The bubble is only hidden here and never re-shown; it stays visible until the
            // first-pay check passes or the user taps sign-in.
            if (ConditionCommon.checkAppDatabaseFirstPayTime()) {
                mViewBind.firstChargeBubble.visibility = View.GONE
            }
        }
        mActivityViewModel.userInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                // The badge is capped at 99. For example, 150 unread messages show 99 and 5 show
                // 5. A count of 0 makes no call, so an earlier badge is left as it was.
                if (it.noReadMsgCount > 0) {
                    if (it.noReadMsgCount > 99) {
                        setCornerMarkNum(requireContext(), 99)
                    } else {
                        setCornerMarkNum(requireContext(), it.noReadMsgCount)
                    }
                }
                // A non-null user starts the paid-entry and account requests and tags the channel
                // SDK with the user's channel. This repeats on every user-info emission.
                mViewModel.requestPayEntranceApp()
                //账户
                mActivityViewModel.requestAccountInfo()
                mActivityViewModel.requestAccountBalance()
                mActivityViewModel.requestAccountPrivileges()
                ChannelSdk.getInstance().setChannel(it.channel)
            }
        }
        mViewModel.spareadData.observe(viewLifecycleOwner) {
            // An empty list builds nothing, so the pager and spareadIdList keep whatever they held
            // before.
            if (it.spareads.isNotEmpty()) {
                // The comparator puts o2 before o1, so tabs run in descending index order. For
                // example, indexes 1, 3, 2 end up as 3, 2, 1.
                val sparead = it.spareads.sortedWith { o1, o2 ->
                    o2.index.compareTo(o1.index)
                }.toMutableList()
                // An extra mall tab is always added last. Its two string fields come from the
                // current time, which makes them differ on every rebuild.
                sparead.add(
                    SpareadData.Sparead(
                        System.currentTimeMillis().toString(),
                        "${System.currentTimeMillis()}",
                        null,
                        getString(R.string.game_mall),
                        999,
                        999,
                        999
                    )
                )

                // The indicator is built before the pager; both take the same list, so tab and
                // page positions line up.
                initMagicIndicator(sparead)
                initViewPager(sparead)

            }
        }


        mainActivityViewModel.getMainItemSelectLiveData().observe(this) {

            // It reacts only when item 1 is selected and this fragment is resumed. The toolbar is
            // then repainted with the last offset (fromActivity bypasses the unchanged-offset
            // check), and the paid entry's exposure is logged again.
            if (it == 1 && isResumed) {
                changeParentFragmentToolbarColor(getLastVerticalOffset(), true)
                val payEntranceApp = mViewModel.payEntranceApp.value
                if (payEntranceApp != null) {
                    mLogViewModel.adShowLog(
                        payEntranceApp.position,
                        payEntranceApp.id
                    )
                }
                // The first page is skipped; any other page asks again for its product result
                // after the user returns to this item.
                if (currentPage != 0) {
                    mainActivityViewModel.setProductResultLiveData(spareadIdList[currentPage])
                }
            }
        }

        mViewModel.payEntranceApp.observe(viewLifecycleOwner) {
            if (it != null) {
                // reported once per app session
                if (!Once.beenDone(2, "homeTopAdvertTag")) {
                    mLogViewModel.adShowLog(it.position, it.id)
                    Once.markDone("homeTopAdvertTag")
                }
                val url = it.url
                // An empty url leaves whatever image the view already shows.
                if (url.isNotEmpty()) {
                    Glide.with(requireContext())
                        .load(url)
                        .into(mViewBind.ivHomeSignIn)

                }
            }
        }

        //签到信息
        mViewModel.signInfo.observe(this) {
            val signed = it?.signed
            // Only an explicit 0 opens the not-signed dialog. Any other value, including a null
            // result, falls through to the tomorrow-reward dialog.
            if (signed == 0) {
                NotSignedTodayDialog(false, null).show(
                    requireActivity().supportFragmentManager, "NotSignedTodayDialog"
                )
                return@observe
            }
            TomorrowRewardTipsDialog().show(
                requireActivity().supportFragmentManager, "TomorrowRewardTipsDialog"
            )
        }

        mViewModel.signStatus.observe(this@HomeFragment) {
            it?.let {
                val signed = it.signed
                // Sign status only forwards its signed value; the result returns through signCount
                // below.
                mViewModel.loadSignCount(signed)
            }
        }

        //签到总数
        mViewModel.signCount.observe(this@HomeFragment) { it ->
            mViewBind.signTopEndTag.visibility = View.VISIBLE
            mViewBind.signNoticeBubble.visibility = View.GONE
            mViewBind.signTopEndTag.text = "累计" + it?.total + "次"

            // signState 1 means signed today. The +1 hint is hidden, the signed icon is shown, and
            // the shared MainActivity.isShowCount flag that the logs read is cleared. Any other
            // value keeps the hint and the not-signed icon.
            if (mViewModel.signState.value == 1) {
                mViewBind.signCount.visibility = View.GONE
                MainActivity.isShowCount = false
                mViewBind.signIn.setImageResource(R.mipmap.sign_signed)
            } else {
                mViewBind.signCount.visibility = View.VISIBLE
                MainActivity.isShowCount = true
                mViewBind.signIn.setImageResource(R.mipmap.sign_not_signed)
            }
        }

        EventBusManager.observe(
            this@HomeFragment,
            "sign_plus_event"
        ) { total: Int ->
            mViewBind.signTopEndTag.visibility = View.VISIBLE
            mViewBind.signIn.setImageResource(R.mipmap.sign_sign_in)
            // Shows total minus one with a +1 hint first. For total 5, the label reads 4 with +1,
            // and one second later the timer's finish sets it to 5.
            mViewBind.signTopEndTag.text = "累计" + (total - 1) + "次"
            mViewBind.signCount.text = "+1"
            // The timer is created only on the first event and the field is never cleared. A later
            // event updates the label text but does not run the one-second finish step again.
            if (addCountDownTimer == null) {
                addCountDownTimer = object : CountDownTimer(1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // The timer can finish after the view is gone; this returns before any
                        // binding or fragment-manager access.
                        if (view == null || !isAdded) return
                        mViewBind.signIn.setImageResource(R.mipmap.sign_signed)
                        mViewBind.signNoticeBubble.visibility = View.GONE
                        mViewBind.signTopEndTag.text = "累计" + total + "次"
                        mViewBind.signCount.visibility = View.GONE
                        MainActivity.isShowCount = false
                        // Once the count settles, the tomorrow-reward dialog follows, as it does
                        // in the signInfo path.
                        TomorrowRewardTipsDialog().show(
                            requireActivity().supportFragmentManager,
                            "TomorrowRewardTipsDialog"
                        )
                    }
                }

                addCountDownTimer?.start()
            }


        }

        EventBusManager.observeEvent(this@HomeFragment, "do_next_ad_event") {
            // Both events reload the count with signed set to 1. The count observer then shows the
            // total but picks the icon from signState, not from this argument.
            mViewModel.loadSignCount(1)
        }

        //签到完成事件
        EventBusManager.observeEvent(this@HomeFragment, "sign_success_refresh_event") {
            mViewModel.loadSignCount(1)
        }

        mViewModel.logSignStatus.observe(this@HomeFragment) {
            it?.let {
                // This is a parallel status-and-count chain used only for logging. It does not
                // touch the sign-in views.
                mViewModel.loadLogSignCount(it.signed)
            }
        }

        //签到次数
        mViewModel.logSignCount.observe(this@HomeFragment) { it ->
            if (mViewModel.logSignState.value == 1) {//签到完毕
                mLogViewModel.signEntryShowLog(
                    "云游戏右上角",
                    MainActivity.isShowCount.toString(),
                    "累计${it?.total}次",
                    "已签"
                )
                LogUtils.e(
                    "signEntryShowLog埋点",
                    "signEntryShowLog埋点云游戏右上角${MainActivity.isShowCount}累计${it?.total}次已签"
                )
            } else {
                mLogViewModel.signEntryShowLog(
                    "云游戏右上角",
                    MainActivity.isShowCount.toString(),
                    "累计${it?.total}次",
                    "未签"
                )
                LogUtils.e(
                    "signEntryShowLog埋点",
                    "signEntryShowLog埋点云游戏右上角${MainActivity.isShowCount}累计${it?.total}次未签"
                )
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout binds straight to the activity view model and calls ClickProxy through
        // clickHandler.
        mViewBind.appViewModel = mActivityViewModel
        //点击事件
        mViewBind.clickHandler = ClickProxy()

        // With currentMagicIndicatorMode still 0, this always runs: pageCode 2 is PAGE_CLOUD_PC,
        // which selects pager item 0.
        switchTab(2, true)
        mViewBind.layoutSearch.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(
                    context, GameSearchActivity::class.java
                )
            )
            mLogViewModel.homeEntranceClickLog(4)
        }
        // Styles the game-library entry as the opaque-toolbar colour.
        // changeParentFragmentToolbarColor later switches it between this grey and semi-white.
        mViewBind.viewGameLibrary?.run {
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
            textSize = 16F
            setTextColor(ContextCompat.getColor(context, R.color.color_9e))
            setOnClickListener {
                mLogViewModel.homeEntranceClickLog(1)
                startActivity(Intent(requireContext(), GameTypeActivity::class.java))
            }
        }

        mActivityViewModel.homeShown.set(true)
        requireView().findViewById<ShimmerLayout>(R.id.loading_data_view).startShimmerAnimation()
        // Only the game-detail ad path requests sign status here. Otherwise sign data arrives
        // through lazyLoadData.
        if (App.isShowGameDetailAd) {
            mViewModel.requestSignStatus()
            return
        }


    }

    override fun lazyLoadData() {
        // Recharge-entry channels skip all sign-in loading, because the same icon then opens the
        // paid entry.
        if (ApplicationIdConfig.isRechargeEntryChannel()) return
        //懒加载签到信息
        if (Config.getToken().isEmpty()) {
            //未登录
            val isRegister = SPStaticUtils.getBoolean("is_register", false)
            mViewBind.signNoticeBubble.visibility = View.VISIBLE
            mViewBind.signIn.setImageResource(R.mipmap.sign_sign_in)
            if (isRegister) {
                //已经注册
                mViewBind.signNotice.text = "签到领游戏"
                mLogViewModel.signEntryShowLog(
                    "云游戏右上角",
                    MainActivity.isShowCount.toString(),
                    "签到领游戏",
                    "签到"
                )
            } else {
                //未注册
                mViewBind.signNotice.text = "注册领游戏"
                mLogViewModel.signEntryShowLog(
                    "云游戏右上角",
                    MainActivity.isShowCount.toString(),
                    "注册领游戏",
                    "签到"
                )
            }
            return
        }
        // Logged in, the prompt bubble is hidden and the total is fetched; the signCount observer
        // then draws the entry.
        mViewBind.signNoticeBubble.visibility = View.GONE
        mViewModel.requestSignCount()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            // The toolbar gets a top margin of the status-bar height, so the transparent status
            // bar can sit over content above it.
            titleBarMarginTop(mViewBind.appFragmentToolbar)
            init()
        }
    }

    /**
     * 主要用于在当前页面滑动时改变父 Toolbar 颜色
     * @param pageTop PageTop 主要用于控制滑动监听改变颜色
     * @param verticalOffset Float 改变 Toolbar 颜色透明度
     */
    fun setCurrentFragmentIsEnableScrollChangeParentToolbarColor(
        pageTop: PageTop,
        verticalOffset: Float = 0F
    ) {
        // It acts only when the reporting page is the visible one. Any scrollMode other than 1
        // pins the toolbar opaque; mode 1 follows verticalOffset.
        if (spareadIdList[currentPage] == pageTop.spareadId) {
            if (pageTop.scrollMode != 1) {
                changeParentFragmentToolbarColor(1f)
            } else {
                changeParentFragmentToolbarColor(verticalOffset)
            }
        }
    }

    /**
     * 改变当前页的 Toolbar 状态
     * @param enableScrollChangeParentToolbarColor Boolean 是否启用滚动改变 Toolbar 状态
     * @param spareadId Int 广告位 id
     * @param verticalOffset Float 透明度
     */
    fun setCurrentFragmentIsEnableScrollChangeParentToolbarColor(
        enableScrollChangeParentToolbarColor: Boolean,
        spareadId: Int,
        verticalOffset: Float
    ) {
        // This is the same rule keyed by a plain flag and id. Unlike changeToolbarColorForPage, it
        // indexes the list directly and does not force a repaint.
        if (spareadIdList[currentPage] == spareadId) {
            if (enableScrollChangeParentToolbarColor) {
                changeParentFragmentToolbarColor(verticalOffset)
            } else {
                changeParentFragmentToolbarColor(1f)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.viewPagerHome.removeOnPageChangeListener(onPageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // currentPageIndex 2 means the toolbar was last drawn opaque, so the status bar is
        // restored to light mode with dark icons. Index 1 means transparent, which uses dark mode.
        if (currentPageIndex == 2) {
            BarUtils.setStatusBarLightMode(requireActivity(), true)
        } else {
            BarUtils.setStatusBarLightMode(requireActivity(), false)
        }
    }

    /**
     * -1 lies outside the 0-to-1 range used for offsets, so the first real offset always differs
     * and gets drawn.
     */
    private var lastVerticalOffset: Float = -1f
    /**
     * This is 2 when the last offset was above 0.5 and 1 otherwise. It starts at 2, matching the
     * grey text that initView sets.
     */
    var currentPageIndex = 2

    private fun getLastVerticalOffset(): Float = lastVerticalOffset

    /**
     * The page [spareadId] came into view: the toolbar follows its scroll ([alpha]) when the page
     * lets scrolling colour it, and is opaque otherwise.
     */
    fun changeToolbarColorForPage(isEnableScrollChange: Boolean, spareadId: Int, alpha: Float) {
        // getOrNull returns early when currentPage is past the end of the list, for example before
        // any tabs exist.
        if (spareadIdList.getOrNull(currentPage) != spareadId) return
        changeParentFragmentToolbarColor(if (isEnableScrollChange) alpha else 1f, true)
    }

    fun changeParentFragmentToolbarColor(
        verticalOffset: Float, fromActivity: Boolean = false
    ) {
        // An unchanged offset is skipped to avoid repainting on every scroll callback.
        // fromActivity forces the repaint anyway, for example after returning to this tab.
        if (lastVerticalOffset != verticalOffset || fromActivity) {
            lastVerticalOffset = verticalOffset
            val endColor = "#FFFFFFFF"
            val argbEvaluator = ArgbEvaluator()
            // The offset is the blend fraction: 0 gives fully transparent black and 1 gives opaque
            // white. The same colour is applied to the toolbar and the status bar.
            var currentColor = argbEvaluator.evaluate(
                lastVerticalOffset, Color.parseColor("#00000000"), Color.parseColor(endColor)
            ) as Int
            mViewBind.appFragmentToolbar.setBackgroundColor(currentColor)
            ImmersionBar.with(this).apply {
                statusBarColorInt(currentColor)
                init()
            }
            // 0.5 is where text switches. Above it, the indicator and the library label turn dark
            // grey and the status bar turns light. At 0.5 or below, they turn semi-white and the
            // status bar turns dark. currentPageIndex makes each switch run once per crossing.
            if (lastVerticalOffset > 0.5) {
                if (currentPageIndex == 1) {
                    currentPageIndex = 2
                    mViewBind.magicIndicatorCloudGame.navigator.notifyDataSetChanged()
                    mViewBind.viewGameLibrary?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_9e
                        )
                    )
                }
                if (!BarUtils.isStatusBarLightMode(requireActivity())) {
                    BarUtils.setStatusBarLightMode(requireActivity(), true)
                }

            } else {
                if (currentPageIndex == 2) {
                    currentPageIndex = 1
                    mViewBind.magicIndicatorCloudGame.navigator?.notifyDataSetChanged()
                    mViewBind.viewGameLibrary.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_60_white
                        )
                    )
                }
                if (BarUtils.isStatusBarLightMode(requireActivity())) {
                    BarUtils.setStatusBarLightMode(requireActivity(), false)
                }
            }
            // The search box uses the same fraction, blending from translucent black to near-white
            // with a 15dp rounded rectangle. Its text blends from near-white to grey, so it stays
            // readable on both ends.
            currentColor = argbEvaluator.evaluate(
                lastVerticalOffset, Color.parseColor("#80000000"), Color.parseColor("#FFF8F8F8")
            ) as Int

            mViewBind.layoutSearch.background = GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = dpToPxFloat(15)
                setColor(currentColor)
            }
            val searchTextColor = argbEvaluator.evaluate(
                lastVerticalOffset, Color.parseColor("#FAFAFA"), Color.parseColor("#FF878787")
            ) as Int

            mViewBind.editSearch.setTextColor(searchTextColor)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    inner class ClickProxy {
        fun toSignIn() {
            // The source is recorded before any branch, so every path that follows sees this entry
            // as the origin.
            mActivityViewModel.signEntranceSource.value = "右上角签到图标"
            mViewBind.firstChargeBubble.visibility = View.GONE
            if (Config.getToken().isNotEmpty()) {
                // On recharge-entry channels the icon opens the paid entry instead of sign-in. The
                // click is tracked, then routed by payKind: 1 opens the banner web page, 6 goes to
                // recharge, 2 and 3 open the pay dialog, and other kinds do nothing. With no entry
                // loaded, nothing happens.
                if (ApplicationIdConfig.isRechargeEntryChannel()) {
                    val item = mViewModel.payEntranceApp.value
                    item?.let {
                        mLogViewModel.trackSpAppStatusEvent(
                            event = "ad_click",
                            actionType = 0,
                            eventProperties = mapOf(
                                "position_id" to it.position,
                                "ad_id" to it.id,
                                "payKind" to it.payKind,
                                "payUrl" to it.payUrl
                            )
                        )
                        when (it.payKind) {
                            1 -> {
                                BannerWebViewActivity.start(requireContext(), it)
                            }
                            6 -> {
                                jumpToRecharge()
                            }
                            2, 3 -> {
                                showPayDialogByProduct(it)
                            }
                            else -> {
                            }
                        }

                    }
                } else {
                    // The sign check starts first, and the click is then logged with the current
                    // signed state and total.
                    mViewModel.checkSignIn()
                    //记录签到埋点
                    if (mViewModel.signState.value == 1) {
                        mLogViewModel.signEntryClickLog(
                            "云游戏右上角",
                            MainActivity.isShowCount.toString(),
                            "累计${mViewModel.signTotal.value}次",
                            "已签"
                        )
                    } else {
                        mLogViewModel.signEntryClickLog(
                            "云游戏右上角",
                            MainActivity.isShowCount.toString(),
                            "累计${mViewModel.signTotal.value}次",
                            "未签"
                        )
                    }
                }

            } else {
                (activity as MainActivity).showRedEnvelopeFloatView(true)
            }
        }
    }


    /**
     * A fresh navigator is built for each tab list, so stale tabs are dropped. The adapter
     * receives this fragment as well as the list.
     */
    private fun initMagicIndicator(spareadList: List<SpareadData.Sparead>) {
        mViewBind.magicIndicatorCloudGame.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = MagicIndicatorAdapter(spareadList, this)
        mViewBind.magicIndicatorCloudGame.navigator = commonNavigator
        mViewBind.viewPagerHome.addOnPageChangeListener(onPageChangeListener)
    }

    private fun initViewPager(spareads: List<SpareadData.Sparead>) {
        // The list is cleared before refilling, so ids always match the new adapter's page order.
        spareadIdList.clear()
        spareadIdList.addAll(spareads.map { it.id })
        mViewBind.viewPagerHome.adapter = HomeViewPagerAdapter(spareads, this, childFragmentManager)
        mViewBind.viewPagerHome.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // This second listener only tells the exposure tracker which tab id is now
                // visible.
                ExposureHelper.getInstance().setCurrentSparead(spareadIdList[position])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

        })
    }


    /**
     * Holds the one-shot timer for the +1 sign-in effect. It stays non-null after its first use.
     */
    private var addCountDownTimer: CountDownTimer? = null


    /**
     * 显示充值弹窗
     * @param payEntranceAppBean PayEntranceAppBean
     */
    /** payKind 6: the recharge page, as the user centre opens it for that kind (a login first). */
    fun jumpToRecharge() {
        // Without a token, a login is shown when the host is a BaseActivity and the recharge page
        // is not opened. With a token, the recharge page opens directly.
        if (Config.getToken().isEmpty()) {
            (activity as? com.dravovel.mobileirdc.app.base.BaseActivity<*, *>)?.showLogin()
            return
        }
        startActivity(Intent(requireContext(), com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity::class.java))
    }

    private fun showPayDialogByProduct(payEntranceAppBean: PayEntranceAppBean) {
        PayWebBottomDialog.factory.showPayDialog(requireContext(), payEntranceAppBean, null)
    }

    /**
     * 切换 tab
     * @param pageCode Int
     */
    private fun switchTab(pageCode: Int, isDefault: Boolean = false) {
        // Repeating the current code does nothing. A code that matches neither constant leaves the
        // pager where it is but is still recorded as the current mode.
        if (pageCode != currentMagicIndicatorMode) {
            when (pageCode) {
                PAGE_CLOUD_GAME -> {
                    mViewBind.viewPagerHome.setCurrentItem(1, false)
                }

                PAGE_CLOUD_PC -> {
                    mViewBind.viewPagerHome.setCurrentItem(0, false)
                }
            }
            currentMagicIndicatorMode = pageCode
        }
    }

    companion object {
        /**
         * These are the pageCodes that switchTab accepts: cloud game selects pager item 1 and
         * cloud PC selects item 0.
         */
        const val PAGE_CLOUD_GAME = 1
        const val PAGE_CLOUD_PC = 2

    }
}
