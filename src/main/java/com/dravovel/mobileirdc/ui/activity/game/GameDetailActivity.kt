/*
 * Shows a game's details. initView wires the header, DLC list, booking and star taps and asks
 * GameDetailViewModel for the game; the observers then fill the screen as results arrive. The game
 * LiveData sets currentGame, which the play, book and star taps all check, so taps before it
 * arrives do nothing. The welfare result builds the two-tab pager once. Play goes through login,
 * an optional notice dialog and a callback. startGame marks a connection in progress on the shared
 * view model and asks for a dispatch; that result either connects the websocket and starts the
 * queue, or clears the in-progress flag and shows a toast.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.SPCommon
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ActivityGameDetailBinding
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.PublishCommentActivity
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameLoginModeDialog
import com.dravovel.mobileirdc.ui.activity.game.details.GameWelfareFragment
import com.dravovel.mobileirdc.ui.activity.game.details.HaveFunFragment
import com.dravovel.mobileirdc.ui.adapter.DlcListAdapter
import com.dravovel.mobileirdc.ui.dialog.CloudGameReconnectDialog1
import com.dravovel.mobileirdc.ui.dialog.GameDetailPromptDialog
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.lxj.xpopup.XPopup

/**
 *    desc   : 游戏详情页: the game's header, DLCs, the welfare and HaveFun (archives and mods) tabs, and
 *    the play button, which finds a session to reconnect or stores a dispatch and hands the game
 *    on to the queue.
 */
class GameDetailActivity : BaseActivity<GameDetailViewModel, ActivityGameDetailBinding>() {

    companion object {
        const val EXTRA_GAME_ID = "game_id"
        const val EXTRA_GAME_NAME = "game_name"
        const val EXTRA_IS_OFTEN = "is_often"
        const val EXTRA_SPAREAD_MODEL_ID = "sparead_model_id"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_ARCHIVE_ID = "archive_id"
        const val EXTRA_ARCHIVE_TYPE = "archive_type"
        const val REQUEST_CODE_GAME_DETAIL = 1001

        /** Game states that do not start: 4 booking, 5 maintenance, 6 update. */
        private const val STATUS_BOOKING = 4
        private const val STATUS_MAINTAIN = 5
        private const val STATUS_UPGRADE = 6

        /** 评分文字, one per star (1 to 5). */
        val starCommentTexts = arrayOf("很差", "较差", "还行", "推荐", "力荐")

        /**
         * Returns the companion itself, so callers can write launcher.start(...).
         */
        val launcher: Companion get() = this

        /**
         * isOften is 1 from the often-played lists; spareadModelId is the home module the game was
         * shown in; source the page that opened it.
         */
        fun start(
            context: Context, gameId: Int, gameName: String? = null,
            isOften: Int = 0, spareadModelId: Int = 0, source: Int = 0
        ) {
            // Every launcher goes through newIntent, so each intent carries the same five extras,
            // with 0 and null as defaults.
            context.startActivity(newIntent(context, gameId, gameName, isOften, spareadModelId, source))
        }

        /** Opens the game on its HaveFun tab with the archive or mod of that id and type chosen. */
        fun startChild(context: Context, gameId: Int, archiveId: Int, type: Int) {
            // initPages checks whether the archive extra is present, not its value, to decide
            // whether to open on page 1.
            context.startActivity(
                newIntent(context, gameId).putExtra(EXTRA_ARCHIVE_ID, archiveId).putExtra(EXTRA_ARCHIVE_TYPE, type)
            )
        }

        /**
         * Same as startChild: contentId and contentType become the archive id and type.
         */
        fun start(context: Context, gameId: Int, contentId: Int, contentType: Int) =
            startChild(context, gameId, contentId, contentType)

        fun startSimple(context: Context, gameId: Int, gameName: String?) = start(context, gameId, gameName)

        fun startActivity(context: Context, gameId: Int, gameName: String?) = start(context, gameId, gameName)

        fun startActivityForResult(activity: Activity, gameId: Int, gameName: String?) {
            // Started for a result under REQUEST_CODE_GAME_DETAIL.
            activity.startActivityForResult(newIntent(activity, gameId, gameName), REQUEST_CODE_GAME_DETAIL)
        }

        private fun newIntent(
            context: Context, gameId: Int, gameName: String? = null,
            isOften: Int = 0, spareadModelId: Int = 0, source: Int = 0
        ) = Intent(context, GameDetailActivity::class.java)
            .putExtra(EXTRA_GAME_ID, gameId)
            .putExtra(EXTRA_GAME_NAME, gameName)
            .putExtra(EXTRA_IS_OFTEN, isOften)
            .putExtra(EXTRA_SPAREAD_MODEL_ID, spareadModelId)
            .putExtra(EXTRA_SOURCE, source)
    }

