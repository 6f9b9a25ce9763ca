/*
 * Binds one home-feed item that shows limited-time free games: a horizontal child list of games, a
 * video player and a background image, filled from LimitedTimeFreeGamesData. convert sets the
 * title and countdown area, builds a new child adapter, wires the click handlers, then shows the
 * first game's media through setVideoPath. setVideoPath parses a JSON list of logo details and
 * either starts a looping video for the first .mp4 URL or loads an image. Clicks and newly visible
 * games are forwarded to the Listener. The child adapter, the bound data and the last visible
 * positions are fields shared by every item this binder binds.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.data.model.bean.v2.LogoDetail2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jpush.android.api.JPushInterface

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.LimitedTimeFreeGamesData
import com.dravovel.mobileirdc.ui.adapter.CloudGameNewGameBookingChildRecyclerViewAdapter
import com.dravovel.mobileirdc.ui.view.CloudGameNewGameBookingChildLayout
import com.dravovel.mobileirdc.ui.view.CloudGameNewGameBookingItemLayout
import com.dravovel.mobileirdc.ui.view.GameNewGameBookingVideoPlayer
import com.makeramen.roundedimageview.RoundedImageView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * One binder instance serves every item of this type, so the listener passed in receives the
 * booking, footer and exposure events of all of them.
 */
