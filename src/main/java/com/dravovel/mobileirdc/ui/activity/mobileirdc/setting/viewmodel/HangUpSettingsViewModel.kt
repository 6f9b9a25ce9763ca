/*
 * Fills a bindable list of standby durations and announces completion through a one-shot event; a
 * view binds the list from getStandbyTimeList, observes getStandbyTimeLiveData, then calls
 * loadStandbyTimes.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean

class HangUpSettingsViewModel : BaseViewModel() {
    private val tag = "OperationSettingViewModel"

    private val standbyTimeList = ObservableArrayList<ScreenSettingForVipBean>()

    private val standbyTimeLiveData = SingleLiveEvent<Boolean>()

    fun getStandbyTimeList(): ObservableArrayList<ScreenSettingForVipBean> {
        return standbyTimeList
    }

    /**
     * 加载待机时长
     */
    fun loadStandbyTimes() {
        rxLifeScope.launch {
            // Clearing first makes repeated loads replace the three entries instead of appending
            // duplicates.
            standbyTimeList.clear()
            standbyTimeList.add(ScreenSettingForVipBean("5分钟", 1, 1))
            standbyTimeList.add(ScreenSettingForVipBean("10分钟", 2, 2))
            standbyTimeList.add(ScreenSettingForVipBean("15分钟", 3, 3))
            // postValue hands the value to observers on the main thread, whatever thread runs this
            // block; only true is sent.
            standbyTimeLiveData.postValue(true)
        }
    }

    fun getStandbyTimeLiveData(): SingleLiveEvent<Boolean> {
        return standbyTimeLiveData
    }
}