    private var currentGame: SpareadGame? = null

    override fun layoutId(): Int = R.layout.activity_game_detail

    override fun initView(savedInstanceState: Bundle?) {
        // 0 when the extra is absent, and it is still passed to loadGameDetail.
        val gameId = intent.getIntExtra(EXTRA_GAME_ID, 0)
        // The passed name shows at once; showGame later replaces it with the loaded game's name.
        mDatabind.tvGameName.text = intent.getStringExtra(EXTRA_GAME_NAME) ?: ""
        mDatabind.back.setOnClickListener { finish() }
        // The adapter holds the list object returned by dlcList(). The dlcLiveData observer only
        // calls notifyDataSetChanged, so new items show only if they land in that same list.
        mDatabind.dlcList.adapter = DlcListAdapter(this, mViewModel.dlcList())
        mDatabind.gameDetailBottomControlView.setLayoutStatus(GameDetailBottomControlView.MODE_NORMAL)
        mDatabind.gameDetailBottomControlView.setFastPlayGameButtonClickListener {
            currentGame?.let { onPlayClick(it) }
        }
        // 预约: booked as the home feed books a game, once the user is signed in
        mDatabind.gameDetailBottomControlView.setBookClickListener {
            // An empty token means the user is signed out, which routes to toLogin instead of
            // booking.
            currentGame?.let { if (Config.getToken().isEmpty()) toLogin() else shareViewModel.postGameNewBooking(it.id, it.name, 0, "", 0) }
        }
        // 评分: a tapped star opens the comment page with that many stars chosen.
        listOf(mDatabind.ivStar1, mDatabind.ivStar2, mDatabind.ivStar3, mDatabind.ivStar4, mDatabind.ivStar5)
            .forEachIndexed { i, star -> star.setOnClickListener { currentGame?.let { PublishCommentActivity.start(this, it, 0, i + 1) } } }
        mViewModel.loadGameDetail(gameId)
    }

    /** Page 0: details with the game's welfare; page 1: HaveFun, its archives and mods. */
    private fun initPages(archiveId: Int) {
        // Built once and held in this list, so getItem returns the same fragment instance for a
        // position each time.
        val pages = listOf<Fragment>(GameWelfareFragment.newInstance(), HaveFunFragment.newInstance(archiveId))
        mDatabind.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        mDatabind.indicatorDetails.setText(R.string.detail_tab_details)
        mDatabind.indicatorComment.setText(R.string.detail_tab_have_fun)
        mDatabind.indicatorDetails.setOnClickListener { mDatabind.viewPager.currentItem = 0 }
        mDatabind.indicatorComment.setOnClickListener { mDatabind.viewPager.currentItem = 1 }
        // Keeps the tab highlight in step with swipes as well as taps.
        mDatabind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        // Example: startChild with archive id 7 opens on page 1, while a plain start opens on page
        // 0.
        val page = if (intent.hasExtra(EXTRA_ARCHIVE_ID)) 1 else 0
        mDatabind.viewPager.currentItem = page
        // Called directly because setting currentItem to 0 on a new adapter does not change the
        // page, so the listener would not mark the tab.
        selectTab(page)
    }

