/*
 * Binds one home-feed module: a horizontal list of game bookings above a banner that plays a
 * looping video or shows an image. convert reads the first banner entry for the title and banner,
 * builds a new child adapter for the list, and wires the clicks. Tapping an unselected game
 * selects it and swaps the banner; tapping the selected game, the banner or the player forwards a
 * booking click. While the list is attached to the window, a scroll listener reports the games
 * that have newly come into view, compared against the positions reported last time. The companion
 * object holds a weak reference to the last binder that bound, so notifyModuleShow can reach it.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.data.model.bean.v2.LogoDetail2
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple5Data
import com.dravovel.mobileirdc.ui.adapter.CloudGameNewGameBookingChildRecyclerViewAdapter
import com.dravovel.mobileirdc.ui.view.CloudGameNewGameBookingChildLayout
import com.dravovel.mobileirdc.ui.view.CloudGameNewGameBookingItemLayout
import com.dravovel.mobileirdc.ui.view.GameNewGameBookingVideoPlayer
import com.makeramen.roundedimageview.RoundedImageView

class CloudGameNewGameBookingItemBinder(private val cloudGameNewGameBookingItemBinderClickListener: Listener) :
    BaseItemBinder<CloudGameMultiple5Data, BaseViewHolder>() {

    /**
     * Callbacks to the host: footer taps, booking taps, booking-button taps and newly visible
     * games.
     */
    interface Listener {
        fun onFooterClick()
        fun onBookClick(newGameBooking: NewGameBooking)
        fun onBookingClick(newGameBooking: NewGameBooking)
        fun onGameShow(spareadId: Int, spareadModuleId: Int, currentGameList: List<Int>,  currentGameNameList:List<String>)
    }

    /**
     * Set to the holder created last; it does not track the holder that is bound.
     */
    private var cloudGameNewGameBookingItemLayout: BaseViewHolder? = null

    /**
     * Positions visible at the previous report. Every holder shares it because the listener and
     * the binder are single objects.
     */
    private val lastRecyclerViewVisibleItemList = mutableListOf<Int>()

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView calls onScrolled with (0, 0) after a layout pass that did not come from
            // a scroll. This catches the first display. Real scrolls are reported once the list
            // settles to idle.
            if (dx == 0 && dy == 0) {
                emitVisibleItems(recyclerView)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                emitVisibleItems(recyclerView)
            }
        }
    }

    /**
     * Turns the visible range into positions that were not visible last time, maps them to game
     * ids and names, and reports them. Example: last report [0,1,2], now 1..3, so only position 3
     * is sent. An empty list gives -1..-1, and the range check drops -1. Footer positions are also
     * dropped, because they are at or beyond data.size. onGameShow is called even when both lists
     * are empty.
     */
    private fun emitVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstPos = layoutManager.findFirstVisibleItemPosition()
            val lastPos = layoutManager.findLastVisibleItemPosition()
            val visibleItems = mutableListOf<Int>()
            for (i in firstPos..lastPos) {
                visibleItems.add(i)
            }

            //判断与上次的返回差异
            val currentVisibleItems = mutableListOf<Int>()
            currentVisibleItems.addAll(visibleItems)
            // Removes the positions already reported, so a game is sent again only after it has
            // left the visible range.
            currentVisibleItems.removeAll(lastRecyclerViewVisibleItemList)

            val currentGameIdList = mutableListOf<Int>()
            val currentGameNameList = mutableListOf<String>()
            // Reads the adapter field, which points at the adapter built by the latest convert.
            val size = cloudGameNewGameBookingChildRecyclerViewAdapter.data.size
            currentVisibleItems.forEach {
                if (it in 0 until size) {
                    val gameId =
                        cloudGameNewGameBookingChildRecyclerViewAdapter.data[it].gameId
                    val gameName =
                        cloudGameNewGameBookingChildRecyclerViewAdapter.data[it].name
                    currentGameIdList.add(gameId)
                    currentGameNameList.add(gameName)
                }
            }
            cloudGameNewGameBookingItemBinderClickListener.onGameShow(
                spareadId,
                MODULE_ID,
                currentGameIdList,
                currentGameNameList
            )

            // Stores the whole visible range, not just the new part. A position that stays visible
            // is not reported twice.
            lastRecyclerViewVisibleItemList.clear()
            lastRecyclerViewVisibleItemList.addAll(visibleItems)
        }
    }

    companion object {

        /**
         * Sent as the module id in onGameShow and matched by notifyModuleShow.
         */
        const val MODULE_ID: Int = 100004

        const val ACTION_ID_CLICK_NEW_GAME_BOOKING: Int = 1
        const val ACTION_ID_ENTER_GAME_DETAIL: Int = 2
        const val ACTION_ID_FEED_BACK: Int = 3

        /**
         * Lives in the companion object, so every instance shares it; emitVisibleItems sends it
         * unchanged.
         */
        var spareadId = 0

        // 播放的tag
        const val VIDEO_PLAY_TAG = "video_play_tag"

        /** The binder that bound the module last; the feed tells it when its module comes into view. */
        private var lastBound: java.lang.ref.WeakReference<CloudGameNewGameBookingItemBinder>? = null

        /** Reports the module's games as shown when [spareadModuleId] is this module's id. */
        fun notifyModuleShow(spareadModuleId: Int) {
            // The weak reference does not keep the binder alive. If the binder was never bound or
            // has been collected, nothing happens.
            if (spareadModuleId == MODULE_ID) lastBound?.get()?.reportGameListShow()
        }

    }

    /**
     * Assigned in initRecyclerView on every convert. It must be set before any click handler or
     * scroll report reads it.
     */
    private lateinit var cloudGameNewGameBookingChildRecyclerViewAdapter: CloudGameNewGameBookingChildRecyclerViewAdapter

    /**
     * Data from the latest convert, logged by reportGameListShow.
     */
    var cloudGameMultiple5Data: CloudGameMultiple5Data? = null

    /**
     * Views are recycled, so the layout manager and decoration are added only once. The adapter,
     * footer and listeners are replaced on each bind.
     */
    private fun initRecyclerView(
        cloudGameNewGameBookingItemLayout: CloudGameNewGameBookingItemLayout,
        data: CloudGameMultiple5Data,
        position: Int
    ) {
        cloudGameNewGameBookingItemLayout.gameRecyclerView.apply {
            setHasFixedSize(true)
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(this@CloudGameNewGameBookingItemBinder.context, RecyclerView.HORIZONTAL, false)
            }
            // Without this check, each rebind would stack another decoration and the spacing would
            // grow.
            if (itemDecorationCount == 0) {
                addItemDecoration(CloudGameNewGameBookingItemDecoration())
            }
            cloudGameNewGameBookingChildRecyclerViewAdapter =
                CloudGameNewGameBookingChildRecyclerViewAdapter(data.bannerDataList)
            val feedbackView = CloudGameNewGameBookingChildLayout(this@CloudGameNewGameBookingItemBinder.context).apply {
                showFeedbackState()
            }
            // The feedback card goes after the games as a footer, at index 1 with orientation 0,
            // the horizontal value.
            cloudGameNewGameBookingChildRecyclerViewAdapter.addFooterView(feedbackView, 1, 0)
            feedbackView.setOnClickListener {
                cloudGameNewGameBookingItemBinderClickListener.onFooterClick()
            }
            cloudGameNewGameBookingChildRecyclerViewAdapter.setOnItemClickListener { adapter, view, clickPosition ->
                val newGameBookingChildRecyclerViewAdapter =
                    (adapter as CloudGameNewGameBookingChildRecyclerViewAdapter)
                val currentSelectPosition =
                    newGameBookingChildRecyclerViewAdapter.getCurrentSelectPosition()
                // A first tap moves the selection and loads that game's banner; a second tap on
                // the selected game opens the booking.
                if (currentSelectPosition != clickPosition) {
                    val newGameBooking =
                        newGameBookingChildRecyclerViewAdapter.data[clickPosition]
                    setVideoPath(newGameBooking.picPath, cloudGameNewGameBookingItemLayout, position)
                    newGameBookingChildRecyclerViewAdapter.changeSelectPosition(clickPosition)
                } else {
                    val newGameBooking =
                        newGameBookingChildRecyclerViewAdapter.data[clickPosition]
                    cloudGameNewGameBookingItemBinderClickListener.onBookClick(
                        newGameBooking
                    )
                }
            }
            // The lambda's position parameter is the child position. It shadows the outer list
            // position.
            cloudGameNewGameBookingChildRecyclerViewAdapter.setOnItemChildClickListener { adapter, view, position ->
                val data: NewGameBooking =
                    (adapter as CloudGameNewGameBookingChildRecyclerViewAdapter).data[position]
                cloudGameNewGameBookingItemBinderClickListener.onBookingClick(data)
                // Asks for notification permission only when orderStatus is 0, a token exists, and
                // JPush reports notifications as off (0).
                if (data?.orderStatus == 0 && Config.getToken().isNotEmpty() && JPushInterface.isNotificationEnabled(this@CloudGameNewGameBookingItemBinder.context) == 0) {
                    App.instance.appViewModel.showNotificationPermissionDialog.value = true
                    App.instance.appViewModel.notificationPermissionDialogType.value = 2
                }
            }
            adapter = cloudGameNewGameBookingChildRecyclerViewAdapter
        }
    }

    /**
     * Sets up a looping, non-seekable banner player for the URL and starts it. The callback is
     * attached after the start call.
     */
    private fun initVideo(
        player: GameNewGameBookingVideoPlayer,
        path: String,
        position: Int
    ) {
        player.apply {
            setVisibility(View.VISIBLE)
            // Loads the source lazily; the player prepares it only when playback starts.
            setUpLazy(path, true, null, null, "")
            setPlayTag(VIDEO_PLAY_TAG)
            //设置非全屏幕可以随意旋转
            setLockLand(true)
            // The holder position, together with VIDEO_PLAY_TAG, identifies this player among the
            // feed's players.
            setPlayPosition(position)
            setAutoFullWithSize(false)
            //音频焦点冲突时是否释放
            setReleaseWhenLossAudio(false)
            //是否可以滑动调整
            setIsTouchWiget(false)
            //循环播放
            setLooping(true)
            loadCoverImage(path, R.mipmap.img_game_booking_bg)
            startPlayLogic()
            setVideoAllCallBack(CloudGameNewGameBookingVideoAllCallBack(this))
        }
    }

    private fun initVideoPlayerView(
        cloudGameNewGameBookingItemLayout: CloudGameNewGameBookingItemLayout,
        data: CloudGameMultiple5Data,
        position: Int
    ) {
        // Tapping the video opens the booking for the game currently selected in the list.
        cloudGameNewGameBookingItemLayout.videoPlayer.setOnGameNewGameBookingVideoPlayerClickListener {
            val currentSelectPosition =
                cloudGameNewGameBookingChildRecyclerViewAdapter.getCurrentSelectPosition()
            val newGameBooking =
                cloudGameNewGameBookingChildRecyclerViewAdapter.data[currentSelectPosition]
            cloudGameNewGameBookingItemBinderClickListener.onBookClick(newGameBooking)
        }
    }

    private fun setBackgroundImageView(
        backgroundImageView: RoundedImageView,
        videoPath: String
    ) {
        // An empty path falls back to the bundled default banner image.
        if (videoPath.isNotEmpty()) {
            Glide.with(context).load(videoPath)
                .into(backgroundImageView)
        } else {
            backgroundImageView.setImageResource(R.mipmap.img_game_booking_bg)
        }
    }

    /**
     * 设置轮播图
     */
    private fun setVideoPath(
        picPath: String,
        cloudGameNewGameBookingItemLayout: CloudGameNewGameBookingItemLayout,
        position: Int
    ) {
        // Parses picPath as a JSON list of LogoDetail2. Example: [a.jpg, b.mp4] plays b.mp4, and
        // [a.jpg, c.png] shows a.jpg as the background. An empty list or unparsable JSON hides the
        // player and restores the default background.
        val gsyVideoPlayer = cloudGameNewGameBookingItemLayout.videoPlayer
        // Stops the current clip before the banner switches to another game.
        if (gsyVideoPlayer.isInPlayingState()) {
            gsyVideoPlayer.release()
        }
        // Any parse failure, including a malformed string, becomes an empty list instead of an
        // exception.
        val logoDetailList: List<LogoDetail2> = try {
            GsonUtils.fromJson<MutableList<LogoDetail2>>(
                picPath,
                GsonUtils.getListType(LogoDetail2::class.java)
            )
        } catch (exception: Throwable) {
            mutableListOf()
        }
        if (logoDetailList.isNotEmpty()) {
            // Matches ".mp4" anywhere in the URL, not just as a suffix, and takes the first match.
            val videoUrl = logoDetailList.firstOrNull {
                it.url.contains(".mp4")
            }?.url
            if (!videoUrl.isNullOrEmpty()) {
                initVideo(cloudGameNewGameBookingItemLayout.videoPlayer, videoUrl, position)
            } else {
                cloudGameNewGameBookingItemLayout.hideVideoView()
                cloudGameNewGameBookingItemLayout.videoPlayer.visibility = View.GONE
                val logoUrl = logoDetailList.firstOrNull()?.url
                // With no video, the first entry's URL is shown as a still image; a failed load
                // shows the default image.
                Glide.with(context).load(logoUrl)
                    .error(R.mipmap.img_game_booking_bg)
                    .into(cloudGameNewGameBookingItemLayout.backgroundImageView)
            }
        } else {
            cloudGameNewGameBookingItemLayout.hideVideoView()
            cloudGameNewGameBookingItemLayout.videoPlayer.visibility = View.GONE
            cloudGameNewGameBookingItemLayout.setBackgroundImageViewNormalData()
        }
    }

    /**
     * Needs a non-empty bannerDataList, because the title and banner are read from entry 0.
     */
    override fun convert(holder: BaseViewHolder, data: CloudGameMultiple5Data) {
        val cloudGameNewGameBookingItemLayout =
            holder.itemView as CloudGameNewGameBookingItemLayout
        cloudGameMultiple5Data = data
        // Records this binder so notifyModuleShow can reach it later.
        lastBound = java.lang.ref.WeakReference(this)
        val position = holder.layoutPosition
        val bannerDataList = data.bannerDataList
        // Only nameSwitch 2 shows the title.
        if (bannerDataList[0].spareadModuleInfo.nameSwitch == 2) {
            cloudGameNewGameBookingItemLayout.setTitleVisibility(View.VISIBLE)
        } else {
            cloudGameNewGameBookingItemLayout.setTitleVisibility(View.GONE)
        }
        cloudGameNewGameBookingItemLayout.titleLayout.initTitleStyle()
        cloudGameNewGameBookingItemLayout.setTitleText(bannerDataList[0].spareadModuleInfo.name)
        val backgroundImageView = cloudGameNewGameBookingItemLayout.backgroundImageView
        // The background tap reads the selection at tap time, so it follows later selection
        // changes in the list.
        backgroundImageView.setOnClickListener {
            val currentSelectPosition =
                cloudGameNewGameBookingChildRecyclerViewAdapter.getCurrentSelectPosition()
            val newGameBooking =
                cloudGameNewGameBookingChildRecyclerViewAdapter.data[currentSelectPosition]
            cloudGameNewGameBookingItemBinderClickListener.onBookClick(newGameBooking)
        }
        // The adapter must exist before setVideoPath and before the click handlers can run.
        initRecyclerView(cloudGameNewGameBookingItemLayout, data, position)
        initVideoPlayerView(cloudGameNewGameBookingItemLayout, data, position)
        val bannerData = bannerDataList.first()
        val videoPath = bannerData.videoPath
        // Sets a provisional background from videoPath. setVideoPath below may replace it with a
        // video or with the first picPath image.
        if (videoPath.isNotEmpty()) {
            setBackgroundImageView(backgroundImageView, videoPath)
        } else {
            cloudGameNewGameBookingItemLayout.setBackgroundImageViewNormalData()
        }
        setVideoPath(bannerData.picPath, cloudGameNewGameBookingItemLayout, position)
    }

    /**
     * Logs the bound banner data at error level under the "game_show" tag.
     */
    fun reportGameListShow() {
        LogUtils.e(
            "game_show",
            "CloudGameNewGameBookingItemBinder展示:" + cloudGameMultiple5Data?.bannerDataList
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Creates the item view in code; no XML layout is used.
        cloudGameNewGameBookingItemLayout = BaseViewHolder(
            CloudGameNewGameBookingItemLayout(
                context
            )
        )
        return cloudGameNewGameBookingItemLayout!!
    }

    /**
     * The scroll listener is attached only while the item is in the window, so detached items send
     * no visibility reports.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val cloudGameNewGameBookingItemLayout =
            holder.itemView as CloudGameNewGameBookingItemLayout
        cloudGameNewGameBookingItemLayout.gameRecyclerView.addOnScrollListener(onScrollListener)
    }

    /**
     * Removes the same shared listener object that onViewAttachedToWindow added.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val cloudGameNewGameBookingItemLayout =
            holder.itemView as CloudGameNewGameBookingItemLayout
        cloudGameNewGameBookingItemLayout.gameRecyclerView.removeOnScrollListener(onScrollListener)
    }
}
