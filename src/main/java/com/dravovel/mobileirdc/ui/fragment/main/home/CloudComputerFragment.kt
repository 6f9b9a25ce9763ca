/*
 * Drives the cloud-computer tab of the home screen: it loads machines (partitions), their room
 * lists and banners, lets the user pick a server, and starts, resumes or ends a remote session on
 * it. A tap on the connect or reconnect button passes gates on login, the VIP and anti-addiction
 * switches, identity, age and adverts before it reaches startQueue or mobileConnect. The view
 * model answers through LiveData observed in createObserver, and the fragment finishes by saving a
 * connection config and opening the web-socket. The shared state is appViewModel.serverList with
 * appViewModel.selectedServerIndex, plus machineDataBean, which the pager's onPageSelected must
 * set before any click handler reads it. Two app-wide LiveData are observed forever and are
 * removed in onDestroy.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.AgeUtils
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentCloudComputerBinding
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.mvvm.util.DensityUtils
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.adapter.BannerImageAdapter
import com.dravovel.mobileirdc.ui.adapter.SelectedPartitionAdapter
import com.dravovel.mobileirdc.ui.dialog.AntiAddictionDialog
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.CloudGameReconnectDialog1
import com.dravovel.mobileirdc.ui.dialog.GameAreaDialog
import com.dravovel.mobileirdc.ui.dialog.PingComparator
import com.dravovel.mobileirdc.ui.dialog.PlayAdvertRewardDialog
import com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog
import com.dravovel.mobileirdc.ui.dialog.VipNotOpenedDialog
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils
import com.dravovel.mobileirdc.ui.dialog.common.PlayAdvertDialog
import com.dravovel.mobileirdc.ui.view.HomeBannerLinesIndicator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import java.util.HashMap
import kotlin.math.roundToInt

/**
 * 首页 - 云电脑
 */
