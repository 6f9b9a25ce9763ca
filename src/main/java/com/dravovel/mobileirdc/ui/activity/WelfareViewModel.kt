/*
 * Holds the welfare screen's state and fills it from network calls, each started with
 * rxLifeScope.launch. A public method starts one coroutine, awaits one or more HttpRequestManger
 * calls in turn, then writes the results into observable lists or live data. The load methods that
 * post a completion flag do so after their lists are filled, so observers can read the list when
 * the flag fires. getWelfareMenus and taskConfigCenterConfig both fetch task items and progress
 * and total them, and getWelfareMenus also reads the punch-in calendar to decide red dots. Most
 * lists are cleared on each load, so repeated calls replace data rather than append to it.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.EveryDayIconBean
import com.dravovel.mobileirdc.data.model.bean.SignInfoBean
import com.dravovel.mobileirdc.data.model.bean.WelfareMenuBean
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.data.model.bean.WelfareSignBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterItem
import com.dravovel.mobileirdc.data.model.bean.WelfareMenu
import com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig
import com.dravovel.mobileirdc.data.model.bean.IntegralShopItem
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *    desc   : 福利页ViewModel
 */
class WelfareViewModel : BaseViewModel() {

    /**
     * Rebuilt by getWelfareMenus in the server's menu order, holding only menus of types 2 to 5
     * whose state is 1.
     */
    val welfareMenuList = ObservableArrayList<WelfareMenuBean>()

    /**
     * Set to true only after welfareMenuList has been rebuilt.
     */
    val menusLoaded = SingleLiveEvent<Boolean>()

    //签到记录
    val signDayConfig = SingleLiveEvent<WelfareSignBean>()
    val everyDayIcons = SingleLiveEvent<List<EveryDayIconBean>>()

    val signInfoData = MutableLiveData<SignInfoBean>()

    val signResult = SingleLiveEvent<BaseResult<Any>>()

    val welfareRewards = ObservableArrayList<WelfareRewordBean>()

    val integralShopItems = ObservableArrayList<IntegralShopItem>()

    val integralExchanged = SingleLiveEvent<Boolean>()
    val integralResult = SingleLiveEvent<BaseResult<Any>>()

    /**
     * Calendar grid built by getGameWelfarePunchInCalendar: leading blank cells for the weekday
     * offset, then the dated days, then trailing blanks up to 42 cells.
     */
    val punchInDays = ObservableArrayList<PunchInCalendarConfig>()

    val punchInSuccess = SingleLiveEvent<Boolean>()

    val clockInSuccess = SingleLiveEvent<Boolean>()

    val punchInResult = SingleLiveEvent<BaseResult<Any>>()

    var redDotCount = MutableLiveData<Int>()

    val taskButtonRed = SingleLiveEvent<Boolean>()

    val welfareRedStatus = SingleLiveEvent<Boolean>()

    val signLatestSuccess = SingleLiveEvent<Boolean>()

    /**
     * Every dated day of the calendar, with rewardedDays as its subset of status 2 days;
     * getPunchInCalendarReward clears and refills both together.
     */
    val calendarDays = ObservableArrayList<PunchInCalendarConfig>()

    val rewardedDays = ObservableArrayList<PunchInCalendarConfig>()

    val punchInRewardSuccess = SingleLiveEvent<Boolean>()

    //任务中心
    val taskCenterItems = ObservableArrayList<TaskCenterItem>()

    /**
     * totalTarget, totalProgress and totalCost are written together near the end of
     * taskConfigCenterConfig.
     */
    val totalTarget = MutableLiveData<Int>()

    val totalProgress = MutableLiveData<Int>()

    /**
     * True when a progress entry of type 1 has a count of exactly 6; it gates the buttons of type
     * 3 tasks.
     */
    val taskDoneFlag = MutableLiveData<Boolean>()


    val totalCost = MutableLiveData<Int>()


    val taskConfigLoaded = SingleLiveEvent<Boolean>()

    val pointsTotal = MutableLiveData<Int>()

    val taskResult = SingleLiveEvent<BaseResult<Any>>()

    val taskCenterLoaded = SingleLiveEvent<Boolean>()

