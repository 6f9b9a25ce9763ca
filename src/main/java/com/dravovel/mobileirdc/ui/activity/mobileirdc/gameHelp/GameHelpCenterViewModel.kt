package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * The in-game help of the game being played: its operation tutorial, the pages its `peration`
 * field lists (a JSON list of HelpInfoBean).
 */
class GameHelpCenterViewModel : BaseViewModel() {

    private val helpInfoList = ArrayList<HelpInfoBean>()
    private val helpInfoLoaded = MutableLiveData<Boolean>()

    fun getHelpInfoList(): List<HelpInfoBean> = helpInfoList

    /** Emits each time the tutorial pages were read again. */
    fun getHelpInfoLoaded(): LiveData<Boolean> = helpInfoLoaded

    /** Reads the tutorial of the current connection's game. */
    fun b() {
        rxLifeScope.launch({
            val gameId = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId ?: 0
            val game = HttpRequestManger.getInstance().getGameDetailByGameId(gameId).data
            val pages = runCatching {
                GsonUtils.fromJson<List<HelpInfoBean>>(game?.peration, GsonUtils.getListType(HelpInfoBean::class.java))
            }.getOrNull()
            helpInfoList.clear()
            helpInfoList.addAll(pages.orEmpty())
            helpInfoLoaded.value = true
        }, { LogUtils.e(it) })
    }
}