@SensorsDataFragmentTitle(title = "首页云电脑")
class CloudComputerFragment : BaseFragment<CloudPcViewModel, FragmentCloudComputerBinding>(),
    SelectedPartitionAdapter.SelectedPartitionClickListener {
    /**
     * Shared with the host activity; it brings purchase events in and carries partition-selection
     * notices out.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private lateinit var selectedPartitionAdapter: SelectedPartitionAdapter
    private lateinit var ttAdNative: TTAdNative

    private var ttAdIsShow = false
    /**
     * Index of the pager page last selected; onPageSelected replaces the -1 start value, and
     * notifyCurrentItemChanged passes this value to the adapter.
     */
    private var selectedPartitionPosition: Int? = -1//当前选中的机房

    /**
     * Counts advertRewardData emissions. onAdvertRewardChanged does nothing on the first one
     * (value 0) and increments afterwards, so only later emissions can open the reward dialog or
     * start the queue.
     */
    private var showAdvertDialog = 0
    /**
     * Popup cached by serviceIntroduction; gameAreaMachine holds the machine it was built for.
     */
    private var gameAreaDialog: BasePopupView? = null
    private var gameAreaMachine: MachineDataBean? = null
    /**
     * The current machine, assigned in onPageSelected. Click handlers, reports and
     * saveCurrentConnectConfig all read it, so it must be assigned before any of them runs.
     */
    private lateinit var machineDataBean: MachineDataBean

    /**
     * Held in a field so that onDestroy can remove this same instance; it is registered with
     * observeForever, which has no owner to remove it automatically.
     */
    private val currentControlConnectStateObserver = Observer<Boolean> { state ->
        onControlConnectStateChanged(state)
    }

    /**
     * Enables or disables the connect button from isConnecting; it is also registered forever and
     * removed in onDestroy.
     */
    private val refreshCurrentRemoteStateObserver = Observer<Boolean> { state ->
        onConnectButtonStateChanged(state)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // The advert reward, user info, anti-addiction and auth-dismiss results use the fragment
        // as owner, so they follow the fragment's lifecycle; the observers after them use
        // viewLifecycleOwner and stop with the view.
        appViewModel.advertRewardData.observe(this) { data ->
            onAdvertRewardChanged(data)
        }
        // Emits after requestUserInfo, which the connect and reconnect clicks call; the handler
        // then chooses between the identity checks and entering the computer.
        viewModel.userInfoResult.observe(this) { data ->
            onUserInfoChanged(data)
        }

        viewModel.antiAddictionResult.observe(this) { state ->
            onAntiAddictionChanged(state)
        }
        appViewModel.authDialogDismiss.observe(this) { state ->
            onAuthDialogDismissed(state)
        }
        viewModel.bannerList.observe(viewLifecycleOwner) { data ->
            onBannerListChanged(data)
        }
        // Fires after requestMachineList; the handler fills the server list from the first machine
        // and builds the partition pager.
        viewModel.machinesLoaded.observe(viewLifecycleOwner) { state ->
            onMachinesLoaded(state)
        }
        viewModel.roomList.observe(viewLifecycleOwner) { data ->
            onRoomListLoaded(data)
        }
        // A true value means the room list is ready, so a default or reconnectable server can be
        // chosen.
        viewModel.reconnectChecked
            .observe(
                viewLifecycleOwner
            ) { state ->
                onReconnectListUpdated(state)
            }
        viewModel.logoutResult.observe(viewLifecycleOwner) { data ->
            onLogoutResult(data)
        }
        viewModel.reconnectServer.observe(viewLifecycleOwner) { data ->
            onReconnectStateChanged(data)
        }
        // The queue-cancel and reconnect-queue events carry maps from a server to its game or
        // reconnect state; only the first entry of each map gets a dialog.
        viewModel.queueCancelEvent.observe(viewLifecycleOwner) { map ->
            onQueueCancelEntry(map)
        }
        // Answer to the connectServer call made in mobileConnect; a non-null server starts the
        // socket connection.
        viewModel.connectServerResult.observe(viewLifecycleOwner) { bean ->
            onConnectServerReady(bean)
        }

        //点击重连遇到队列显示排队弹窗
        viewModel.reconnectQueueEvent
            .observe(
                viewLifecycleOwner
            ) { map ->
                onReconnectStateEntry(map)
            }
        //获取云机服务器
        viewModel.cloudServerResult.observe(viewLifecycleOwner) { data ->
            onServerFetched(data)

        }
        // Clears the reconnect flag of the matching server and selects it.
        viewModel.mobileReconnectResult.observe(viewLifecycleOwner) { data ->
            clearReconnectFlag(data)
        }
        // Result of dispatching a machine; a null value counts as failure.
        viewModel.dispatchResult.observe(viewLifecycleOwner) { data ->
            onDispatchResult(data)
        }
        viewModel.enterComputerEvent.observe(viewLifecycleOwner) { data ->
            onEnterComputerState(data)
        }
        // These two stay active even after the view is gone, until onDestroy removes them.
        // currentControlConnectState refreshes the control state of the selected server, and
        // isConnecting toggles the button.
        appViewModel.currentControlConnectState.observeForever(currentControlConnectStateObserver)
        appViewModel.isConnecting.observeForever(refreshCurrentRemoteStateObserver)
        appViewModel.teenagersStateRefresh.observe(viewLifecycleOwner) { state ->
            onTeenagersStateChanged(state)
        }
        appViewModel.teenagersMode.observe(viewLifecycleOwner) { state ->
            onTeenagersModeChanged(state)
        }
        // The button starts enabled; inSpeed, afterSpeed and the isConnecting observer toggle it
        // afterwards.
        binding.btnConnectText.isEnabled = true
        // A purchase event value of 10 removes the cached product's entry from the banner; other
        // values are ignored.
        mainActivityViewModel.purchaseEvent.observe(viewLifecycleOwner) { emptyTip ->
            removeProductBanner(emptyTip)
        }
    }

    /**
     * Counterpart of inSpeed. While a connection runs, the isConnecting observer re-enables the
     * button later, once the flag turns false.
     */
    override fun afterSpeed() {
        //防止重复点击,连接中不恢复按钮
        if (appViewModel.isConnecting.value != true) {
            binding.btnConnectText.isEnabled = true
        }
    }

    override fun initData() {
        // The ad native instance comes from the shared ad manager holder; the banner is set up
        // once here with an empty adapter.
        ttAdNative = AdManagerHolder.get().createAdNative(context)
        initBannerView()
    }

    /**
     * Bound to the layout through binding.clickHandler in initView; as an inner class, its
     * handlers read the fragment's machineDataBean and the shared server list.
     */
    inner class ClickEvent {
        //立即连接按钮
        fun connect() {
            // An empty token means the user is not logged in, so only the login prompt is raised
            // and nothing is tracked.
            if (Config.getToken().isEmpty()) {
                appViewModel.showLoginEvent.value = true
            } else {
                // The entry and source codes are stored on the shared view model before tracking,
                // where later reports can read them.
                appViewModel.clickEntrance.value = 3
                val hashMap = HashMap<String, Any>()
                hashMap["element"] = "立即连接"
                hashMap["source"] = "3"
                appViewModel.playSource.value = 3

                logViewModel.track(
                    "playgame_click",
                    hashMap
                )
                // The report needs a selected server; -1 means none is selected, and then the
                // report is skipped.
                if (appViewModel.selectedServerIndex.get() != -1) {
                    logViewModel.reportClickEvent(
                        1,
                        machineDataBean,
                        appViewModel.serverList[appViewModel.selectedServerIndex.get()!!]
                    )
                }
                val vip = appViewModel.startGameSwitch.value
                val levelState = appViewModel.antiAddictionSwitch.value
                val rentRemainTime = appViewModel.rentRemainTime.value
                // Taken together, the clauses pass only when the start-game switch is not 2, the
                // anti-addiction switch is not 1, the pair is not (1, 4), and a remaining rent
                // time exists. In that case user info is fetched and onUserInfoChanged decides how
                // to go on; otherwise reconnectComputer runs at once. Example: switches (0, 3)
                // with a rent time set fetch user info, while switches (1, 4) go straight to
                // reconnectComputer.
                if (vip != 2 && (vip != 1 || (levelState == null || levelState != 1)) && (levelState == null || levelState != 1) && (vip != 1 || levelState == null || levelState != 4) && rentRemainTime != null) {
                    showLoading("加载中...")
                    viewModel.requestUserInfo()
                } else {
                    reconnectComputer()
                }
            }
        }

        /**
         * Reports the logout click when a server is selected, then asks the view model to end the
         * session on that server's host; the result arrives in onLogoutResult.
         */
        fun connectLogout() {
            if (appViewModel.selectedServerIndex.get() != -1) {
                logViewModel.reportClickEvent(
                    3,
                    machineDataBean,
                    appViewModel.serverList[appViewModel.selectedServerIndex.get()!!]
                )
            }
            val app_link_ip = appViewModel.serverList[appViewModel.selectedServerIndex.get()!!].app_link_ip
            // app_link_ip is split on colons and only the first piece is sent, so a value in
            // host:port form yields just the host.
            val splitString = app_link_ip.split(":")
            val ip = splitString[0]
            viewModel.logoutConnect(ip)
        }

        /**
         * Sets its own entry and source codes, then applies the same gate as connect. When the
         * gate passes, user info is fetched first; otherwise connectSelectedServer resumes the
         * session on the selected server directly.
         */
        fun reconnect() {
            appViewModel.clickEntrance.value = 7
            appViewModel.playSource.value = 5
            if (appViewModel.selectedServerIndex.get() != -1) {
                logViewModel.reportClickEvent(
                    2,
                    machineDataBean,
                    appViewModel.serverList[appViewModel.selectedServerIndex.get()!!]
                )
            }
            val vip = appViewModel.startGameSwitch.value
            val levelState = appViewModel.antiAddictionSwitch.value
            val rentRemainTime = appViewModel.rentRemainTime.value
            if (vip != 2 && (vip != 1 || (levelState == null || levelState != 1)) && (levelState == null || levelState != 1) && (vip != 1 || levelState == null || levelState != 4) && rentRemainTime != null) {
                showLoading("加载中...")
                viewModel.requestUserInfo()
            } else {
                connectSelectedServer()
            }
        }

        //机房信息
        fun serviceIntroduction() {
            // The popup is reused while the machine stays the same. It is built again when the
            // current machine changes.
            if (gameAreaDialog == null || gameAreaMachine !== machineDataBean) {
                gameAreaMachine = machineDataBean
                // The machine check uses reference identity, so a new bean with equal content
                // still builds a new popup. Neither a back press nor an outside touch closes this
                // popup.
                gameAreaDialog = XPopup.Builder(requireContext())
                    .popupAnimation(
                        PopupAnimation.NoAnimation
                    )
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(object : SimpleCallback() {})
                    .asCustom(GameAreaDialog(requireContext(), machineDataBean))
            }
            // Shows the cached popup when the check above did not require a rebuild.
            gameAreaDialog?.show()
        }


    }

    override fun initImmersionBar() {
        //初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun immersionBarEnabled(): Boolean = true
    /**
     * Issues three requests without waiting for any of them; each answer arrives through its own
     * observer (machinesLoaded, bannerList and the shared user data).
     */
    override fun lazyLoadData() {
        viewModel.requestMachineList()
        viewModel.requestBannerList()
        appViewModel.requestUserData(1)
    }

    override fun initView(bundle: Bundle?) {
        // Binds the click handler object that the layout calls into; each view creation gets a new
        // ClickEvent.
        binding.clickHandler = ClickEvent()
    }

    override fun layoutId(): Int = R.layout.fragment_cloud_computer

    /**
     * Starts with an empty adapter so the banner can be configured before data arrives;
     * onBannerListChanged sets the list later, and the lifecycle observer ties the banner to this
     * fragment's lifecycle.
     */
    private fun initBannerView() {
        //初始化Banner
        binding.banner.setIndicator(CircleIndicator(context))
        binding.banner.setAdapter(BannerImageAdapter(arrayListOf(), requireContext()))
        binding.banner.addBannerLifecycleObserver(this)
        // Auto-loop moves to the next item every 3000 ms.
        binding.banner.setLoopTime(3000)
        binding.banner.isAutoLoop(true)
        //设置指示器和间距
        binding.banner.setIndicator(HomeBannerLinesIndicator(requireContext()))
        // The margins are left, top, right and bottom: 20 dp from the right and 235.5 dp from the
        // bottom. The bottom value is converted by DensityUtils and rounded to whole pixels.
        binding.banner.setIndicatorMargins(
            IndicatorConfig.Margins(
                0,
                0,
                ConvertUtils.dp2px(20f),
                DensityUtils.DensityHelper.dp2px(
                    requireContext(),
                    235.5f
                ).roundToInt()
            )
        )
        // Indicator items are 3 dp apart and 3 dp high, and 7 dp wide in both the normal and the
        // selected state.
        binding.banner.setIndicatorSpace(ConvertUtils.dp2px(3f))
        binding.banner.setIndicatorHeight(ConvertUtils.dp2px(3f))
        binding.banner.setIndicatorWidth(ConvertUtils.dp2px(7f), ConvertUtils.dp2px(7f))
        binding.banner.setIndicatorNormalColorRes(R.color.color_40_white)
        binding.banner.setIndicatorSelectedColorRes(R.color.color_f9bf4a)
        binding.banner.setIndicatorGravity(2)
        // Only BannerData items are forwarded, and only when the host is MainActivity; in every
        // other case the click does nothing.
        binding.banner.setOnBannerListener { data, position ->
            if (data is BannerData) {
                (activity as? MainActivity)?.clickBanner(data)
            }
        }
        // Integer codes posted under this event-bus key are routed to onShareEventLogged for
        // reporting.
        EventBusManager.observe<Int>(
            this,
            "play_cloudpc_advert_sec"
        ) { eventData ->
            onShareEventLogged(eventData)
        }
    }

    /**
     * Maps five codes to advert reports that differ in two arguments: 1001 and 1003 send "200"
     * with "2", 1002 sends "100" with "2", 1004 sends "200" with "1", and 1005 sends "100" with
     * "1". Code 1001 also refreshes user data first. Each report serializes the current machine
     * and the selected server, so a selection must exist; any other code is ignored.
     */
    private fun onShareEventLogged(eventData: Int) {
        when (eventData) {
            1001 -> {
                appViewModel.requestUserData(1)
                logViewModel.reportAdvertEvent(
                    "200", "100001", "1",
                    "2", "2", true, GsonUtils.toJson(machineDataBean),
                    GsonUtils.toJson(appViewModel.serverList[appViewModel.selectedServerIndex.get()!!])
                )
            }

            1002 -> {
                logViewModel.reportAdvertEvent(
                    "100", "100001", "1",
                    "2", "2", true, GsonUtils.toJson(machineDataBean),
                    GsonUtils.toJson(appViewModel.serverList[appViewModel.selectedServerIndex.get()!!])
                )
            }

            1003 -> {
                logViewModel.reportAdvertEvent(
                    "200", "100001", "1",
                    "2", "2", true, GsonUtils.toJson(machineDataBean),
                    GsonUtils.toJson(appViewModel.serverList[appViewModel.selectedServerIndex.get()!!])
                )
            }

            1004 -> {
                logViewModel.reportAdvertEvent(
                    "200", "100001", "1",
                    "2", "1", true, GsonUtils.toJson(machineDataBean),
                    GsonUtils.toJson(appViewModel.serverList[appViewModel.selectedServerIndex.get()!!])
                )
            }

            1005 -> {
                logViewModel.reportAdvertEvent(
                    "100", "100001", "1",
                    "2", "1", true, GsonUtils.toJson(machineDataBean),
                    GsonUtils.toJson(appViewModel.serverList[appViewModel.selectedServerIndex.get()!!])
                )
            }
        }
    }

    /**
     * Builds the pager of machines. Selecting a page makes that machine current: its rooms replace
     * the shared server list, the adapter's selected server is cleared, the reconnect view is
     * hidden and a fresh room list is requested, whose answer arrives later in onRoomListLoaded.
     */
    private fun setupPartitionPager() {
        selectedPartitionAdapter = SelectedPartitionAdapter(requireActivity(), this)
        binding.selectedPartitionBannerView.setLifecycleRegistry(lifecycle)
        binding.selectedPartitionBannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The list is cleared and refilled in place with this machine's rooms from the
                // machine list already loaded; the view model's fresh room list replaces them
                // again later.
                appViewModel.serverList.clear()
                appViewModel.serverList.addAll(viewModel.machines[position].roomList)

                // Stored before the posted notify runs, because notifyCurrentItemChanged reads
                // this value when the message is handled.
                selectedPartitionPosition = position
                selectedPartitionAdapter.setSelectedServer(null, -1)
                // Posting defers the adapter update to the view's message queue, so it runs after
                // the current page callback returns.
                requireView().post { notifyCurrentItemChangedLater() }
                machineDataBean = viewModel.machines[position]
                logViewModel.reportMachineSelected(machineDataBean.name)
                // The view model's server state is cleared and the connect button shown again, so
                // the previous machine's reconnect status does not carry over.
                viewModel.clearServerState()
                refreshMobileReconnectState(false)
                viewModel.requestRoomList(machineDataBean.configId)
                setServerConfigInfo(machineDataBean.configInfo)
                binding.tvServerDes.text = machineDataBean.name
            }
        })
        // With more than one machine, the pager gets a 5 dp page margin and reveal widths of 0 and
        // 15 dp, the tab row is shown and create() builds it. With one machine, a fixed label and
        // a left spacer replace the tab row, and create() is not called.
        if (viewModel.machines.size > 1) {
            binding.tvServerConst.isVisible = false
            binding.spaceOnLeftOther.isVisible = false
            binding.recyclerViewTabLayout.isVisible = true
            binding.selectedPartitionBannerView.setPageMargin(resources.getDimensionPixelOffset(R.dimen.dp_5))
            binding.selectedPartitionBannerView.setRevealWidth(0, resources.getDimensionPixelOffset(R.dimen.dp_15))
            binding.selectedPartitionBannerView.create()
        } else {
            binding.tvServerConst.isVisible = true
            binding.spaceOnLeftOther.isVisible = true
            binding.recyclerViewTabLayout.isVisible = false
        }
        // The adapter, the hidden indicator, no auto-play and no looping apply in both branches;
        // refreshData then hands over the machine list.
        binding.selectedPartitionBannerView.setAdapter(selectedPartitionAdapter)
        binding.selectedPartitionBannerView.setIndicatorVisibility(View.GONE)
        binding.selectedPartitionBannerView.setAutoPlay(false)
        binding.selectedPartitionBannerView.setCanLoop(false)
        binding.selectedPartitionBannerView.refreshData(viewModel.machines)
    }

    /**
     * Opens the server picker. The chosen server becomes the adapter's selection, marked with 0
     * only when it is first in the shared list and the picker reports it as the first item. Its
     * reconnect flag then switches between the connect button and the reconnect view.
     */
    override fun onSelectedPartitionClick() {
        //切换机房
        SwitchServerDialog(object : SwitchServerDialog.SelectServerListener {
            override fun selectServer(serverListBean: ServerListBean, isFirstItem: Boolean) {
                // indexOf compares with equals and returns -1 when the bean is absent; that case
                // falls into the -1 branch.
                val index = appViewModel.serverList.indexOf(serverListBean)
                if (index == 0) {
                    if (isFirstItem) {
                        selectedPartitionAdapter.setSelectedServer(serverListBean, 0)
                    } else {
                        selectedPartitionAdapter.setSelectedServer(serverListBean, -1)
                    }
                } else {
                    selectedPartitionAdapter.setSelectedServer(serverListBean, -1)
                }
                requireView().post { notifyCurrentItemChangedLater() }
                refreshMobileReconnectState(serverListBean.isReconnect)
            }
        }).show(requireActivity().supportFragmentManager, "SwitchServerDialog")
        // Posted as soon as the picker opens, before any server is chosen.
        mainActivityViewModel.partitionSelected.postValue(true)
    }

    /**
     * 启动队列
     */
    fun startQueue() {
        // Marks a queue as started app-wide and clears the current game; mobileConnect sets the
        // same two values. The selected index must be non-null and inside the shared list, and the
        // queue event is set to GET_CONNECT_CONFIG before the request is made.
        com.dravovel.mobileirdc.app.base.App.setQueueStart(true)
        com.dravovel.mobileirdc.app.base.App.setCurrentGame(null)
        val serverListBean = appViewModel.serverList[appViewModel.selectedServerIndex.get()!!]
        appViewModel.setQueueEvent(QueueEventConfig.GET_CONNECT_CONFIG)
        viewModel.requestQueue(machineDataBean, serverListBean)

    }

    /**
     * Disables the button when this step begins; afterSpeed is its counterpart.
     */
    override fun inSpeed() {
        //防止重复点击
        binding.btnConnectText.isEnabled = false
    }

    /**
     * Runs the advert gate only when no connection is in progress and a server is selected. A true
     * result means no advert flow took over, so the queue starts here; a false result leaves
     * startQueue to the advert dialogs.
     */
    private fun connectComputer() {
        val position = appViewModel.selectedServerIndex.get()
        if (appViewModel.isConnecting.value == true) {
            ToastUtils.showShort(R.string.currently_connecting)
        } else if (position != -1) {
            val result = showAdvertBeforeStartGamePop()
            if (result) {
                startQueue()
            }
        } else {
            ToastUtils.showShort("请先选择一个分区进行连接")
        }
    }

    /**
     * Shows the VIP prompt, passing 11. Confirm and continue both call connectComputer, which does
     * not repeat the canPlay check, and tracked events are tagged with currentPage set to
     * CloudComputer.
     */
    private fun showVipDialog() {
        VipNotOpenedDialog.show(
            requireContext(), 11, logViewModel, appViewModel,
            this, object : AdvertCommonUtils.AdvertDialogActions() {
                override fun onClose() {
                    super.onClose()
                    VipNotOpenedDialog.dismiss()
                }

                override fun onConfirm() {
                    connectComputer()
                }

                override fun onTrackEvent(act: String, playMoudle: Int, map: HashMap<String, Any>) {
                    map["currentPage"] = "CloudComputer"
                    logViewModel.reportVipDialogEvent(act, playMoudle, map)
                }

                override fun onContinue() {
                    connectComputer()
                }
            }
        )
    }


    /**
     * Used by the connect click and by enterComputer. While a connection is in progress it only
     * shows a toast, and only for a logged-in user. Otherwise users that ConditionCommon.canPlay
     * accepts go on to connectComputer, and all others see the VIP dialog.
     */
    private fun reconnectComputer() {
        if (appViewModel.isConnecting.value == true) {
            if (Config.getToken().isNotEmpty()) {
                ToastUtils.showShort("当前正在连接中...")
            }
        } else {
            val userInfoData = appViewModel.userInfo.value
            if (ConditionCommon.canPlay(userInfoData)) {
                connectComputer()
            } else {
                //开通vip
                showVipDialog()
            }
        }
        // Runs after either branch, so the reconnect report with code 4 is sent whenever a server
        // is selected, even when the tap was refused.
        if (appViewModel.selectedServerIndex.get() != -1) {
            logViewModel.reportReconnectEvent(
                4,
                machineDataBean,
                appViewModel.serverList[appViewModel.selectedServerIndex.get()!!]
            )
        }
    }

    /**
     * Resumes on the selected server without the advert or VIP gates: it reports code 6, then
     * mobileConnect calls connectServer. When no server is selected, nothing happens.
     */
    private fun connectSelectedServer() {
        val position = appViewModel.selectedServerIndex.get()
        if (position != -1) {
            val serverListBean = appViewModel.serverList[position!!]
            logViewModel.reportSelectServerEvent(6, machineDataBean, serverListBean)
            mobileConnect(serverListBean)
        }
    }

    //开始游戏弹出广告弹窗 播放完隐藏
    private fun showAdvertBeforeStartGamePop(): Boolean {
        // Returns true when the caller should start the queue itself, and false when an advert
        // path owns what follows. The advert path needs adverts enabled, no stored user or a
        // freeTime of 0, an advert ready, reward data present, today_count below 5, and App not
        // advert-free. Example: today_count 4 with all the rest met returns false; today_count 5
        // returns true.
        val entity = AppDatabase.getInstance().userInfoDao().getUserInfo()
        var state = true
        if (appViewModel.isAdvertEnabled() && (entity == null || entity.freeTime == 0L)) {
            if (appViewModel.isAdvertReady() && appViewModel.advertRewardData.value != null) {
                //今天广告次数没超过5次
                val advertRewardBean = appViewModel.advertRewardData.value
                if (advertRewardBean?.today_count!! < 5 && !com.dravovel.mobileirdc.app.base.App.isAdvertFree()) {
                    // When the advert dialog is already showing, nothing new is shown, but false
                    // is still returned, so no second queue starts.
                    if (!PlayAdvertDialog.isShow()) {
                        val hostPageInfo = appViewModel.payEntranceApp.value
                        // Without host page info the dialog is skipped and the queue starts right
                        // here; false is still returned, so the caller does not start it again.
                        if (hostPageInfo != null) {
                            logViewModel.reportAdvertEvent(
                                "100", "100001", "1",
                                "1", ""
                            )
                            PlayAdvertDialog.show(
                                requireContext(),
                                hostPageInfo,
                                object : PlayAdvertDialog.OnClickListener {
                                    // Cancel plays the start-game advert through MainActivity
                                    // instead of queueing; click skips the advert and starts the
                                    // queue.
                                    override fun onCancel(which: Int) {
                                        (activity as? MainActivity)?.palyAdvert(
                                            AdManagerHolder.PLAY_GAME_ADVERT_ID,
                                            1
                                        )
                                        logViewModel.reportAdvertEvent(
                                            "200", "100001", "1",
                                            "1", "1"
                                        )
                                    }

                                    override fun onClick(which: Int) {
                                        logViewModel.reportAdvertEvent(
                                            "200", "100001", "1",
                                            "1", "2"
                                        )
                                        startQueue()
                                    }

                                }
                            )
                        } else {
                            startQueue()
                        }
                    }
                    //播放广告
                    state = false
                }
            }
        }
        return state
    }

    /**
     * Switches between the connect button and the reconnect view, and mirrors the choice in
     * connectButtonVisible, which enterComputer reads: true leads to reconnectComputer, false to
     * connectSelectedServer.
     */
    private fun refreshMobileReconnectState(reconnectvalue: Boolean) {
        //如果已经在连接中就不需要再处理重连
        if (appViewModel.isConnecting.value == true) return
        if (reconnectvalue) {
            viewModel.connectButtonVisible.value = false
            binding.reconnectState.isVisible = true
            binding.btnConnectText.isVisible = false
        } else {
            viewModel.connectButtonVisible.value = true
            binding.reconnectState.isVisible = false
            binding.btnConnectText.isVisible = true
        }
    }

    /**
     * Refreshes the pager page of the current machine and needs onPageSelected to have stored a
     * position. The Later, Deferred and C variants only wrap this call for the posted runnables.
     */
    private fun notifyCurrentItemChanged() {
        selectedPartitionAdapter.notifyItemChanged(selectedPartitionPosition!!)
    }

    private fun notifyCurrentItemChangedLater() {
        notifyCurrentItemChanged()
    }

    private fun notifyCurrentItemChangedDeferred() {
        notifyCurrentItemChanged()
    }

    /**
     * Removes the two forever observers added in createObserver; without this, they would keep
     * calling into this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        appViewModel.currentControlConnectState.removeObserver(currentControlConnectStateObserver)
        appViewModel.isConnecting.removeObserver(refreshCurrentRemoteStateObserver)
    }

    /**
     * Control state is refreshed for the selected server only when the state is true, the list is
     * non-empty and the index is non-null.
     */
    private fun onControlConnectStateChanged(state: Boolean?) {
        if (state == true) {
            val position = appViewModel.selectedServerIndex.get()
            val serverList = appViewModel.serverList
            if (serverList.isNotEmpty() && position != null) {
                viewModel.refreshControlState(serverList[position])
            }
        }
    }

    /**
     * Handles reward data from the second emission on. Null data starts the queue, and so does a
     * daily count of 5 or more or advert-free status. Otherwise the reward dialog is shown unless
     * it is already visible; it offers another advert or a skip into the queue. Example: a count
     * of 2 reports "3" with "2" and shows the dialog.
     */
    private fun onAdvertRewardChanged(advertRewardBean: AdvertRewardBean?) {
        if (advertRewardBean != null && showAdvertDialog > 0) {
            if ((advertRewardBean.today_count >= 5) || App.isAdvertFree()) {
                startQueue()
            } else if (!PlayAdvertRewardDialog.isShow()) {
                logViewModel.reportAdvertEvent(
                    "100", "100001", "1",
                    "3", advertRewardBean.today_count.toString()
                )
                PlayAdvertRewardDialog.show(
                    requireContext(),
                    advertRewardBean,
                    object : PlayAdvertRewardDialog.OnClickListener {
                        override fun onPlayAdvert(position: Int) {
                            (activity as? MainActivity)?.palyAdvert(
                                AdManagerHolder.PLAY_GAME_ADVERT_ID,
                                1
                            )
                            logViewModel.reportAdvertEvent(
                                "200", "100001", "1",
                                "3", "1"
                            )
                        }

                        override fun onSkip(position: Int) {
                            logViewModel.reportAdvertEvent(
                                "200", "100001", "1",
                                "3", "2"
                            )
                            startQueue()
                        }
                    }
                )
            }
        } else if (showAdvertDialog > 0) {
            startQueue()
        }
        // Incremented on every emission, including the first one, which is otherwise ignored.
        showAdvertDialog++
    }

    /**
     * Only code 10 acts: the cached product_data parcelable is looked up, and the first banner
     * entry whose id equals its id is removed. A missing cache entry, or an adapter of another
     * type, leaves the banner as it is.
     */
    private fun removeProductBanner(emptyTip: Int?) {
        if (emptyTip == null) return
        if (emptyTip == 10) {
            val productData = CacheDoubleStaticUtils.getParcelable(
                "product_data",
                CacheKeys.getProductDataCreator()
            )
            if (productData != null) {
                val bannerImageAdapter: BannerImageAdapter? =
                    binding.banner.adapter as? BannerImageAdapter
                if (bannerImageAdapter != null) {
                    bannerImageAdapter.dataList?.let { data ->
                        val iterator = data.iterator()
                        while (iterator.hasNext()) {
                            val productBean = iterator.next()
                            if (productBean.id == productData.id) {
                                iterator.remove()
                                break
                            }
                        }
                        // The whole data set is refreshed after the loop, even when no entry
                        // matched.
                        bannerImageAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * A null or empty list keeps the banner's current items.
     */
    private fun onBannerListChanged(data: List<BannerData>?) {
        if (data != null && data.isNotEmpty()) {
            binding.banner.adapter.setDatas(data)
        }
    }

    /**
     * Continues the gated connect after requestUserInfo. Missing ID-card data shows the
     * authentication popup and stops here. With a birthday, an under-18 user under anti-addiction
     * switch 3 enters only when the start-game switch is 2, and otherwise checkAntiAddiction
     * decides; all other users enter. Without a birthday, start-game switch 1 shows the
     * authentication popup. Example: age 16, switch 3 and start switch 0 lead to
     * checkAntiAddiction.
     */
    private fun onUserInfoChanged(data: UserInfoData) {
        // Closes the loading indicator shown by the click before any branch runs.
        dismissLoading()
        if (StringUtils.isEmpty(data.idCardClient)) {
            // The popup cannot be closed by a back press or an outside touch, and it is destroyed
            // when dismissed.
            XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(view: BasePopupView?) {
                    view?.dismiss()
                }
            }).isDestroyOnDismiss(true).asCustom(
                AuthenticationDialog(
                    requireContext()
                )
            ).show()
            return
        }
        if (data.birthday.isNotEmpty()) {
            // AgeUtils computes the age from the birthday string; 18 is the cut-off, so an age of
            // 17 takes the anti-addiction path.
            if (AgeUtils.getAge(data.birthday) < 18) {
                // 检测是否有防沉迷
                val isHaveAntiChildSwitch = appViewModel.antiAddictionSwitch.value
                if (isHaveAntiChildSwitch != null && isHaveAntiChildSwitch == 3) {
                    val isStartGameSwitch = appViewModel.startGameSwitch.value
                    if (isStartGameSwitch != null && isStartGameSwitch == 2) {
                        enterComputer()
                    } else {
                        //有防沉迷,关闭进入游戏按钮
                        viewModel.checkAntiAddiction()
                    }
                    return
                }
            }
            enterComputer()
        } else {
            val isStartGameSwitch = appViewModel.startGameSwitch.value
            if (isStartGameSwitch != null && isStartGameSwitch == 1) {
                XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(view: BasePopupView?) {
                        view?.dismiss()
                    }
                }).isDestroyOnDismiss(true).asCustom(
                    AuthenticationDialog(
                        requireContext()
                    )
                ).show()
            } else {
                enterComputer()
            }
        }
    }

    /**
     * Picks the path from connectButtonVisible, which refreshMobileReconnectState keeps in step
     * with the visible button: the connect button leads to reconnectComputer and its VIP check,
     * and the reconnect view leads to connectSelectedServer.
     */
    private fun enterComputer() {
        if (viewModel.connectButtonVisible.value == true) {
            reconnectComputer()
        } else {
            connectSelectedServer()
        }
    }

    /**
     * false means no limit applies, so the gated entry continues.
     */
    private fun onAntiAddictionChanged(state: Boolean) {
        if (state) {
            // 防沉迷时长限制
            AntiAddictionDialog().show(requireActivity().supportFragmentManager, "AntiAddictionDialog")
        } else {
            enterComputer()
        }
    }

    /**
     * The emitted value is ignored; any emission retries entry through enterComputer.
     */
    private fun onAuthDialogDismissed(data: Boolean?) {
        enterComputer()
    }

    /**
     * true, meaning a connection is in progress, disables the button; false enables it.
     */
    private fun onConnectButtonStateChanged(state: Boolean) {
        binding.btnConnectText.isEnabled = !state
    }

    /**
     * A dispatch answer marks the connection as started before the socket opens, which disables
     * the button through its observer. A null answer reports failure, shows a toast and clears the
     * flag, so the button comes back.
     */
    private fun onDispatchResult(data: DispatchData?) {
        if (data != null) {
            appViewModel.isConnecting.value = true
            appViewModel.setQueueEvent(QueueEventConfig.START_CONNECT_SERVER)
            MobileirdcWebSocketManage.instance.connect()
        } else {
            logViewModel.reportConnectResult(false)
            ToastUtils.showShort(R.string.get_cloud_pc_failed)
            appViewModel.isConnecting.value = false
        }
    }

    /**
     * Only true triggers entry; false is ignored.
     */
    private fun onEnterComputerState(state: Boolean) {
        if (state) {
            enterComputer()
        }
    }

    /**
     * The flag is ignored and the first machine is read directly, so the loaded list must hold at
     * least one machine. Its rooms fill the shared list and are stored in the database before the
     * pager is built.
     */
    private fun onMachinesLoaded(data: Boolean?) {
        val machine = viewModel.machines[0]
        appViewModel.serverList.clear()
        appViewModel.serverList.addAll(machine.roomList)
        AppDatabase.getInstance().serverListDao().insert(machine.roomList)
        setServerConfigInfo(machine.configInfo)
        setupPartitionPager()
    }

    /**
     * With two or more title entries, the second entry's text is used and the label is hidden when
     * that text is empty. With fewer entries, homeIntrd is used the same way. Example: one title
     * entry and a non-empty homeIntrd show homeIntrd.
     */
    private fun setServerConfigInfo(config: MachineListConfig) {
        if ((config.titleContext?.size ?: 0) > 1) {
            if (!TextUtils.isEmpty(config.titleContext!![1].context)) {
                binding.partitionDes.text = config.titleContext!![1].context
                binding.partitionDes.isVisible = true
            } else {
                binding.partitionDes.isVisible = false
            }
        } else {
            binding.partitionDes.isVisible =
                if (!TextUtils.isEmpty(config.homeIntrd)) {
                    binding.partitionDes.text = config.homeIntrd
                    true
                } else {
                    false
                }
        }
    }

    /**
     * Replaces the shared list and stores it in the database; a null value keeps the previous
     * rooms.
     */
    private fun onRoomListLoaded(data: List<ServerListBean>?) {
        if (data != null) {
            appViewModel.serverList.clear()
            appViewModel.serverList.addAll(data)
            AppDatabase.getInstance().serverListDao().insert(data)
        }
    }

    /**
     * Chooses a server once the room list is checked. An empty list clears the adapter selection.
     * Otherwise, every server flagged for reconnect becomes the selection in turn, so the last
     * flagged one in sorted order wins; when none is flagged, the first server is chosen. The
     * adapter gets 0 only for the server at index 0.
     */
    private fun onReconnectListUpdated(data: Boolean) {
        if (data) {
            if (appViewModel.serverList.isEmpty()) {//云机房间列表数据为空
                selectedPartitionAdapter.setSelectedServer(null, -1)
                requireView().post { notifyCurrentItemChangedDeferred() }
            } else {
                // Sorting with PingComparator reorders the shared list in place, so
                // selectedServerIndex is set only from positions taken after the sort.
                appViewModel.serverList.sortWith(PingComparator())
                var getReconnect = false
                for (serverListBean in appViewModel.serverList) {
                    if (serverListBean.isReconnect) {
                        getReconnect = true
                        if (appViewModel.serverList
                                .indexOf(serverListBean) == 0
                        ) {
                            selectedPartitionAdapter.setSelectedServer(
                                appViewModel.serverList[appViewModel.serverList
                                    .indexOf(serverListBean)], 0
                            )
                        } else {
                            selectedPartitionAdapter.setSelectedServer(
                                appViewModel.serverList[appViewModel.serverList
                                    .indexOf(serverListBean)], -1
                            )
                        }
                        requireView().post { notifyCurrentItemChanged() }
                        mainActivityViewModel.partitionSelected.postValue(true)
                        // The loop does not break, so each later flagged server overwrites this
                        // index and the reconnect view state.
                        appViewModel.selectedServerIndex.set(appViewModel.serverList.indexOf(serverListBean))
                        refreshMobileReconnectState(appViewModel.serverList[appViewModel.serverList.indexOf(serverListBean)].isReconnect)
                    }
                }
                if (!getReconnect) {//说明没有重连状态的机房，强制选中第一个机房
                    selectedPartitionAdapter.setSelectedServer(appViewModel.serverList[0], 0)
                    requireView().post { notifyCurrentItemChangedC() }
                    mainActivityViewModel.partitionSelected.postValue(true)
                    appViewModel.selectedServerIndex.set(0)
                    // The button state follows the first server's own flag, which is false here,
                    // because no server had its flag set.
                    refreshMobileReconnectState(appViewModel.serverList[0].isReconnect)
                }
            }
        }
    }

    private fun notifyCurrentItemChangedC() {
        notifyCurrentItemChanged()
    }

    /**
     * Selects a server handed back by the view model, matched with equals; null, or a server not
     * in the list, changes nothing.
     */
    private fun onReconnectStateChanged(data: ServerListBean?) {
        if (data != null) {
            val index = appViewModel.serverList.indexOf(data)
            if (index != -1) {
                appViewModel.selectedServerIndex.set(index)
                refreshMobileReconnectState(data.isReconnect)
            }
        }
    }

    /**
     * Only the first map entry gets a dialog; the loop breaks after one.
     */
    private fun onQueueCancelEntry(map: Map<ServerListBean, SpareadGame?>) {
        for ((key, value) in map) {
            showQueueCancelDialog(key, value)
            break
        }
    }

    /**
     * Order: the queue stage is set, the connection config for the current machine and this server
     * is saved, the socket opens, and only then is the connecting flag set.
     */
    private fun onConnectServerReady(data: ServerListBean?) {
        if (data != null) {
            appViewModel.setQueueEvent(QueueEventConfig.START_CONNECT_SERVER)
            saveCurrentConnectConfig(machineDataBean, data)
            MobileirdcWebSocketManage.instance.connect()
            appViewModel.isConnecting.value = true
        }
    }

    private fun onReconnectStateEntry(map: Map<ServerListBean, CloudGameReconnectState>) {
        for ((key, value) in map) {
            showQueueCancelDialog1(key, value)
            break
        }
    }

    /**
     * Closes the loading indicator in both cases. A server starts the connection with false, while
     * null reports failure and clears the connecting flag.
     */
    private fun onServerFetched(data: ServerListBean?) {
        dismissLoading()
        if (data != null) {
            appViewModel.startConnectServer(false)
        } else {
            logViewModel.reportConnectResult(false)
            ToastUtils.showShort(R.string.get_cloud_pc_failed)
            appViewModel.isConnecting.value = false
        }
    }

    /**
     * Sets the same app-wide queue flag and current game as startQueue, then asks the view model
     * to connect; the answer comes to onConnectServerReady.
     */
    private fun mobileConnect(cloudServerSetInfo: ServerListBean) {
        com.dravovel.mobileirdc.app.base.App.setQueueStart(true)
        com.dravovel.mobileirdc.app.base.App.setCurrentGame(null)
        viewModel.connectServer(cloudServerSetInfo)
    }

    /**
     * Matches by id rather than by equals, clears the reconnect flag of the first match and
     * selects it.
     */
    private fun clearReconnectFlag(data: ServerListBean) {
        for (serverListBean in appViewModel.serverList) {
            if (serverListBean.id == data.id) {
                serverListBean.isReconnect = false
                val index = appViewModel.serverList.indexOf(serverListBean)
                appViewModel.selectedServerIndex.set(index)
                break
            }
        }
    }

    /**
     * Clears the reconnect flag of the selected server, writes it back at the same index, sets the
     * index again and shows the connect button. A timeValue below 180 always ends the connection
     * and caches sessionStr when it is present; a longer one does both only when sessionStr is
     * present. Example: 120 with an empty session ends the connection without caching, while 300
     * with an empty session does neither.
     */
    private fun onLogoutResult(data: MobileirdcLogoutResult) {
        val i = appViewModel.selectedServerIndex.get()
        val list = appViewModel.serverList
        val serverListBean = list[i!!]
        serverListBean.isReconnect = false
        appViewModel.serverList[i] = serverListBean
        appViewModel.selectedServerIndex.set(i)
        refreshMobileReconnectState(false)
        if (data.timeValue < (3 * 60).toLong()) {
            (activity as? BaseActivity<*, *>)?.onConnectEnded()
            if (data.sessionStr.isNotEmpty()) {
                CacheDoubleStaticUtils.put(
                    "connect_id",
                    data.sessionStr
                )
            }
        } else {
            if (data.sessionStr.isNotEmpty()) {
                CacheDoubleStaticUtils.put(
                    "connect_id",
                    data.sessionStr
                )
                (activity as? BaseActivity<*, *>)?.onConnectEnded()
            }
        }
        // Runs last in every case, after any cache write.
        appViewModel.refreshAfterLogout()
    }

    /**
     * Before the popup is built, the shared view model is told that a reconnect dialog is coming.
     * Neither a back press nor an outside touch closes the popup. On dismissal, cancelResult
     * decides: 1 enters the queue with the reconnect state, 2 cancels the queue, and any other
     * value does nothing.
     */
    private fun showQueueCancelDialog(
        cloudServerSetInfo: ServerListBean,
        spareadGame: SpareadGame?
    ) {
        appViewModel.beforeReconnectDialog()
        XPopup.Builder(requireContext())
            .popupAnimation(
                PopupAnimation.NoAnimation
            )
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(view: BasePopupView?) {
                    super.onDismiss(view)
                    if (view is CloudGameReconnectDialog1) {
                        when (view.cancelResult) {
                            1 -> {//进入排队
                                logViewModel.reportQueueDialogEvent(
                                    -3,
                                    spareadGame,
                                    cloudServerSetInfo = cloudServerSetInfo,
                                    source = 4
                                )
                                val value = viewModel.reconnectState.value
                                if (value != null) {
                                    // The queue stage is set and the floating view hidden only
                                    // when a reconnect state exists; the cancel branch hides the
                                    // view in any case.
                                    appViewModel.setQueueEvent(QueueEventConfig.GET_CONNECT_CONFIG)
                                    FloatViewUtils.hideFloatView()
                                    viewModel.enterQueue(value)
                                }
                            }

                            2 -> {//取消排队
                                logViewModel.reportQueueDialogEvent(
                                    3,
                                    spareadGame,
                                    cloudServerSetInfo = cloudServerSetInfo,
                                    source = 4
                                )
                                FloatViewUtils.hideFloatView()
                                val value = viewModel.reconnectState.value
                                if (value != null) {
                                    viewModel.cancelQueue(value)
                                }
                            }
                        }
                    }
                }
            })
            .asCustom(CloudGameReconnectDialog1(requireContext(), cloudServerSetInfo, spareadGame))
            .show()
    }

    //青少年模式点击处理事件 监听是否打开和退出青少年模式
    private fun onTeenagersStateChanged(data: Boolean?) {
        // Acts only while teenagersMode has no value yet, and reads the stored teenagers_state
        // flag instead of the emitted value. When the flag is true, the teenager panel replaces
        // the cloud area, and its button opens TeenagersActivity.
        if (appViewModel.teenagersMode.value == null) {
            if (SPStaticUtils.getBoolean("teenagers_state")) {
                binding.cloudComputerArea.visibility = View.GONE
                binding.teenagersArea.layoutTeenagers.visibility = View.VISIBLE
                binding.teenagersArea.btnTeenagers.setOnClickListener { v -> openTeenagersActivity(v) }
            } else {
                binding.cloudComputerArea.visibility = View.VISIBLE
                binding.teenagersArea.layoutTeenagers.visibility = View.GONE
            }
        }
    }

    private fun openTeenagersActivity(v: View) {
        TeenagersActivity.startActivity(requireContext())
    }

    private fun onTeenagersModeChanged(data: Boolean?) {
        // Acts only when the emitted value equals the stored flag. A null value never matches,
        // because getBoolean returns a Boolean; true emitted while false is stored is ignored too.
        // Leaving teenager mode hides the reconnect view and reloads machines and banners.
        if (data == SPStaticUtils.getBoolean("teenagers_state")) {
            if (data == true) {
                binding.cloudComputerArea.visibility = View.GONE
                binding.teenagersArea.layoutTeenagers.visibility = View.VISIBLE
                binding.teenagersArea.btnTeenagers.setOnClickListener { v -> openTeenagersActivity(v) }
            } else {
                binding.cloudComputerArea.visibility = View.VISIBLE
                binding.teenagersArea.layoutTeenagers.visibility = View.GONE
                binding.reconnectState.isVisible = false
                viewModel.requestMachineList()
                viewModel.requestBannerList()
            }
        }
    }

    /**
     * Reconnect-queue version of showQueueCancelDialog: choice 1 calls enterReconnectQueue and
     * choice 2 calls cancelReconnectQueue with false, each only when a reconnect state exists.
     * Unlike the first dialog, it neither sets a queue stage nor hides the floating view.
     */
    private fun showQueueCancelDialog1(
        cloudServerSetInfo: ServerListBean,
        cloudGameReconnectState: CloudGameReconnectState
    ) {
        appViewModel.beforeReconnectDialog()
        XPopup.Builder(requireContext())
            .popupAnimation(
                PopupAnimation.NoAnimation
            )
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(
                object : SimpleCallback() {
                    override fun onDismiss(view: BasePopupView?) {
                        super.onDismiss(view)
                        if (view is CloudGameReconnectDialog1) {
                            when (view.cancelResult) {
                                1 -> {//进入排队
                                    logViewModel.reportQueueDialogEvent(
                                        -4,
                                        cloudServerSetInfo = cloudServerSetInfo,
                                        source = 4
                                    )
                                    val value = viewModel.reconnectState.value
                                    if (value != null) {
                                        viewModel.enterReconnectQueue(value)
                                    }
                                }

                                2 -> {//取消排队
                                    logViewModel.reportQueueDialogEvent(
                                        4,
                                        cloudServerSetInfo = cloudServerSetInfo,
                                        source = 4
                                    )
                                    val value = viewModel.reconnectState.value
                                    if (value != null) {
                                        viewModel.cancelReconnectQueue(value, false)
                                    }
                                }
                            }
                        }
                    }
                }
            )
            .asCustom(CloudGameReconnectDialog1(requireContext(), cloudServerSetInfo, cloudGameReconnectState))
            .show()
    }

    private fun saveCurrentConnectConfig(
        machineDataBean: MachineDataBean,
        cloudServerSetInfo: ServerListBean
    ) {
        // Built from the machine's config and the server, with the game flag passed as false. That
        // flag is computed again below: it becomes true only when both the cloud key and the cloud
        // group of the server are non-empty.
        val connectConfig: CurrentConnectConfig = CurrentConnectConfig.create(
            machineDataBean.configInfo,
            cloudServerSetInfo,
            false,
            isTencentGame = false
        )
        // Business is set to 2 and the platform type to 0 on every saved config.
        connectConfig.business = 2
        connectConfig.gamePlatformType = 0
        var isTencent = false
        if (!cloudServerSetInfo.tencentCloudKey.isNullOrEmpty() && !cloudServerSetInfo.tencentCloudGroup.isNullOrEmpty()) {
            isTencent = true
        }
        connectConfig.isTencentGame = isTencent
        // The database insert is the last step, after every field has been set.
        AppDatabase.getInstance().currentConnectConfigDao().insert(connectConfig)
    }
}