    // Set by the request helpers beside this class (RequestWelfareHasRedStatus, RequestIntegralExchange, …)
    val signInRedStatus = MutableLiveData<Boolean>()
    val punchInRedStatus = MutableLiveData<Boolean>()
    val taskRedStatus = MutableLiveData<Boolean>()
    val integralExchangeResult = MutableLiveData<BaseResult<Any?>>()
    val integralShopLoaded = MutableLiveData<Boolean>()
    val clockInDay = MutableLiveData<Int>()
    val clockInResult = MutableLiveData<BaseResult<Any?>>()
    val signLatestResult = MutableLiveData<BaseResult<Any?>>()
    val taskCenterAwardSuccess = MutableLiveData<Boolean>()
    val taskCenterFinishId = MutableLiveData<Int?>()
    val taskCenterFinishResult = MutableLiveData<BaseResult<Any?>>()


    /** 签到日历布局开始 **/

    private fun fillCalendar(count: Int) {
        // Adds blank cells to punchInDays. The range 0..count is inclusive, but the break after
        // each add when index + 1 equals count stops at exactly count cells for a count of one or
        // more: for 3, indices 0, 1 and 2 add cells and the break fires at 2. A count of 0 still
        // runs index 0 once and adds one cell, and a negative count adds none.
        for (index in 0..count) {
            // A blank cell has status 0, empty strings and no rewards.
            val days = PunchInCalendarConfig()
            days.status = 0
            days.date = ""
            days.description = ""
            days.icon = ""
            days.rewards = ArrayList()

            punchInDays.add(days)
            if (index + 1 == count) {
                break
            }
        }
    }

    fun clockInCalendar() {
        rxLifeScope.launch {
            val result = HttpRequestManger.instance().clockInCalendar()
            // Observers are notified either way, with false when the clock-in fails.
            if (result.code == 0) {
                clockInSuccess.postValue(true)
            } else {
                clockInSuccess.postValue(false)
            }

        }
    }

    fun clockInCalendarReward(date: String?, rewardId: Int) {
        rxLifeScope.launch {
            requestClockInCalendarReward(this@WelfareViewModel, date, rewardId)
        }

    }

    fun getEveryDayIconParams() {
        rxLifeScope.launch {
            val data = HttpRequestManger.instance().everyDayIconParams()
            // The response data must be a Gson map whose "value" entry holds a JSON array as text;
            // the cast throws if data has another type.
            val result = data.data as LinkedTreeMap<*, *>
            // The template turns the entry into a string, so a missing entry becomes the text
            // "null".
            val value = "${result["value"]}"
            val beans =
                GsonUtils.fromJson<List<EveryDayIconBean>>(value, GsonUtils.getListType(EveryDayIconBean::class.java))
            everyDayIcons.value = beans
        }
    }

    fun getGameWelfarePunchInCalendar() {
        rxLifeScope.launch {
            val result = HttpRequestManger.instance().punchInCalendar()
            // Cleared before filling so a repeated call replaces the grid instead of appending to
            // it.
            punchInDays.clear()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val data = result.data
            // Only the first entry's date sets the weekday offset; the list must be non-empty and
            // that date in yyyy-MM-dd form, or the index or the parse throws.
            val date = sdf.parse(data[0].date)
            val format = SimpleDateFormat("E", Locale.CHINA).format(date)
            // The weekday name of the first date sets how many blank cells come before it, with
            // Monday taking one and Saturday six. The names are formatted in the Chinese locale,
            // so on a Sunday no leading blanks are added.
            when (format) {
                "周三" -> fillCalendar(3)
                "周二" -> fillCalendar(2)
                "周四" -> fillCalendar(4)
                "周一" -> fillCalendar(1)
                "周五" -> fillCalendar(5)
                "周六" -> fillCalendar(6)
            }

            data.forEach { days ->
                if (days.date?.isNotEmpty() == true) punchInDays.add(days)
            }
            // Pads the grid to 42 cells, six rows of seven. Example: a Wednesday start gives 3
            // blanks, plus 30 dated days makes 33, so iEnd is 9 and fillCalendar adds 9 cells to
            // reach 42.
            val iEnd = 42 - punchInDays.size
            fillCalendar(iEnd)
            punchInSuccess.postValue(true)
        }
    }


    //查询签到记录
    fun getSignInfo() {
        rxLifeScope.launch {
            val data = HttpRequestManger.instance().signInfo()
            signInfoData.value = data.data
        }
    }

