/*
 * Shows a scrolling list of cloud games, filled either from a JSON module passed in the intent
 * (shown all at once) or from a game tag whose games are fetched page by page through the view
 * model. Row clicks open the game detail screen. The start button either books the game or starts
 * a cloud connection. The connection result, queue dialogs, tag pages and booking results all
 * arrive through LiveData observers set up in createObserver. pendingGame and selectedPosition
 * carry one booking from the request to the observer that shows the success dialog, and
 * onBackPressed clears them.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.GameTag
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.databinding.ActivityGameMoreTypeBinding
import com.dravovel.mobileirdc.ui.adapter.CloudGameTagAdapter
import com.dravovel.mobileirdc.ui.dialog.CloudGameReconnectDialog1
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudGameViewModel
import com.dravovel.mobileirdc.ui.dialog.BookingSuccessDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 各种分类下所有游戏列表
 */
class GameMoreTypeActivity : BaseActivity<CloudGameViewModel, ActivityGameMoreTypeBinding>(), OnLoadMoreListener {

    /**
     * Zero-based page index: refresh resets it, onLoadMore advances it, and the tagGamesData
     * observer reads it to choose between replacing and appending rows.
     */
    private val pageInfo: PageInfo by lazy { PageInfo() }
    private val gameMoreTypeAdapter: CloudGameTagAdapter by lazy { CloudGameTagAdapter() }

    /**
     * 待处理的云游戏
     */
    private var pendingGame: SpareadGame? = null
    /**
     * -1 means no booking is in progress; the booking observers act only when this is not -1 and
     * pendingGame is set.
     */
    private var selectedPosition = -1


