package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameListForType
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple10Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple1Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple3Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple5Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple7Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple8Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple9Data
import com.dravovel.mobileirdc.data.model.entity.GameCollectionData
import com.dravovel.mobileirdc.data.model.entity.TopRankingData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeCloudBeginnerGuideGameData
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeCloudGameOftenData

/**
 * The home tab's game feed (CloudGameFragment) and the game list of a module or tag
 * (GameMoreTypeActivity): loads a page's modules, books new games, and starts or hands over a
 * cloud game connection. The loading steps are the extension pieces beside this class.
 */
class CloudGameViewModel : BaseViewModel() {

    private val cloudGameList = MutableLiveData<List<Any>>()
    private val pageTop = MutableLiveData<PageTop>()
    private val feedbackResult = MutableLiveData<BaseResult<Any>>()
    private val currentServerLiveData = MutableLiveData<ServerListBean>()

    /** Record ids left off the feed. */
    private val hiddenRecordIds = mutableSetOf<Int>()

    /** The id of a game booked from this page; set by postNewGameBooking. */
    val gameBookingLiveData = MutableLiveData<Int>()

    /** The outcome of logging out of a session left running; set by mobileirdcConnectLogout. */
    val logoutResult = MutableLiveData<MobileirdcLogoutResult>()

    /** The time and session of the logged-out session, for the use-evaluation dialog. */
    val batchReportData: LiveData<MobileirdcLogoutResult> get() = logoutResult

    /** The session left running when a new game was asked for; null when there is none. */
    val reconnectStateData = MutableLiveData<CloudGameReconnectState?>()

    /** A game to connect: setting it makes the screen call requestGameSource. */
    val requestCloudGameSource = MutableLiveData<SpareadGame?>()

    /** The server chosen for the game, or null when none could be had. */
    val requestCloudPCSource = MutableLiveData<ServerListBean?>()

    /** (new game, game still queued for) pairs to choose between. */
    val queueGameAvailableData = MutableLiveData<List<Pair<SpareadGame, SpareadGame>>>()

    /** (new game, session still running) pairs to choose between. */
    val careGameAvailableData = MutableLiveData<List<Pair<SpareadGame, CloudGameReconnectState>>>()

    /** One page of a tag's games; null when the request failed. */
    val tagGamesData = MutableLiveData<GameListForType?>()

    /** The users who booked a game, with its booking count. */
    val mGameBookingNums = MutableLiveData<NewBookingUserBean?>()

    fun cloudGameListData(): LiveData<List<Any>> = cloudGameList

    fun pageTopData(): LiveData<PageTop> = pageTop

    fun bookingResultData(): LiveData<Int> = gameBookingLiveData

    fun feedbackResultData(): LiveData<BaseResult<Any>> = feedbackResult

    fun getCurrentServerLiveData(): MutableLiveData<ServerListBean> = currentServerLiveData

    fun isRecordHidden(recordId: Int): Boolean = recordId in hiddenRecordIds

    /**
     * Loads page [spareadId]: its modules in the server's order, each as the item its binder
     * shows. The first page (index 0) also starts with the user's often played games and the
     * beginner's guide games, when there are any.
     */
    fun loadCloudGameData(spareadId: Int, pageIndex: Int) {
        rxLifeScope.launch({
            val modules = getCloudGameListByAsync(spareadId)
            // the modules' book buttons read the user's booking states
            runCatching { loadGameBookingStatus() }
            val items = mutableListOf<Any>()
            if (pageIndex == 0) {
                // These rows are extras: a failed lookup leaves them out, not the page.
                val often = runCatching { loadGameOftenList() }.getOrDefault(emptyList())
                if (often.isNotEmpty()) items.add(HomeCloudGameOftenData(often))
                val guideGames = runCatching { getBeginnerGuideGameData() }.getOrDefault(emptyList())
                if (guideGames.isNotEmpty()) items.add(HomeCloudBeginnerGuideGameData(guideGames))
            }
            for ((module, list) in modules) {
                val records = list.filterIsInstance<SpareadRecord>()
                if (records.isEmpty()) continue
                when (module.moduleType) {
                    1 -> items.add(CloudGameMultiple1Data(module, records))
                    2 -> items.add(CloudGameMultiple2Data(module, records))
                    3 -> items.add(CloudGameMultiple3Data(module, records))
                    4 -> items.add(CloudGameMultiple4Data(module, records))
                    5 -> {
                        val games = loadNewGameBookingGames(0)
                        if (games.isNotEmpty()) items.add(CloudGameMultiple5Data(games))
                    }
                    7 -> items.add(CloudGameMultiple7Data(module, records))
                    8 -> items.add(CloudGameMultiple8Data(module, records, 0, 0))
                    9 -> items.add(CloudGameMultiple9Data(module, records))
                    10 -> items.add(CloudGameMultiple10Data(module, records))
                    11 -> getTopRankingListByAsync()?.takeIf { it.isNotEmpty() }?.let {
                        items.add(TopRankingData(module, it))
                    }
                    12 -> getSelectedCollectionGameByAsync(arrayListOf(module))?.takeIf { it.isNotEmpty() }?.let {
                        items.add(GameCollectionData(module, it))
                    }
                }
            }
            // The record list carries no page-top flags: the page sits under an opaque toolbar.
            pageTop.value = PageTop(spareadId, 0, 0)
            cloudGameList.value = items
        }, {
            handleCloudGameStateError(it)
            cloudGameList.value = emptyList()
        })
    }