    /*******签到领取日历 **********/
    fun getPunchInCalendarReward() {
        rxLifeScope.launch {

            val result = HttpRequestManger.instance().punchInCalendar()
            calendarDays.clear()
            rewardedDays.clear()

            // Days with a null or empty date go into neither list.
            result.data.forEach { days ->
                if (days.date?.isNotEmpty() == true) {
                    calendarDays.add(days)
                    //已领取
                    if (days.status == 2) {
                        rewardedDays.add(days)
                    }
                }
            }
            punchInRewardSuccess.postValue(true)
        }
    }

    fun getSignDayConfigParams() {
        rxLifeScope.launch {
            val data = HttpRequestManger.instance().signDayConfigParams()
            val result = data.data as LinkedTreeMap<*, *>
            // Same layout as getEveryDayIconParams: the "value" entry holds JSON text, here for
            // one WelfareSignBean.
            val signStr = "${result["value"]}"
            LogUtils.d("SignDayConfigParams", signStr);

            val bean = GsonUtils.fromJson<WelfareSignBean>(signStr, WelfareSignBean::class.java)
            signDayConfig.value = bean
        }
    }

    /*******福利菜单 **********/
    fun getWelfareMenus() {
        rxLifeScope.launch {
            // The five requests run one after another in this coroutine, each awaited before the
            // next starts.
            val signInfo = HttpRequestManger.instance().signInfo().data
            val result = HttpRequestManger.instance().punchInCalendar().data

            //红点显示打卡日历
            var isToClockIn = 0
            // The punch-in menu gets a red dot when any dated day has status 1.
            result.forEach { days ->
                if (days.date?.isNotEmpty() == true) {
                    if (days.status == 1) {
                        isToClockIn = 1 //0无 1有
                    }
                }
            }

            val taskConfigCenterConfig = HttpRequestManger.instance().taskCenterItems().data
            val progress = HttpRequestManger.instance().taskProgress().data

            var count = 0
            var total = 0
            // Sums every task's targetCount and the progress count of each matching type; the !!
            // calls throw if either is null. Example: targets 3 and 5 give a total of 8, progress
            // counts 3 and 2 give 5, so the task centre shows a red dot. When several progress
            // entries match one task, finishCount keeps the last.
            taskConfigCenterConfig.forEach { item ->
                total += item.targetCount!!
                val type = item.taskType
                progress.forEach { pro ->
                    if (type == pro.type) {
                        count += pro.count!!
                        item.finishCount = pro.count
                        //当前达到目标完成数
                        item.finishExtra = pro.extra
                    }
                }

            }
            val isNoFinishTaskCenter = count != total

            val data = HttpRequestManger.instance().welfareMenus()

            // The data is serialised and parsed again to turn the untyped response into a typed
            // list of WelfareMenu.
            val jsonStr = Gson().toJson(data.data)
            val menus = Gson().fromJson<List<WelfareMenu>>(jsonStr, object : TypeToken<List<WelfareMenu>>() {}.type)
            // Cleared only here, after all five requests have returned, so the old list stays in
            // place while they run.
            welfareMenuList.clear()
            for (menu in menus) {
                // The third constructor argument is the red-dot flag: for sign-in when todayCount
                // is 0, for punch-in when a status 1 day exists, for the task centre when progress
                // falls short of the target, and never for the points mall.
                when (menu.type) {
                    2 -> { //签到
                        if (menu.state == 1) {
                            val menuBean = WelfareMenuBean(
                                24577,
                                R.drawable.selector_welfare_daily_reward,
                                signInfo.todayCount == 0
                            )
                            welfareMenuList.add(menuBean)
                        }
                    }
                    3 -> { //打卡日历
                        if (menu.state == 1) {
                            val menuBean = WelfareMenuBean(
                                24578,
                                R.drawable.selector_welfare_punch_in_calendar, isToClockIn != 0
                            )
                            welfareMenuList.add(menuBean)
                        }
                    }
                    4 -> { //任务中心
                        if (menu.state == 1) {
                            val menuBean = WelfareMenuBean(
                                24579,
                                R.drawable.selector_welfare_task_center,
                                isNoFinishTaskCenter
                            )
                            welfareMenuList.add(menuBean)
                        }
                    }

                    5 -> { //积分商城
                        if (menu.state == 1) {
                            val menuBean = WelfareMenuBean(
                                24580,
                                R.drawable.selector_welfare_integral_mall, false
                            )
                            welfareMenuList.add(menuBean)
                        }
                    }
                }
            }
            menusLoaded.value = (true)
        }
    }

