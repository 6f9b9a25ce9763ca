/*
 * Shows a punch-in calendar list and lets the user claim each day's reward. lazyLoadData binds an
 * adapter over the view model's punchInDays and requests the reward summary and the calendar. The
 * observers in createObserver then redraw the cumulative count, the whole list, or a single
 * claimed day. A click passes a day's date and position to clockInCalendarReward, and the
 * clockInResult observer reads the index back from clockInDay.
 */
package com.dravovel.mobileirdc.ui.fragment.sign

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig
import com.dravovel.mobileirdc.databinding.FragmentWelfarePunchInCalendarBinding
import com.dravovel.mobileirdc.ext.WelfareRewardExt
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.adapter.WelfarePunchInCalendarAdapter
import com.dravovel.mobileirdc.ui.dialog.WelfareRewardAcquisitionDialog
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager

/*
 *日历打卡
 */

class WelfarePunchInCalendarFragment : BaseFragment<WelfareViewModel, FragmentWelfarePunchInCalendarBinding>() {

    companion object {
        /**
         * @return a new instance of fragment WelfarePunchInCalendarFragment.
         */
        fun newInstance() = WelfarePunchInCalendarFragment()
    }


    /**
     * Created only in lazyLoadData, yet the punchInSuccess and clockInResult observers use it, so
     * neither may fire before lazyLoadData has run.
     */
    private lateinit var welfarePunchInCalendarAdapter: WelfarePunchInCalendarAdapter

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun layoutId():Int  = R.layout.fragment_welfare_punch_in_calendar

    override fun lazyLoadData() {
        // Skipped when the fragment is detached, since requireContext would throw.
        if (isAdded){
            // The adapter shares the view model's punchInDays list, so edits to its items appear
            // after a notify call; change animations are switched off so notifyItemChanged redraws
            // a day without a cross-fade.
            welfarePunchInCalendarAdapter = WelfarePunchInCalendarAdapter(requireContext(),mViewModel.punchInDays)
            (mDatabind.punchInCalendarList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            mDatabind.punchInCalendarList.adapter = welfarePunchInCalendarAdapter
            welfarePunchInCalendarAdapter.setOnItemClickListener { data, position->
                mViewModel.clockInCalendarReward((data as PunchInCalendarConfig).date,position)
            }
            mViewModel.getPunchInCalendarReward()
            mViewModel.getGameWelfarePunchInCalendar()
        }
    }

    override fun createObserver() {
        mViewModel.punchInRewardSuccess.observe(this) {
            // For example, 5 rewarded days in a 30-day calendar render as "5/30天", with only the
            // "5" in green.
            val dayCount = "/${mViewModel.calendarDays.size}天"
            val cumulativePunchIn =  "${mViewModel.rewardedDays.size}"
            SpanUtils.with(mDatabind.cumulativePunchIn)
                .append(cumulativePunchIn).setForegroundColor(Color.parseColor("#66C57C"))
                .append(dayCount)
                .create()
        }

        mViewModel.punchInSuccess.observe(this){
            welfarePunchInCalendarAdapter.notifyDataSetChanged()
        }

        mViewModel.clockInResult.observe(this){ result ->
            if (isAdded) {
                if (result.code==0){
                    // The claimed index comes from clockInDay, not from the result; a null value
                    // there throws here.
                    val selectedIndex = mViewModel.clockInDay.value!!
                    val punchInData = mViewModel.punchInDays[selectedIndex]
                    // Status 2 is written into the shared item, so only this one position needs to
                    // be notified.
                    punchInData.status=2
                    welfarePunchInCalendarAdapter.notifyItemChanged(selectedIndex)
                    val convertRewards = punchInData.rewards?.let { WelfareRewardExt.toWelfareRewardList(it) }
                    // No dialog appears when the day has no rewards.
                    convertRewards?.let {
                        val dialog = WelfareRewardAcquisitionDialog(it)
                        dialog.show(requireActivity().supportFragmentManager, "WelfareRewardAcquisitionDialog")
                    }
                    // Refreshing the summary updates the count through punchInRewardSuccess, and
                    // the event asks listeners to refresh the calendar menu tab.
                    mViewModel.getPunchInCalendarReward()
                    EventBusManager.postBoolean("refresh_calendar_welfare_menu_tab_event")
                }else{
                    // Any nonzero code leaves the day unchanged and only shows the info text.
                    ToastUtils.showShort("${result.info}")
                }
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
