/*
 * Runs a welfare screen: a RecyclerView of menu entries backed by viewModel.welfareMenuList, above
 * four fragments that are all added to one container, with one of them shown at a time. The view
 * model loads the menus, and menusLoaded resets the grid spacing and selects the first entry.
 * Picking an entry, from a click, an event-bus message or the task-center dialog, goes through
 * switchTab. switchTab maps the entry's welfareMenusId to a fragment index. Red-dot events ask the
 * view model for a status, and the matching observer writes it into a fixed list position and
 * refreshes that row.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.DateUtil
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.databinding.ActivityWelfareBinding
import com.dravovel.mobileirdc.ext.PopupCallback
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.adapter.WelfareAdapter
import com.dravovel.mobileirdc.ui.dialog.WelfareTriggerDialog
import com.dravovel.mobileirdc.ui.fragment.sign.WelfareDailyRewardFragment
import com.dravovel.mobileirdc.ui.fragment.sign.WelfareIntegralMallFragment
import com.dravovel.mobileirdc.ui.fragment.sign.WelfarePunchInCalendarFragment
import com.dravovel.mobileirdc.ui.fragment.sign.WelfareTaskCenterFragment
import com.dravovel.mobileirdc.ui.view.RttTipsPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager as EventBus
import java.util.Date

class WelfareActivity : BaseActivity<WelfareViewModel, ActivityWelfareBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WelfareActivity::class.java))
        }
    }

    /**
     * The order here is the index order that switchTab passes to FragmentUtils.showHide: 0 daily
     * reward, 1 punch-in calendar, 2 task center and 3 integral mall.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Set in initView. Every use goes through ?. or the apply block, so a call made while it is
     * still null changes nothing.
     */
    private var adapter: WelfareAdapter? = null


    /**
     * Passed to FragmentUtils.add as the fragment shown first, then overwritten by each switchTab
     * call, including calls for ids that match no branch.
     */
    private var selectedIndex: Int = 0

    /**
     * 事件 & 数据更新
     */
    override fun observeViewModel() {
        // A refresh event reloads the whole menu list, which fires menusLoaded again.
        viewModel.refreshEvent.observe(this) {
            viewModel.getWelfareMenus()
        }
        viewModel.menusLoaded.observe(this) {
            // Any earlier spacing decoration is removed before a new one is added. The span
            // count is taken as the number of welfare items, so all items sit on one row.
            for (i in binding.list.itemDecorationCount - 1 downTo 0) {
                if (binding.list.getItemDecorationAt(i) is GridSpacingItemDecoration) {
                    binding.list.removeItemDecorationAt(i)
                }
            }
            binding.list.addItemDecoration(
                GridSpacingItemDecoration(
                    viewModel.welfareMenuList.size,
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    false
                )
            )
            adapter?.notifyDataSetChanged()
            // This only calls switchTab(0), and only when the list is non-empty. With an empty
            // list, no fragment is switched, but the adapter is still told to highlight position
            // 0.
            viewModel.welfareMenuList.forEach { item ->
                val index = viewModel.welfareMenuList.indexOf(item)
                if (index == 0) {
                    switchTab(0)
                }
            }
            adapter?.updateSelectedPosition(0)
        }
        // Picks the icon by the day-of-week index of the app's current date, so the loaded list
        // needs an entry for every index that DateUtil can return.
        viewModel.everyDayIcons.observe(this) {
            GuideIconBinder.bindImage(
                binding.topBackground,
                it[DateUtil.dayOfWeekIndex(appViewModel.currentDate.value)].img
            )
        }
        appViewModel.integralCountChangedEvent.observe(this) {
            binding.integralCount.text = appViewModel.integralCount.value.toString()
        }

        //积分商城
        EventBus.observe(this, "welfare_integral_mall") { _: Boolean ->
            var welfareMenusItem = 0
            // Finds the entry whose id is 24580. If it is missing, the index stays 0 and the first
            // entry is selected. For example, ids [24577, 24578, 24579, 24580] give index 3.
            viewModel.welfareMenuList.forEach { item ->
                if (item.welfareMenusId == 24580) {
                    welfareMenusItem = viewModel.welfareMenuList.indexOf(item)
                }
            }

            adapter?.updateSelectedPosition(welfareMenusItem)
            switchTab(welfareMenusItem)
        }

        //刷新福利菜单
        EventBus.observe(this, "refresh_sign_welfare_menu_tab_event") { _: Boolean ->
            viewModel.getWelfareHasRedStatus(1)
        }

        // Sign-in status always goes to position 0, punch-in to 1 and task to 2. These observers
        // therefore need the menu list to hold at least three entries in that order.
        viewModel.signInRedStatus.observe(this) {
            viewModel.welfareMenuList[0].welfareMsgRedDot = it
            adapter?.notifyItemChanged(0)
        }

        //刷新签到日历福利菜单
        EventBus.observe(this, "refresh_calendar_welfare_menu_tab_event") { _: Boolean ->
            viewModel.getWelfareHasRedStatus(2)
        }

        viewModel.punchInRedStatus.observe(this) {
            viewModel.welfareMenuList[1].welfareMsgRedDot = it
            adapter?.notifyItemChanged(1)
        }

        //刷新任务中心福利菜单
        EventBus.observe(this, "refresh_task_center_welfare_menu_tab_event") { _: Boolean ->
            viewModel.getWelfareHasRedStatus(3)
        }

        viewModel.taskRedStatus.observe(this) {
            viewModel.welfareMenuList[2].welfareMsgRedDot = it
            adapter?.notifyItemChanged(2)
        }

    }

    override fun initListeners() {
        super.initListeners()
        // The layout's data binding routes its click attributes to this handler object.
        binding.clickHandler = WelfareActions()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the toolbar below the status bar and draws light status-bar text.
        ImmersionBar.with(this).titleBar(findViewById<Toolbar>(R.id.toolbar)).statusBarDarkFont(false, 0.2f).init()

        //初始化福利fragment
        fragments.add(WelfareDailyRewardFragment.newInstance())
        fragments.add(WelfarePunchInCalendarFragment.newInstance())
        fragments.add(WelfareTaskCenterFragment.newInstance())
        fragments.add(WelfareIntegralMallFragment.newInstance())
        // All four fragments are added at once under fixed tags, and selectedIndex decides which
        // one starts visible. After this, switching only shows or hides them.
        FragmentUtils.add(
            supportFragmentManager,
            fragments, R.id.welfare_bottom_content_area, arrayOf(
                "WelfareDailyRewardFragment",
                "WelfarePunchInCalendarFragment",
                "WelfareTaskCenterFragment",
                "WelfareIntegralMallFragment"
            ), selectedIndex
        )

        (binding.list.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter = WelfareAdapter(
            this, viewModel.welfareMenuList
        )
        binding.list.adapter = adapter
        // A click passes the adapter position, which switchTab resolves through the menu id rather
        // than using it as a fragment index.
        adapter!!.setOnItemClickListener { _, position ->
            switchTab(position)
        }


        // Falls back to today's date when the shared app state has no current date.
        if (appViewModel.currentDate.value == null) {
            binding.date.text = DateUtil.formatDate(Date())
        } else {
            binding.date.text = DateUtil.formatDate(appViewModel.currentDate.value)
        }

        //二级货币入口
        if (SPStaticUtils.getBoolean("is_Show_Secondary_Currency_Add", false)) {
            binding.addIcon.visibility = View.VISIBLE
        } else {
            binding.addIcon.visibility = View.GONE
        }
        // These only start the loads. Their results reach the screen through the observers
        // registered in observeViewModel.
        viewModel.getBalance()
        viewModel.getSetting()
        appViewModel.getTotalIntegral()
        viewModel.getEveryDayIconParams()


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welfare
    }

    /**
     * Lookup is by menu id, so the list order may differ from the fragment order. If position 0
     * holds id 24580, tapping it shows fragments[3]. Unknown ids leave the visible fragment
     * unchanged.
     */
    private fun switchTab(position: Int) {
        selectedIndex = position
        when (viewModel.welfareMenuList[position].welfareMenusId) {
            24577 -> {
                FragmentUtils.showHide(0, fragments)
            }

            24578 -> {
                FragmentUtils.showHide(1, fragments)
            }

            24579 -> {
                FragmentUtils.showHide(2, fragments)
            }

            24580 -> {
                FragmentUtils.showHide(3, fragments)
            }

            else -> {}
        }
    }

    /**
     * Inner class, so its handlers can reach the activity's binding, adapter and view models.
     */
    inner class WelfareActions {
        fun close() {
            finish()
        }


        fun showPointsPopup() {
            // Shows a tips popup anchored below the integral icon, offset 10 pixels down, with no
            // dimmed background. It is destroyed on dismiss, so each tap builds a new one.
            XPopup.Builder(this@WelfareActivity)
                .isDestroyOnDismiss(true)
                .atView(binding.integralIcon)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .setPopupCallback(PopupCallback())
                .offsetY(10)
                .asCustom(
                    RttTipsPop(
                        this@WelfareActivity, "积分"
                    )
                        .setTextColor(Color.parseColor("#1C2329"))
                        .setFontSize(20)
                )
                .show()
        }

        fun showTaskCenterDialog() {
            // Passes the current integral count, as text, to the view model before the dialog
            // appears.
            viewModel.setRewardRecord(appViewModel.integralCount.value.toString())

            val dialog = WelfareTriggerDialog(
                "切换到任务中心",
                "",
                object : WelfareTriggerDialog.OnConfirmListener {
                    override fun onConfirm() {
                        // Highlights position 2, then switches using that same position. The
                        // fragment shown is whichever one the menu id at position 2 maps to.
                        adapter?.selectedPosition = 2
                        adapter?.notifyDataSetChanged()
                        adapter?.apply {
                            switchTab(selectedPosition)
                        }

                    }
                }
            )
            dialog.show(supportFragmentManager, "WelfareTriggerDialog")
        }
    }

}