    fun getWelfareHasRedStatus(count: Int) {
        rxLifeScope.launch {
            requestWelfareHasRedStatus(this@WelfareViewModel, count)
        }
    }

    fun integralExchange(id: Int?) {
        rxLifeScope.launch {
            requestIntegralExchange(this@WelfareViewModel, id)
        }
    }

    fun integralShopList(index: Int?, num: Int?) {
        rxLifeScope.launch {
            requestIntegralShopList(this@WelfareViewModel, index, num)
        }
    }

    fun signLatest(date: String?, cardId: Int?) {
        rxLifeScope.launch {
            requestSignLatest(this@WelfareViewModel, date, cardId)
        }
    }

    ///////////////////任务中心////////////////////////
    fun taskCenterAward(id: Int?) {
        rxLifeScope.launch {
            TaskCenterAwardAction(id, this@WelfareViewModel).execute()
        }
    }

    //加载任务列表
    fun taskConfigCenterConfig() {
        rxLifeScope.launch {

            // Cleared before the requests and refilled with addAll only after every item has its
            // progress and button state, so the list stays empty while loading.
            taskCenterItems.clear()
            val taskConfigCenterConfig = HttpRequestManger.instance().taskCenterItems().data
            val progress = HttpRequestManger.instance().taskProgress().data

            var total = 0;
            var count = 0;
            taskConfigCenterConfig.forEach { item ->
                total += item.targetCount!!
                val type = item.taskType
                progress.forEach { pro ->
                    if (pro.type == 1) {
                        taskDoneFlag.value = pro.count == 6
                    }
                    if (type == pro.type) {
                        count += pro.count!!
                        item.finishCount = pro.count
                        //当前达到目标完成数
                        item.finishExtra = pro.extra
                    }
                }
                // Types 1 and 2 are enabled unless actionType is 6; type 3 is disabled for
                // actionType 1 and otherwise follows taskDoneFlag; other types are left untouched.
                when (item.taskType) {
                    1, 2 -> {
                        item.setButtonEnabled(item.actionType != 6)
                    }
                    3 -> {
                        if (item.actionType != 1)
                            item.setButtonEnabled(taskDoneFlag.value)
                        else item.setButtonEnabled(false)
                    }
                }

            }

            var totalPull = 0
            // Weighs type 3 progress at 30 per count and every other type at 10. Example: type 1
            // with count 6 and type 3 with count 2 give 60 + 60 = 120.
            progress.forEach { pro ->
                totalPull += if (pro.type == 3) {
                    30 * pro.count!!
                } else
                    10 * pro.count!!
            }
            totalCost.value = (totalPull)
            totalTarget.value = (total)
            totalProgress.value = (count)
            taskCenterItems.addAll(taskConfigCenterConfig)
            // Posted last, after the three totals and the item list are set.
            taskConfigLoaded.postValue(true)
        }
    }

    //完成任务
    fun taskCenterFinish(id: Int?) {
        rxLifeScope.launch {
            TaskCenterFinishAction(id, this@WelfareViewModel).execute()
        }
    }


    /////////////////// WelfareActivity's calls ////////////////////////
    /** Asks for the welfare settings; once they are in, the menus are loaded again. */
    val refreshEvent = SingleLiveEvent<Boolean>()
    fun getSetting() {
        // Only raises the event; no request is made in this method.
        refreshEvent.value = true
    }

    /** The user's wallet balance. */
    val balance = MutableLiveData<Double?>()
    fun getBalance() {
        rxLifeScope.launch {
            // The safe call leaves balance null when the response carries no data.
            balance.value = HttpRequestManger.instance().getUserRedPackage(com.dravovel.mobileirdc.data.common.Config.getToken()).data?.balance
        }
    }

    /** The point count kept when the task centre prompt opens. */
    private var rewardRecord: String? = null
    fun setRewardRecord(record: String) {
        // Each call replaces the earlier record.
        rewardRecord = record
    }
}