    /**
     * Exactly one tab is selected and shows its bottom marker. The other marker is INVISIBLE
     * rather than GONE, so the layout keeps its space.
     */
    private fun selectTab(position: Int) {
        mDatabind.indicatorDetails.isSelected = position == 0
        mDatabind.ivGameDetailIndicatorDetailsBottom.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        mDatabind.indicatorComment.isSelected = position == 1
        mDatabind.ivGameDetailIndicatorCommentBottom.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.spareadGameLiveData().observe(this) { showGame(it) }
        // the pages come once the game's welfare task is known: the details page reads it as it opens
        mViewModel.hasGameWelfare().observe(this) {
            // The null check builds the pages only on the first emission; later welfare updates
            // leave the pager as it is.
            if (mDatabind.viewPager.adapter == null) initPages(intent.getIntExtra(EXTRA_ARCHIVE_ID, 0))
        }
        mViewModel.dlcLiveData().observe(this) {
            // Hides the DLC area when the list is null or empty.
            mDatabind.dlcListArea.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mDatabind.dlcList.adapter?.notifyDataSetChanged()
        }
        mViewModel.steamFileTimeLiveData().observe(this) {
            mDatabind.gameDetailBottomControlView.setFastPlayGameTextDes(it)
        }
        // Both time sources write the same text, so whichever arrives last is what is shown.
        mViewModel.fileUpdateTimeLiveData().observe(this) {
            mDatabind.gameDetailBottomControlView.setFastPlayGameTextDes(it)
        }
        // 调度结果: the dispatch is stored, the queue starts.
        mViewModel.dispatchResultLiveData().observe(this) {
            // Comparing with true also treats a null result as a failure.
            if (it == true) {
                // On success the websocket connects before the shared view model starts the server
                // connection.
                MobileirdcWebSocketManage.instance.connect()
                shareViewModel.startConnectServer(false)
                dismissLoading()
            } else {
                onConnectFailed()
            }
        }
        // 有可重连的游戏: reconnect to it or cancel it and start this one.
        mViewModel.dispatchMapLiveData().observe(this) { map ->
            map.entries.firstOrNull()?.let { (game, state) ->
                showReconnectDialog(game, CloudGameReconnectDialog1(this, game, state))
            }
        }
        // 另一个游戏在运行: keep the running one or switch to this one.
        mViewModel.spareadMapLiveData().observe(this) { map ->
            map.entries.firstOrNull()?.let { (game, running) ->
                showReconnectDialog(game, CloudGameReconnectDialog1(this, game, running))
            }
        }
        // Only a booking of the game shown here switches the bottom bar to booked.
        shareViewModel.gameBookedData().observe(this) { gameId ->
            if (gameId == currentGame?.id) mDatabind.gameDetailBottomControlView.setBookStatus(1)
        }
        mViewModel.reconnectGame.observe(this) {
            // A reconnect result asks the shared view model to reconnect, then hides the loading
            // view.
            shareViewModel.reconnect(true)
            dismissLoading()
        }
    }

    private fun showGame(game: SpareadGame) {
        // Set first, so the taps wired in initView start working from here on.
        currentGame = game
        mDatabind.tvGameName.text = game.name
        mDatabind.tvGameDescription.text = game.gameIntroduction1
        // A null score shows as empty text.
        mDatabind.tvScore.text = game.score ?: ""
        Glide.with(this).load(game.logo).into(mDatabind.ivPhoneGameIcon)
        val bottom = mDatabind.gameDetailBottomControlView
        when (game.status) {
            // For a booking game the bar shows the booking status stored locally for this id, or 0
            // when there is no row.
            STATUS_BOOKING -> bottom.setBookStatus(AppDatabase.getInstance().bookingStatusDao().findByGameId(game.id)?.status ?: 0)
            // Maintenance and update share one bar state, told apart by the status value passed
            // in.
            STATUS_MAINTAIN, STATUS_UPGRADE -> bottom.setGameMaintenanceOrUpdate(game.status)
            else -> bottom.setLayoutStatus(GameDetailBottomControlView.MODE_NORMAL)
        }
    }

    private fun showReconnectDialog(game: SpareadGame, dialog: CloudGameReconnectDialog1) {
        // Loading is hidden and the in-progress flag cleared before the dialog opens, so
        // checkStartCondition will let a later start through.
        dismissLoading()
        shareViewModel.mCurrentlyConnecting.value = false
        // Touching outside and pressing back do not close it, so the user has to choose inside the
        // dialog.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(ReconnectDialogCallback(game, this))
            .asCustom(dialog)
            .show()
    }