class LimitedTimeFreeGamesItemBinder(cloudGameNewGameBookingItemBinderClickListener: Listener) :
    BaseItemBinder<LimitedTimeFreeGamesData, BaseViewHolder>() {

    //点击事件监听
    private val clickListener: Listener = cloudGameNewGameBookingItemBinderClickListener

    /**
     * Set to the holder most recently created in onCreateViewHolder.
     */
    private var lastViewHolder:BaseViewHolder? = null

    companion object {

        /**
         * Given to every player through setPlayTag in initVideo.
         */
        const val VIDEO_PLAY_TAG = "video_play_tag"

        /**
         * Sent as spareadModuleId in every onGameShow report.
         */
        const val MODULE_ID = 100004

        //全局SpareadId管理
        var spareadId = 0

        // 定义一些常量来标识不同的动作
        const val ACTION_ID_CLICK_NEW_GAME_BOOKING = 1
        const val ACTION_ID_ENTER_GAME_DETAIL = 2
        const val ACTION_ID_FEED_BACK = 3
    }

    //背景图片点击事件监听
    private val onBackgroundImageClick = View.OnClickListener {
        // The adapter is taken from the clicked item's own child list, so the data matches that item.
        var itemLayout = it.parent
        // Climbs parent by parent from the clicked view until an item layout is found; reaching a
        // null parent ends the loop.
        while (itemLayout != null && itemLayout !is CloudGameNewGameBookingItemLayout) {
            itemLayout = itemLayout.parent
        }
        // If no item layout is found, or its list does not hold the expected adapter type, the
        // click is ignored.
        val itemAdapter = (itemLayout as? CloudGameNewGameBookingItemLayout)?.gameRecyclerView?.adapter
                as? CloudGameNewGameBookingChildRecyclerViewAdapter ?: return@OnClickListener
        val currentSelectPosition: Int = itemAdapter.getCurrentSelectPosition()
        // Books the game currently selected in that item's list, which is the game whose media is
        // being shown.
        val newGameBooking = itemAdapter.data[currentSelectPosition]
        clickListener.onBookClick(newGameBooking)
    }

    // 添加滚动监听器
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reports only when scrolling settles, so the frames of a fling produce no exposure
            // events.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                emitVisibleItems(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView calls onScrolled with zero deltas after a layout pass, which gives the
            // first exposure report without any user scroll.
            if (dx == 0 && dy == 0) {
                emitVisibleItems(recyclerView)
            }
        }
    }

    // 定义一个集合来存储列表显示的 items
    private val lastRecyclerViewVisibleItemList = mutableListOf<Int>()

    // 将新出现的可见 items 通知给监听器
    private fun emitVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // The footer also has a position here, one past the last game; the bounds check below
        // drops it.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleItems = mutableListOf<Int>()

        // If the layout manager reports NO_POSITION (-1) for both ends, the range is just -1..-1,
        // so one invalid position is added. That position is filtered out later by the bounds check.
        for (showItemPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
            visibleItems.add(showItemPosition)
        }

        // 计算新出现的 items
        val newVisibleItemList = mutableListOf<Int>().apply {
            // New items are the current range minus the last stored one; for example, last [0, 1,
            // 2] and now [1, 2, 3] leave only position 3 to report.
            this.addAll(visibleItems)
            this.removeAll(lastRecyclerViewVisibleItemList)
        }

        val currentGameIds = mutableListOf<Int>()
        val currentGameNames = mutableListOf<String>()
        // Returns before the stored positions are updated if the list's adapter is of another
        // type.
        val shownAdapter = recyclerView.adapter as? CloudGameNewGameBookingChildRecyclerViewAdapter ?: return
        val dataSize = shownAdapter.data.size

        // 遍历新出现的 items，并添加到集合中
        for (showItemPosition in newVisibleItemList) {
            // Skips -1 and the footer at index dataSize; ids and names are added in pairs, so the
            // two lists stay index-aligned.
            if (showItemPosition in 0 until dataSize) {
                currentGameIds.add(shownAdapter.data[showItemPosition].gameId)
                currentGameNames.add(shownAdapter.data[showItemPosition].name)
            }
        }

        // The report is sent even when both lists are empty.
        clickListener.onGameShow(
            spareadId,
            MODULE_ID,
            currentGameIds,
            currentGameNames
        )

        // 更新滑动列表存储可见的 items
        lastRecyclerViewVisibleItemList.clear()
        // Stores the whole visible range, not only the new part, so a game scrolled out and back
        // in is reported again.
        lastRecyclerViewVisibleItemList.addAll(visibleItems)

    }

    //当前绑定的数据
    var limitedTimeFreeGamesData: LimitedTimeFreeGamesData? = null

    /** 反馈按钮点击事件监听*/
    private val onFeedBackLayoutClickListener = View.OnClickListener {
        // Forwards feedback-footer taps to onFooterClick.
        clickListener.onFooterClick()
    }

    /**
     * Reassigned on every convert.
     */
    private lateinit var childAdapter: CloudGameNewGameBookingChildRecyclerViewAdapter

    /**
     * Binds one item. bannerDataList must not be empty, because index 0 and first() throw on an
     * empty list. The first game is the initial selection.
     */
    override fun convert(holder: BaseViewHolder, limitedTimeFreeGamesData: LimitedTimeFreeGamesData) {

        val rootView = holder.itemView as CloudGameNewGameBookingItemLayout


        // The countdown area is shown with fixed text set here, not values taken from the data.
        rootView.setShowCountDownArea(true)
        rootView.setCountDownHour("18")
        rootView.setCountDownMinute("53")
        rootView.setCountDownSecond("18")

        this.limitedTimeFreeGamesData = limitedTimeFreeGamesData
        val layoutPosition: Int = holder.layoutPosition
        //标题是否隐藏
        if (limitedTimeFreeGamesData.bannerDataList[0].spareadModuleInfo.nameSwitch == 2){
            rootView.setTitleVisibility(View.VISIBLE)
        }else {
            rootView.setTitleVisibility(View.GONE)
        }
        rootView.titleLayout.initTitleStyle()
        rootView.setTitleText("限免游戏")

        val backgroundImageView: RoundedImageView = rootView.backgroundImageView
        backgroundImageView.setOnClickListener(onBackgroundImageClick)


        initRecyclerView(rootView, limitedTimeFreeGamesData, layoutPosition)

        initVideoPlayerView(rootView, limitedTimeFreeGamesData, layoutPosition)

        //初始状态初始化第一个数据
        val newGameBooking = limitedTimeFreeGamesData.bannerDataList.first()
        val videoPath = newGameBooking.videoPath
        // When videoPath is empty, the layout's default background is applied instead.
        if (videoPath.isNotEmpty()) {
            setBackgroundImageView(backgroundImageView, videoPath)
        } else {
            rootView.setBackgroundImageViewNormalData()
        }
        // picPath holds a JSON list of logo details, which setVideoPath uses to choose a video or
        // an image for the first game.
        setVideoPath(newGameBooking.picPath, rootView, layoutPosition)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView(
        rootView: CloudGameNewGameBookingItemLayout,
        data: LimitedTimeFreeGamesData,
        layoutPosition: Int
    ) {
        val gameRecyclerView = rootView.gameRecyclerView
        gameRecyclerView.setHasFixedSize(true)
        // A recycled item view keeps its existing layout manager and decoration, so repeated binds
        // do not stack new ones.
        if (gameRecyclerView.layoutManager == null) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            gameRecyclerView.layoutManager = layoutManager
        }
        if (gameRecyclerView.itemDecorationCount == 0) {
            // This decoration overrides nothing, so it adds no offsets.
            gameRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        // A new child adapter is created on every bind and replaces the shared field. Click
        // handlers read the adapter of their own item's list, not this field.
        childAdapter = CloudGameNewGameBookingChildRecyclerViewAdapter(data.bannerDataList)
        // Clearing the stored positions makes the next report treat the whole visible range of the
        // new data as new.
        lastRecyclerViewVisibleItemList.clear()
        val cloudGameNewGameBookingChildLayout = CloudGameNewGameBookingChildLayout(context, null)
        cloudGameNewGameBookingChildLayout.showFeedbackState()
        // The feedback footer is placed after the game cards and laid out horizontally.
        childAdapter.addFooterView(cloudGameNewGameBookingChildLayout, 1, RecyclerView.HORIZONTAL)

        cloudGameNewGameBookingChildLayout.setOnClickListener(onFeedBackLayoutClickListener)

        // 子列表Item点击事件监听
        childAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val adapter = baseQuickAdapter as CloudGameNewGameBookingChildRecyclerViewAdapter
            val currentSelectPosition: Int = adapter.getCurrentSelectPosition()
            // A tap on an unselected card switches media and selection; a tap on the selected card
            // books it. For example, with 0 selected, tapping 2 shows game 2's media and selects
            // 2, and tapping 2 again calls onBookClick with game 2.
            if (currentSelectPosition != position) {
                val path: String = adapter.data[position].picPath
                // setVideoPath releases any playing video before the new media is loaded.
                setVideoPath(path, rootView, layoutPosition)
                adapter.changeSelectPosition(position)
            } else {
                val newGameBooking = adapter.data[position]
                clickListener.onBookClick(newGameBooking)
            }
        }

        //子列表Item点击事件监听
        childAdapter.setOnItemChildClickListener { adapter, _, position ->
            val newGameBooking = (adapter as CloudGameNewGameBookingChildRecyclerViewAdapter).data[position]
            // Every child-view click is reported first, whatever the state of the game.
            clickListener.onBookingClick(newGameBooking)
            //用户已登录、orderStatus为0且通知权限未开启
            if (newGameBooking?.orderStatus == 0 && Config.getToken().isNotEmpty() && JPushInterface.isNotificationEnabled(context) == 0) {
                App.instance.appViewModel.enableSystemAuth.value = true
                App.instance.appViewModel.enableSystemAuthFrom.value = 2
            }
        }

        // The adapter is attached after its footer and listeners are configured.
        gameRecyclerView.adapter = childAdapter
    }

    /**
     * 初始化视频播放器视图
     *
     * @param rootView     根视图
     * @param data         数据源
     * @param position     位置
     */
    private fun initVideoPlayerView(
        rootView: CloudGameNewGameBookingItemLayout,
        data: LimitedTimeFreeGamesData,
        position: Int
    ) {
        val videoPlayer = rootView.videoPlayer
        //视频播放器点击事件监听
        videoPlayer.setOnGameNewGameBookingVideoPlayerClickListener {
            // The adapter is read from rootView at click time, so the click uses the list
            // currently bound to that view.
            val itemAdapter = rootView.gameRecyclerView.adapter as CloudGameNewGameBookingChildRecyclerViewAdapter
            val currentSelectPosition: Int = itemAdapter.getCurrentSelectPosition()
            val newGameBooking = itemAdapter.data[currentSelectPosition]
            clickListener.onBookClick(newGameBooking)
        }
    }

    /**
     * 播放视频
     */
    private fun initVideo(videoPlayer: GameNewGameBookingVideoPlayer, videoPath: String, position: Int) {
        videoPlayer.visibility = View.VISIBLE
        // setUpLazy only records the URL; playback begins at startPlayLogic below.
        videoPlayer.setUpLazy(videoPath, true, null, null, "")
        videoPlayer.setPlayTag(VIDEO_PLAY_TAG)
        videoPlayer.setLockLand(true)
        // The item's layout position, together with VIDEO_PLAY_TAG, identifies this player among
        // the feed items.
        videoPlayer.setPlayPosition(position)
        videoPlayer.setAutoFullWithSize(false)
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false)
        // Touch gestures on the player are turned off, and the video loops.
        videoPlayer.setIsTouchWiget(false)
        videoPlayer.setLooping(true)


        // The cover is loaded from the video URL, with the bundled image used as a placeholder.
        videoPlayer.loadCoverImage(videoPath, R.mipmap.img_game_booking_bg)
        videoPlayer.startPlayLogic()

        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {})
    }

    private fun setBackgroundImageView(backgroundImageView: RoundedImageView, backgroundImageUrl: String) {
        // An empty URL falls back to the bundled background image.
        if (backgroundImageUrl.isNotEmpty()) {
            Glide.with(context).load(backgroundImageUrl)
                .into(backgroundImageView)
        } else {
            backgroundImageView.setImageResource(R.mipmap.img_game_booking_bg)
        }
    }

    private fun setVideoPath(
        picPath: String,
        rootView: CloudGameNewGameBookingItemLayout,
        position: Int
    ) {
        val videoPlayer = rootView.videoPlayer
        // Stops the current playback before switching, so the old video does not keep playing
        // under the new media.
        if (videoPlayer.isInPlayingState()) {
            videoPlayer.release()
        }

        // 解析失败时按空列表处理
        val jsonLogoDetailList: List<LogoDetail2> = try {
            GsonUtils.fromJson(
                picPath,
                GsonUtils.getListType(LogoDetail2::class.java)
            )
        } catch (throwable: Throwable) {
            ArrayList()
        }

        if (jsonLogoDetailList.isNotEmpty()) {
            // Takes the first entry whose URL contains ".mp4"; for example, [a.jpg, b.mp4] plays
            // b.mp4.
            val mp4Path = jsonLogoDetailList.firstOrNull { it.url.contains(".mp4") }?.url
            if (!mp4Path.isNullOrEmpty()) {
                initVideo(rootView.videoPlayer, mp4Path, position)
                return
            }
            // With no video, the player is hidden and the first entry's image is loaded, falling
            // back to the bundled image on error.
            rootView.hideVideoView()
            rootView.videoPlayer.visibility = View.GONE
            Glide.with(context)
                .load(jsonLogoDetailList.firstOrNull()?.url)
                .error(R.mipmap.img_game_booking_bg)
                .into(rootView.backgroundImageView)
            return
        }
        // An empty or unparseable list hides the player and shows the layout's default background.
        rootView.hideVideoView()
        rootView.videoPlayer.visibility = View.GONE
        rootView.setBackgroundImageViewNormalData()
    }

    fun reportGameListShow() {
        // Logs the data of the most recently bound item at error level under the tag game_show.
        LogUtils.e(
            "game_show",
            "CloudGameNewGameBookingItemBinder展示:${limitedTimeFreeGamesData?.bannerDataList}"
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each holder gets a new item layout built in code, not inflated from XML.
        var mLastViewHolder = BaseViewHolder(CloudGameNewGameBookingItemLayout(context, null))
        lastViewHolder = mLastViewHolder
        return mLastViewHolder
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val rootView = holder.itemView as CloudGameNewGameBookingItemLayout
        // One listener instance is shared by all attached item lists; it is removed on detach, so
        // off-screen lists stop reporting.
        rootView.gameRecyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val rootView = holder.itemView as CloudGameNewGameBookingItemLayout
        rootView.gameRecyclerView.removeOnScrollListener(onScrollListener)
    }

    /**
     * Callbacks through which the item reports user actions and game exposure to its host.
     */
    interface Listener {

        /**
         * Called from the background, from the player, and from a second tap on the selected card.
         */
        fun onBookClick(newGameBooking: NewGameBooking)

        /**
         * Called when a child view inside a game card is clicked.
         */
        fun onBookingClick(newGameBooking: NewGameBooking)

        /**
         * Receives only newly visible games, with ids and names in matching order; both lists may
         * be empty.
         */
        fun onGameShow(
            spareadId: Int,
            spareadModuleId: Int,
            currentGameList: List<Int>,
            currentGameNameList: List<String>
        )

        /**
         * Called when the feedback footer is tapped.
         */
        fun onFooterClick()
    }
}
