/*
 * Shows a full-screen settings dialog with a menu list and a right_content container whose child
 * fragment changes with the chosen menu type. The menu adapter wraps vm.mTabList, and the view
 * models are asked to load the menu, free time, user info and each setting. Observers then refresh
 * the list and fill the remaining-time and membership views. State is shared with the host
 * activity through activity-scoped view models and app-wide through the BaseApp provider. Buttons
 * close the dialog, either clearing hang-up state or opening a payment page first.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.databinding.DialogOperationSettingsMenuBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileDialogMenuViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.SettingMenuAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.ScreenSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import java.util.Objects

class OperationSettingsDialog(isClodPc: Boolean = false) :
        BaseVmDialog<OperationSettingsViewModel, DialogOperationSettingsMenuBinding>(),
        BaseBindAdapter.OnItemClickListener<SettingMenuBean> {

    init {
        // Kept in the arguments, so a dialog the system restores shows the same operation page.
        arguments = bundleOf("isClodPc" to isClodPc)
    }

    /**
     * Read from the arguments rather than the constructor parameter, so the value survives
     * re-creation; requireArguments throws if the bundle is absent.
     */
    private val isClodPc: Boolean get() = requireArguments().getBoolean("isClodPc")

    private val mobileDialogMenuViewModel by activityViewModels<MobileDialogMenuViewModel>()
    /**
     * Set in initView; the menuChangedEvent and gameArchiveStatus observers use it, so it must
     * exist before either fires.
     */
    private lateinit var settingMenuAdapter: SettingMenuAdapter

    /**
     * Resolved lazily from the application-wide provider; if the Application is not a BaseApp,
     * requireNonNull throws with the given message.
     */
    val shareViewModel: AppViewModel by lazy {
        val app = requireActivity().application as? BaseApp
        Objects.requireNonNull(app, "\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app!!.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
        Objects.requireNonNull(app, "\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app!!.getAppViewModelProvider().get(LogViewModel::class.java)
    }
    /**
     * Activity-scoped, so the child setting fragments can share the same instance and data.
     */
    private val settingsViewModel by activityViewModels<SettingsViewModel>()

    override fun onBindLayout(): Int {
        return R.layout.dialog_operation_settings_menu
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Outside touches never dismiss; closing goes through setting_close, which also clears the
     * hang-up state.
     */
    override fun isCancelableOutside() = false

    override fun createObserver() {
        // The adapter holds vm.mTabList itself, so a change only needs a full redraw and no new
        // list.
        vm.menuChangedEvent.observe(this) {
            settingMenuAdapter.notifyDataSetChanged()
        }
        settingsViewModel.useDetail.observe(viewLifecycleOwner){
            //剩余币数换算成毫秒
            val freeDuration = (it.residueCoin+it.residueCyCoin) * 12L * 1000L
            //需要用到的时分数据
            val hoursInFreeTime = TimeUtils.splitMillis(freeDuration,0)
            val minutesInFreeTime = TimeUtils.splitMillis(freeDuration,1)

            binding.remainDuration.text = "$hoursInFreeTime 小时 $minutesInFreeTime 分"
            // This observer and the userInfo one both write the same membership views, so
            // whichever emits last wins.
            setVipUseDetailData(it)

        }
        shareViewModel.userInfo.observe(viewLifecycleOwner){
            if (it != null) {
                setVipUserInfo(it)
            }
        }
        // Only a true value reacts, selecting list position 2 and opening the page for type 3;
        // false leaves the current page.
        settingsViewModel.gameArchiveStatus.observe(this){
            if (it){
                settingMenuAdapter.setSelPosition(2)
                setSelectView(3)
            }
        }
    }

    override fun initData() {
        vm.getOperationSettingsMenu()
        settingsViewModel.getFreeTime()
        shareViewModel.getUserInfo()
        settingsViewModel.getSoftwareLockStatus()
        settingsViewModel.getAutoHangUpStatus()
        settingsViewModel.getSuspensionSettings()
        settingsViewModel.getScreenSettings()
        settingsViewModel.getSaveWaterMarkStatus()
        settingsViewModel.getMicrophoneSettings()
        settingsViewModel.getAutoHangup()
        // These read whatever value is already cached; if nothing has loaded yet, -1 is logged as
        // the id.
        val dataX = settingsViewModel.howToAdd.value
        val dataY = settingsViewModel.howToOpenVip.value
        logViewModel.logApp(18,dataX?.id?:-1)
        logViewModel.logApp(19,dataY?.id?:-1)

    }

    override fun initListener() {
        settingMenuAdapter.setOnItemClickListener(this)
    }


    override fun initView() {
        binding?.setClickListener(OnClickViewEventListener())
        settingMenuAdapter = SettingMenuAdapter(requireContext(), vm.mTabList)
        binding?.operationSettingsList?.adapter = settingMenuAdapter
        (binding?.operationSettingsList?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Puts the default operation page in place before any menu item is clicked; the same
        // choice is repeated for type 1 in setSelectView.
        if (isClodPc){
            FragmentUtils.replace(childFragmentManager, OperationSettingsFragment.getInstance(), R.id.right_content)
        }else{
            FragmentUtils.replace(childFragmentManager, OperationSettingsForCloudGameFragment.getInstance(), R.id.right_content)
        }

        // Bound to viewLifecycleOwner, so the dialog stops listening once its view is destroyed.
        EventBusManager.observeEvent(
                viewLifecycleOwner,
                "close_operation_setting_dialog"
        ){
            dismiss()
            LogUtils.d("OperationSettingsDialog执行弹出关闭！")
        }
    }

    /**
     * Sets menu state 3 and zeroes both the hang-up type and the hang-up time in the shared view
     * models.
     */
    fun cancelHangUp() {
        mobileDialogMenuViewModel.setMenuState(3)
        settingsViewModel.setHangUpType(0)
        settingsViewModel.setHangUpTime(0)
    }

    override fun onItemClick(bean: SettingMenuBean, position: Int) {
        // The page is chosen by the bean's type, not by the row position.
        setSelectView(bean.type)
    }

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                // Hang-up values are cleared before dismissing, so the closed dialog leaves them
                // at zero.
                R.id.setting_close -> {  //返回
                    cancelHangUp()
                    dismiss()
                }

                R.id.to_add_duration -> { //去添加时长
                    // 2 goes with adding duration and 1 with opening VIP; in both cases the dialog
                    // closes after asking for the payment jump.
                    settingsViewModel.jumpToPay(2)
                    dismiss()
                }

                R.id.to_open_vip -> {   //开通VIP
                    settingsViewModel.jumpToPay(1)
                    dismiss()
                }
                else -> {}
            }
        }
    }

    private fun setSelectView(type: Int) {
        // Each case replaces the single right_content child; a type outside 1..4 changes nothing.
        when (type) {
            1 -> {   //操作设置
                if (isClodPc){
                    FragmentUtils.replace(childFragmentManager, OperationSettingsFragment.getInstance(), R.id.right_content)
                }else{
                    FragmentUtils.replace(childFragmentManager, OperationSettingsForCloudGameFragment.getInstance(), R.id.right_content)
                }
            }

            2 -> { //屏幕设置
                FragmentUtils.replace(childFragmentManager, ScreenSettingsFragment.getInstance(), R.id.right_content)
            }
            3 -> { //游戏存档
                FragmentUtils.replace(childFragmentManager, GameArchiveFragment.getInstance(), R.id.right_content)
            }
            4 -> {  //自动挂机
                FragmentUtils.replace(childFragmentManager, HangUpSettingsFragment.getInstance(), R.id.right_content)
            }
        }
    }

    private fun setVipUseDetailData(useDetailData: UseDetailData){
        // Branches are checked in order, so a non-zero freeTime wins even when vipTime is also
        // positive.
        if (useDetailData.freeTime != 0L){  //用户有赠送时长
            binding.vipIcon.setImageResource(R.mipmap.img_user_center_svip)
            binding.tvVipType.text = "畅玩会员:"
            binding.vipStatusInfo.text = "生效中"
        }else if (useDetailData.vipTime >0 ){
            binding.vipIcon.setImageResource(R.mipmap.img_setting_vip_is_open)
            binding.tvVipType.text = "会员:"
            // vipResidueTime is split as minutes, e.g. 135 gives 2 hours 15 minutes.
            val hour = useDetailData.vipResidueTime / 60
            val minutes = useDetailData.vipResidueTime % 60
            binding.vipStatusInfo.text = "免费剩余${hour}小时${minutes}分"
        }else{
            binding.vipIcon.setImageResource(R.mipmap.img_setting_svip_is_not_open)
            binding.tvVipType.text = "畅玩会员:"
            binding.vipStatusInfo.text = "未开通"

        }
    }

    private fun setVipUserInfo(userInfoData: UserInfoData){
        // Same rules as setVipUseDetailData, applied to the user-info model instead.
        if (userInfoData.freeTime != 0L){  //用户有赠送时长
            binding.vipIcon.setImageResource(R.mipmap.img_user_center_svip)
            binding.tvVipType.text = "畅玩会员:"
            binding.vipStatusInfo.text = "生效中"
        }else if (userInfoData.vipTime >0 ){
            binding.vipIcon.setImageResource(R.mipmap.img_setting_vip_is_open)
            binding.tvVipType.text = "会员:"
            // Same split as above: 59 gives 0 hours 59 minutes, and 60 gives 1 hour 0 minutes.
            val hour = userInfoData.vipResidueTime / 60
            val minutes = userInfoData.vipResidueTime % 60
            binding.vipStatusInfo.text = "免费剩余${hour}小时${minutes}分"
        }else{
            binding.vipIcon.setImageResource(R.mipmap.img_setting_svip_is_not_open)
            binding.tvVipType.text = "畅玩会员:"
            binding.vipStatusInfo.text = "未开通"
        }
    }

    companion object{
        val DIALOG_TAG = "OperationSettingsDialog"
    }

}