    private fun onConnectFailed() {
        dismissLoading()
        shareViewModel.mCurrentlyConnecting.value = false
        ToastUtils.showShort(R.string.detail_connect_failed)
    }

    /** 开始游戏: a game with a notice shows it first, unless the user ticked it away for this game. */
    private fun onPlayClick(game: SpareadGame) {
        // A signed-out user is sent to login and nothing else happens.
        if (Config.getToken().isEmpty()) {
            toLogin()
            return
        }
        // Ids of the games whose notice the user ticked away, stored as strings and copied into a
        // mutable set the callback can add to.
        val gameIds = SPStaticUtils.getStringSet(SPCommon.SHOW_BOUNCE_PROMPT_GAME, emptySet()).toMutableSet()
        // Example: game 12 with a bounce title and no "12" in the set shows the dialog; otherwise
        // the callback runs at once with false.
        if (game.bounceTitle.isNotEmpty() && !gameIds.contains(game.id.toString())) {
            GameDetailPromptDialog.show(this, game, ShowBouncePromptCallback(gameIds, game, this))
        } else {
            ShowBouncePromptCallback(gameIds, game, this).invoke(false)
        }
    }

    /** Whether the game can start now (not booking, maintenance or update). */
    fun checkGame(game: SpareadGame): Boolean =
        game.status != STATUS_BOOKING && game.status != STATUS_MAINTAIN && game.status != STATUS_UPGRADE

    /** Only one connection at a time. */
    fun checkStartCondition(): Boolean {
        // The flag is set in startGame and cleared on a failed dispatch or when a reconnect dialog
        // opens.
        if (shareViewModel.mCurrentlyConnecting.value == true) {
            ToastUtils.showShort(R.string.detail_currently_connecting)
            return false
        }
        return true
    }

    fun startGame(game: SpareadGame) {
        // Reports the launch with the source extra, 0 if absent, and this class's simple name.
        logViewModel.reportConnectGame(intent.getIntExtra(EXTRA_SOURCE, 0), game, javaClass.simpleName)
        shareViewModel.mCurrentlyConnecting.value = true
        // Caches the chosen game under the SELECT_CLOUD_GAME key before the dispatch request goes
        // out.
        com.blankj.utilcode.util.CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", game)
        showLoading(getString(R.string.detail_connecting))
        mViewModel.loadDispatch(game)
    }

    fun toLogin() {
        // When the is_first_install_app preference is 1, the shared login flag is set instead of
        // the login page being shown.
        if (SPStaticUtils.getInt("is_first_install_app") == 1) {
            shareViewModel.mIsLoginSuccess.value = true
        } else {
            showLogin()
        }
    }

    /** Applies a bought archive or mod to the game. */
    fun useArchiveMod(bean: ArchiveModBean) {
        mViewModel.useArchiveModData.value = bean
    }

    /**
     * handleBuy and onBoughtArchiveModClick both delegate here, so all three set the same LiveData
     * value.
     */
    fun handleBuy(bean: ArchiveModBean) = useArchiveMod(bean)

    fun onBoughtArchiveModClick(bean: ArchiveModBean) = useArchiveMod(bean)

    fun updateArchiveModCount(count: Int) {
        // The count is shown next to the HaveFun tab.
        mDatabind.indicatorCommentCount.text = count.toString()
    }

    /** The local save file's authorization ran out: the user picks the game's login mode again. */
    fun reauthorizeGameFile() {
        SelectGameLoginModeDialog().show(supportFragmentManager, "SelectGameLoginModeDialog")
    }

    /** The queue moved: the bottom bar shows the queue. */
    fun refreshQueueInfo() {
        mDatabind.gameDetailBottomControlView.setQueueInfo()
    }

    override fun finish() {
        // exitDetail runs on every finish, including the back arrow, which calls finish.
        mViewModel.exitDetail()
        super.finish()
    }
}