    /**
     * Without a token nothing is booked: if the stored int "is_first_install_app" is 1 it sets
     * mIsLoginSuccess to true, otherwise it opens login. With a token it records the game and row
     * first, so the mGameNewBooking observer can find them when the result arrives.
     */
    private fun postGameNewBooking(data: SpareadGame, position: Int) {
        if (Config.getToken().isEmpty()) {
            if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                shareViewModel.mIsLoginSuccess.value = true
            } else {
                showLogin()
            }
            return
        } else {
            pendingGame = data
            selectedPosition = position
            shareViewModel.postGameNewBooking(data.id, data.name, 0, "", 0)
        }
    }

    private fun initAdapter() {

        initRefreshLayout()

        initLoadMore()

        mDatabind.gameMoreList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mDatabind.gameMoreList.layoutManager = LinearLayoutManager(this)
        mDatabind.gameMoreList.adapter = gameMoreTypeAdapter
        // Opens the detail screen with the tapped row's id and name.
        gameMoreTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = (adapter as CloudGameTagAdapter).getItem(position)
            GameDetailActivity.start(this, item.id, item.name)
        }
        // Only the cd_start_game child is handled: a game with status 4 goes to booking, and any
        // other status goes to startGame.
        gameMoreTypeAdapter.setOnItemChildClickListener { adapter, v, position ->
            if (adapter is CloudGameTagAdapter) {
                val spareadGameList = adapter.data
                val spareadGame = spareadGameList[position]
                if (v.id == R.id.cd_start_game) {
                    //开始游戏
                    if (spareadGame.status == 4) {
                        postGameNewBooking(spareadGame, position)
                    }else{
                        startGame(spareadGame)
                    }

                }

            }
        }
    }

    /**
     * Each intent extra is checked on its own; if both are present, both branches run and the tag
     * name is the title that remains.
     */
    private fun initData() {
        if (intent != null) {
            val gameMoreStr = intent.getStringExtra(EXTRA_GAME_MORE_KEY)
            gameMoreStr?.let {
                val multiple2Data = Gson().fromJson(gameMoreStr, CloudGameMultiple2Data::class.java)
                (findViewById<TextView>(R.id.toolbar_title)).text = multiple2Data.spareadModule.name
                // Each module entry is flattened to its game. loadMoreEnd follows because the
                // whole list comes in one piece and there is nothing to page.
                gameMoreTypeAdapter.setList(
                    multiple2Data.spareadModuleGame.flatMap { listOf(it.game) }.toMutableList()
                )
                gameMoreTypeAdapter.loadMoreModule.loadMoreEnd()
            }
            val gameTag = intent.getParcelableExtra<GameTag>(EXTRA_GAME_TAG_KEY)
            gameTag?.let {
                (findViewById<TextView>(R.id.toolbar_title)).text = it.name
                // Requests page 0; the tagGamesData observer fills the list when the result comes
                // back.
                mViewModel.requestTagGames(gameTag.ID, PAGE_SIZE, pageInfo.page)
            }
        }
    }

    private fun initLoadMore() {
        gameMoreTypeAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Load-more fires on its own at the list end, but not while the rows do not yet fill the
        // screen.
        gameMoreTypeAdapter.loadMoreModule.isAutoLoadMore = true
        gameMoreTypeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun initRefreshLayout() {
        mDatabind.refreshLayout.autoRefresh()
        mDatabind.refreshLayout.setPrimaryColors(
            ContextCompat.getColor(this, android.R.color.holo_blue_light), //蓝色
            ContextCompat.getColor(this, android.R.color.holo_red_light),
            ContextCompat.getColor(this, android.R.color.holo_orange_light)
        )
        // In module mode there is nothing to reload, so the refresh only finishes. In tag mode the
        // page goes back to 0 and the first page is fetched again, which the observer then uses to
        // replace the list.
        mDatabind.refreshLayout.setOnRefreshListener {

            val gameMoreStr = intent.getStringExtra(EXTRA_GAME_MORE_KEY)
            gameMoreStr?.let {
                mDatabind.refreshLayout.finishRefresh()
            }
            val gameTag = intent.getParcelableExtra<GameTag>(EXTRA_GAME_TAG_KEY)
            gameTag?.let {
                pageInfo.reset()
                mViewModel.requestTagGames(gameTag.ID, PAGE_SIZE, pageInfo.page)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.run {
            // A non-null cloud PC result clears the selection status. Null hides the loading view,
            // shows a toast and clears mCurrentlyConnecting so connectGame will accept a new
            // attempt.
            requestCloudPCSource.observe(this@GameMoreTypeActivity) {
                if (it != null) {
                    shareViewModel.selectGameStatusChanged(false)
                } else {
                    logViewModel.selectGameStatusChanged(false)
                    dismissLoading()
                    ToastUtils.showShort(R.string.get_cloud_pc_failed)
                    shareViewModel.mCurrentlyConnecting.value = false
                }
            }
            // A timeValue below 180 always shows the evaluation dialog and caches the session only
            // if it is non-empty. At 180 or more, the dialog and the cache need a non-empty
            // session; for example, 200 with an empty session does nothing.
            batchReportData.observe(this@GameMoreTypeActivity) { minuteReportBean ->
                when {
                    minuteReportBean.timeValue < 180L -> {
                        showUseEvaluationDialog()
                        if (minuteReportBean.sessionStr.isNotEmpty()) CacheDoubleStaticUtils.put("connect_id", minuteReportBean.sessionStr)
                    }
                    minuteReportBean.sessionStr.isNotEmpty() -> {
                        CacheDoubleStaticUtils.put("connect_id", minuteReportBean.sessionStr)
                        showUseEvaluationDialog()
                    }
                }
            }
            // A non-null game source shows loading, marks the connection as running and requests
            // the game's resource. The queue dialogs below set this LiveData, which brings control
            // back here.
            requestCloudGameSource.observe(this@GameMoreTypeActivity) {
                if (it != null) {
                    val string = resources.getString(R.string.get_cloud_game_connecting)
                    showLoading(string)
                    shareViewModel.mCurrentlyConnecting.value = true
                    mViewModel.requestGameSource(it)
                }
            }
            // Each pair is taken apart as (queue, running) and passed as (running, queue), so
            // running becomes the dialog's old game and queue the new one. One dialog is shown for
            // each pair.
            queueGameAvailableData.observe(this@GameMoreTypeActivity) {
                dismissLoading()
                shareViewModel.mCurrentlyConnecting.value = false
                it.forEach { (queue, running) ->
                    showQueueCancelDialog2(running, queue)
                }
            }
            // Here each pair is passed in its own order: the queued game, then the reconnect state
            // the dialog offers.
            careGameAvailableData.observe(this@GameMoreTypeActivity) {
                dismissLoading()
                shareViewModel.mCurrentlyConnecting.value = false
                it.forEach { (queue, running) ->
                    showQueueCancelDialog1(queue, running)
                }
            }
            // Page 0 ends the refresh and replaces the rows; later pages append. A page with fewer
            // than PAGE_SIZE games ends paging: 7 of 10 calls loadMoreEnd, while exactly 10 calls
            // loadMoreComplete and allows one more request. Null data ends both the refresh and
            // paging.
            tagGamesData.observe(this@GameMoreTypeActivity) {
                it?.let { tagsGames ->
                    if (pageInfo.isFirstPage()) {
                        mDatabind.refreshLayout.finishRefresh()
                        gameMoreTypeAdapter.setList(tagsGames.games.orEmpty().toMutableList())
                    } else {
                        gameMoreTypeAdapter.addData(tagsGames.games.orEmpty())
                    }

                    if (tagsGames.games.orEmpty().size < PAGE_SIZE) { //没有更多数据
                        gameMoreTypeAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        gameMoreTypeAdapter.loadMoreModule.loadMoreComplete()
                    }
                } ?: let {
                    mDatabind.refreshLayout.finishRefresh()
                    gameMoreTypeAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }

        //预约结果
        shareViewModel.mGameNewBooking.observe(this@GameMoreTypeActivity, false, {
            // A null result shows an error toast, and a non-zero code shows the already-booked
            // toast. Code 0 asks for the booking count, but only when a booking is pending.
            if (it == null) {
                ToastUtils.showShort("预约出错~")
            } else {
                if (it.code == 0) {
                    if (pendingGame != null && selectedPosition != -1) { //获取预约人数

                        // Reads the local booking row for the pending game. The count is requested
                        // only if that row exists and has status 0.
                        val appointment = AppDatabase.getInstance().bookingStatusDao().findByGameId(pendingGame!!.id)
                        appointment?.let { bookingStatus ->
                            if (bookingStatus.status == 0) {
                                mViewModel.postGetGameBookingNum(pendingGame!!.id)
                            }
                        }

                    }
                } else {
                    ToastUtils.showShort("已经预约过了~")
                }
            }
        }, java.util.concurrent.atomic.AtomicBoolean(true))

        //获取预约人数
        mViewModel.mGameBookingNums.observe(this@GameMoreTypeActivity, {
            // Needs a non-empty user list and a pending booking. It sets the local row to status 1
            // with the returned virtualNum, builds the success dialog from the row at
            // selectedPosition, then redraws that row.
            if (it != null && it.users!!.isNotEmpty() && pendingGame != null && selectedPosition != -1) {

                AppDatabase.getInstance().bookingStatusDao().updateStatus(1, it.virtualNum, pendingGame!!.id)
                showBookingSuccessDialog(
                    gameMoreTypeAdapter.getItem(selectedPosition).id,
                    gameMoreTypeAdapter.getItem(selectedPosition).name,
                    gameMoreTypeAdapter.getItem(selectedPosition).logo,
                    gameMoreTypeAdapter.getItem(selectedPosition).gameIntroduction1
                )
                gameMoreTypeAdapter.notifyItemChanged(selectedPosition)

            }

        })

        // Any true value redraws every row, since any booking state may have changed.
        shareViewModel.mAppointmentLiveData.observe(this@GameMoreTypeActivity, {
            if (it) {
                gameMoreTypeAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * 取消排队后重新连接对应的云端PC
     */
    private fun reconnectCloudPc(state: CloudGameReconnectState) {
        // Shows loading and marks the connection as running before the reconnect, the same as the
        // other connection paths.
        val string = resources.getString(R.string.get_cloud_pc_connecting)
        showLoading(string)
        mViewModel.reconnectCloudGame(state)
        shareViewModel.mCurrentlyConnecting.value = true
    }

    /**
     * 排队中弹窗
     */
    private fun showQueueCancelDialog1(cloudGame: SpareadGame, cloudGameReconnectState: CloudGameReconnectState) {
        // Back and outside touches cannot dismiss this dialog, so the choice is read from
        // cancelResult in onDismiss. Result 1 reports -2 and reconnects with the dialog's state.
        // Result 2 reports 2, force-cancels the current reconnect state with false, requests the
        // dialog's new game through requestCloudGameSource and raises mCancelQueueEvent. Any other
        // result does nothing.
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    if (popupView is CloudGameReconnectDialog1) {
                        when (popupView.cancelResult) {
                            1 -> {
                                logViewModel.reportQueueDialogAction(-2, newGame = cloudGame, source = 3)
                                popupView.cloudGameReconnectState?.let {
                                    reconnectCloudPc(it)
                                }
                            }
                            2 -> {
                                logViewModel.reportQueueDialogAction(2, newGame = cloudGame, source = 3)
                                mViewModel.reconnectStateData.value?.let {
                                    mViewModel.cancelAllByForce(it, false)
                                }
                                popupView.newGame?.let {
                                    mViewModel.requestCloudGameSource.value = it
                                }
                                shareViewModel.mCancelQueueEvent.value = true
                            }
                        }
                    }
                }

                // Returning true consumes the back press, so the dialog stays open.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return true
                }

            })
            .asCustom(CloudGameReconnectDialog1(this, cloudGame, cloudGameReconnectState))
            .show()
    }

    /**
     * Result 1 reports -1 and asks again for the dialog's reconnect game. Result 2 reports 1,
     * force-cancels the current reconnect state with the default argument and requests the new
     * game. Unlike showQueueCancelDialog1, it never raises mCancelQueueEvent.
     */
    private fun showQueueCancelDialog2(oldGame: SpareadGame, newGame: SpareadGame) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    if (popupView is CloudGameReconnectDialog1) {
                        when (popupView.cancelResult) {
                            1 -> {
                                logViewModel.reportQueueDialogAction(-1, oldGame, newGame, source = 3)
                                popupView.reconnectGame?.let {
                                    mViewModel.requestCloudGameSource.value = it
                                }
                            }
                            2 -> {
                                logViewModel.reportQueueDialogAction(1, oldGame, newGame, source = 3)
                                mViewModel.reconnectStateData.value?.let {
                                    mViewModel.cancelAllByForce(it)
                                }
                                popupView.newGame?.let {
                                    mViewModel.requestCloudGameSource.value = it
                                }
                            }
                        }
                    }
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return true
                }

            })
            .asCustom(CloudGameReconnectDialog1(this, newGame, oldGame))
            .show()
    }


    /**
     * While mCurrentlyConnecting is true, a second start only shows a toast; the failure and queue
     * observers set it back to false.
     */
    private fun connectGame(cloudGame: SpareadGame) {
        if (shareViewModel.mCurrentlyConnecting.value == true) {
            ToastUtils.showShort(R.string.currently_connecting)
        } else {
            logViewModel.reportConnectGame(3, cloudGame, mDatabind.toolbarTitle.text.toString())
            shareViewModel.mCurrentlyConnecting.value = true
            // Caches the chosen game under "SELECT_CLOUD_GAME" before the request starts.
            CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", cloudGame)
            val string = resources.getString(R.string.get_cloud_game_connecting)
            showLoading(string)
            mViewModel.requestCloudPCAndGame(cloudGame)
        }
    }
    /**
     * Uses the same login gate as postGameNewBooking. A signed-in user with a game of
     * gamePlatformType 3 goes to the detail screen instead of connecting.
     */
    private fun startGame(cloudGame: SpareadGame) {
        if (Config.getToken().isEmpty()) {
            if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                shareViewModel.mIsLoginSuccess.value = true
            } else {
                showLogin()
            }
        } else {
            if (cloudGame.gamePlatformType == 3) {
                GameDetailActivity.start(
                    this, cloudGame.id,
                    cloudGame.name
                )
            } else {
                connectGame(cloudGame)
            }

        }

    }

    /**
     * Holds the page index that is sent to requestTagGames.
     */
    inner class PageInfo {
        var page: Int = 0

        fun isFirstPage() = page == 0

        fun nextPage() {
            page++
        }

        fun reset() {
            page = 0
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        // Binds ProxyClick so the layout's back action goes through onBackPressed.
        mDatabind.click = ProxyClick()
    }

    override fun layoutId(): Int = R.layout.activity_game_more_type

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏透明和间距处理
        ImmersionBar.with(this)
            .titleBar(findViewById<Toolbar>(R.id.toolbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        title = "首页-更多-"
        // initAdapter runs first, so the load-more listener is in place before initData may call
        // loadMoreEnd.
        initAdapter()
        initData()
    }

    /**
     * In module mode, load-more is turned off and ends at once. In tag mode it is turned on again,
     * and the next page is requested with the incremented index.
     */
    override fun onLoadMore() {
        val gameMoreStr = intent.getStringExtra(EXTRA_GAME_MORE_KEY)
        gameMoreStr?.let {
            gameMoreTypeAdapter.loadMoreModule.isEnableLoadMore = false
            gameMoreTypeAdapter.loadMoreModule.loadMoreComplete()
        }
        val gameTag = intent.getParcelableExtra<GameTag>(EXTRA_GAME_TAG_KEY)
        gameTag?.let {
            gameMoreTypeAdapter.loadMoreModule.isEnableLoadMore = true
            pageInfo.nextPage()
            mViewModel.requestTagGames(gameTag.ID, PAGE_SIZE, pageInfo.page)
        }

    }

    override fun onBackPressed() {
        // If a booking was still pending, it is dropped and notifyAppointmentChanged(true) is sent
        // before leaving.
        if(pendingGame!=null && selectedPosition!=-1){
            pendingGame=null
            selectedPosition=-1
            shareViewModel.notifyAppointmentChanged(true)
        }
        super.onBackPressed()
    }

    inner class ProxyClick {
        fun back() {
           // Routes the layout's back click through onBackPressed so pending booking state is
           // cleared.
           this@GameMoreTypeActivity.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_GAME_MORE_KEY = "EXTRA_GAME_MORE"
        const val EXTRA_GAME_TAG_KEY = "EXTRA_GAME_TAG"

        /**
         * Used both as the request page size and as the end-of-data threshold in the tagGamesData
         * observer.
         */
        const val PAGE_SIZE = 10
    }

    /** The booking succeeded: the success dialog offers to share the booked game. */
    private fun showBookingSuccessDialog(gameId: Int, gameName: String, gameLogo: String, gameDes: String) {
        XPopup.Builder(this).asCustom(BookingSuccessDialog(this, gameId, gameName, shareViewModel, this,
            object : BookingSuccessDialog.BookingShareCallback {
                override fun bookingShare() {
                    // lateinit is needed because the listener refers to shareUtils while the
                    // object is still being built; share runs only later, after assignment.
                    lateinit var shareUtils: ShareDialogUtils
                    shareUtils = ShareDialogUtils(this@GameMoreTypeActivity, object : ShareDialog.ShareListener {
                        override fun share(method: SHARE_MEDIA) =
                            shareUtils.gameDetailShare(method, gameId, gameName, gameLogo, gameDes, false)

                        // Logs the share channel with a label that includes the game name.
                        override fun sendShareLog(channel: String) =
                            logViewModel.reportShareLog(channel, "预约成功-$gameName")
                    }, ShareDialogUtils.shareAppUrl, null)
                    shareUtils.toShare()
                }
            })).show()
    }
}