    fun bookNewGame(newGameBooking: NewGameBooking) {
        rxLifeScope.launch({
            postNewGameBooking(newGameBooking)
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Sends the feedback left under the new-game list; [contact] is how to reach the user. */
    fun submitFeedback(connectId: Int, content: String, kind: Int, contact: String) {
        rxLifeScope.launch({
            val text = if (contact.isEmpty()) content else "$content\n$contact"
            feedbackResult.value = HttpRequestManger.getInstance().submitFeedback(text, arrayListOf(), kind)
        }, {
            handleCloudGameStateError(it)
        })
    }

    fun requestTagGames(tagId: Int, pageSize: Int, page: Int) {
        rxLifeScope.launch({
            val userKind = ConditionCommon.getUserKind(AppDatabase.getInstance().userInfoDao().getUserInfo())
            tagGamesData.value =
                HttpRequestManger.getInstance().getGameListForType(0, tagId, pageSize, page, "", userKind).data
        }, {
            handleCloudGameStateError(it)
            tagGamesData.value = null
        })
    }

    fun postGetGameBookingNum(gameId: Int) {
        rxLifeScope.launch({
            mGameBookingNums.value = HttpRequestManger.getInstance().getNewBookingUser(gameId).data
        }, {
            handleCloudGameStateError(it)
            mGameBookingNums.value = null
        })
    }

    /**
     * Asks to play [game]. With no session left running, the game goes on to requestGameSource;
     * otherwise the user chooses between the old and the new game: a game session (isCloudGame 1
     * or 2) is offered by its game, any other session by its state.
     */
    fun requestCloudPCAndGame(game: SpareadGame) {
        rxLifeScope.launch({
            val userId = AppDatabase.getInstance().userInfoDao().getUserInfo()?.userId ?: ""
            val state = HttpRequestManger.getInstance().getCloudGameReconnectState(userId).data
            reconnectStateData.value = state
            if (state == null) {
                requestCloudGameSource.value = game
            } else if (state.isCloudGame == 1 || state.isCloudGame == 2) {
                val oldGame = HttpRequestManger.getInstance().getGameDetailByGameId(state.gameId).data
                if (oldGame == null || oldGame.id == game.id) {
                    requestCloudGameSource.value = game
                } else {
                    queueGameAvailableData.value = listOf(game to oldGame)
                }
            } else {
                careGameAvailableData.value = listOf(game to state)
            }
        }, {
            handleCloudGameStateError(it)
            requestCloudPCSource.value = null
        })
    }

    /** Picks the fastest server for [game] and stores it as the connection to make. */
    fun requestGameSource(game: SpareadGame) {
        rxLifeScope.launch({
            fetchCloudGameServers(game, this@CloudGameViewModel)
            requestCloudPCSource.value = currentServerLiveData.value
        }, {
            handleCloudGameStateError(it)
            requestCloudPCSource.value = null
        })
    }

    /** Goes back to the session left running. */
    fun reconnectCloudGame(state: CloudGameReconnectState) {
        rxLifeScope.launch({
            reconnectCloudPc(state)
        }, {
            handleCloudGameStateError(it)
            requestCloudPCSource.value = null
        })
    }

    /** Ends the session left running, so a new game can start. */
    fun cancelAllByForce(state: CloudGameReconnectState, isGpu: Boolean = true) {
        rxLifeScope.launch({
            mobileirdcConnectLogout(state, isGpu)
            reconnectStateData.value = null
        }, {
            handleCloudGameStateError(it)
        })
    }
}
