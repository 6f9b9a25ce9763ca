/*
 * Requests a game's welfare reward and task count over HTTP for a given game and type, and hands
 * the results to the screen through one-shot LiveData events. The reward call passes the whole
 * BaseResult on to observers, while the task call exposes only its count.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.TaskInfoResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class GameWelfareViewModel : BaseViewModel() {

    val rewardResult = SingleLiveEvent<BaseResult<Any?>>()
    val taskCount = SingleLiveEvent<Int>()

    fun getGameWelfareReward(gameId: Int, type: Int) {
        rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().getGameWelfareReward(gameId, type)
            // postValue queues delivery to the main thread, so it works from whichever thread the
            // rxLifeScope coroutine resumes on.
            rewardResult.postValue(result)
        }
    }

    fun getTaskInfo(gameId: Int, type: Int) {
        viewModelScope.launch {
            // Failures are ignored; only a successful result updates the count
            runCatching {
                val taskInfoResult: TaskInfoResult =
                    HttpRequestManger.getInstance().getTaskInfo(gameId, type)
                taskInfoResult.count
            }.onSuccess {
                // A direct value assignment is used here because viewModelScope resumes on the
                // main thread.
                taskCount.value = it
            }
        }
    }
}
