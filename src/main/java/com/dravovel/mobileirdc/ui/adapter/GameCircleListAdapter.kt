/*
 * Renders a game-circle feed with two row types: a top row that hosts a banner of topic
 * collections, and post rows that each show one GameEvaluateBean with its text, media, author,
 * time and badges. The banner's data is held separately from the feed items and is supplied
 * through setTopicCollectionList, which rebinds every row. Topic taps, topic-area taps and image
 * taps go out through the OnEvaluateActionListener given to the constructor. Other buttons are
 * registered as child-click views for the base adapter's own callback. A payload bind can refresh
 * just the like state of a row.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualaria.banner.BannerViewPager2
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.EvaluateImageBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionBannerListBean
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionListBean
import com.dravovel.mobileirdc.ext.GameEvaluateExt
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.loadUrl
import com.dravovel.mobileirdc.ui.view.ImagePreviewLoader
import com.dravovel.mobileirdc.ui.view.TextViewSuffixWrapper
import com.makeramen.roundedimageview.RoundedImageView
import com.previewlibrary.ZoomMediaLoader
import java.text.SimpleDateFormat

class GameCircleListAdapter(onTopicCollectionClickListener: OnEvaluateActionListener):
    BaseMultiItemQuickAdapter<GameEvaluateBean, BaseViewHolder>(null) {
    /**
     * Banner data for the top row; it stays null until setTopicCollectionList is called.
     */
    private var topicCollectionList: ObservableArrayList<TopicCollectionBannerListBean>? = null
    private var listener: OnEvaluateActionListener  = onTopicCollectionClickListener
    /**
     * Parses create_time strings such as 2023-05-01T08:30:00 into epoch milliseconds for the
     * relative-time label.
     */
    private val dateFormat: SimpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    init {
        // Each item type is tied to its own layout, and holder.itemViewType in convert selects the
        // matching branch.
        addItemType(TYPE_CIRCLE_LIST, R.layout.item_circle_list)
        addItemType(TYPE_CIRCLE_TOP, R.layout.item_circle_top)
        // Taps on these ids are reported through the base adapter's child-click listener rather
        // than through OnEvaluateActionListener.
        addChildClickViewIds(R.id.comment_area)
        addChildClickViewIds(R.id.like_area)
        addChildClickViewIds(R.id.tv_child_more_evaluate)
        addChildClickViewIds(R.id.start)
        addChildClickViewIds(R.id.tv_game_evaluate)
    }

    interface OnEvaluateActionListener {
        fun onTopicCollectionClick(topicCollectionListBean: TopicCollectionListBean)
        fun onEvaluateClick(item: GameEvaluateBean)
        fun onImageClick(imageList: ObservableArrayList<ImageViewInfo>, imgIndex: Int)
    }

    companion object {
        const val TYPE_GENERAL = 1
        const val TYPE_CIRCLE_LIST = 5
        const val TYPE_CIRCLE_TOP = 6
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: GameEvaluateBean) {
        when (holder.itemViewType) {
            TYPE_CIRCLE_TOP -> {
                val banner: BannerViewPager2 =
                    holder.getView(R.id.invitation_list_banner_view)
                // A new TopicCollectionAdapter is created on each bind; it forwards topic taps to
                // the constructor listener.
                banner.setAdapter(
                    TopicCollectionAdapter(object : TopicCollectionAdapter.TopicCollectionClickListener {
                        override fun onTopicCollectionClick(topicCollectionListBean: TopicCollectionListBean) {
                            listener.onTopicCollectionClick(topicCollectionListBean)
                        }
                    })
                )
                banner.setIndicatorVisibility(View.GONE)
                banner.setAutoPlay(false)
                banner.setCanLoop(false)
                banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                    }
                })
                // Page margin, reveal width and create() apply only when there is more than one
                // collection, so neighbouring pages peek in beside the current one.
                if (topicCollectionList ?.size!! > 1) {
                    banner.setPageMargin(banner.resources.getDimensionPixelOffset(R.dimen.dp_10))
                    banner.setRevealWidth(0, banner.resources.getDimensionPixelOffset(R.dimen.dp_70))
                    banner.create()
                }
                // The banner's data comes from topicCollectionList, not from the feed item bound
                // to this row.
                banner.refreshData(topicCollectionList)
            }
            TYPE_CIRCLE_LIST -> {

                val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
                tvUserName.text = item.username
                tvUserName.typeface = Typeface.create(
                    "PingFangTC-Medium, sans-serif;",
                    Typeface.BOLD
                )
                val imageList = holder.getView<RecyclerView>(R.id.image_list)
                val videoView = holder.getView<CardView>(R.id.video_area)
                val video = holder.getView<ImageView>(R.id.video)
                val start = holder.getView<ImageView>(R.id.start)
                val evaluate = holder.getView<TextView>(R.id.tv_game_evaluate)
                val topicName = holder.getView<TextView>(R.id.topic_name)
                val topicArea = holder.getView<LinearLayoutCompat>(R.id.topic_area)
                // Posts without a topic hide the whole topic area.
                if (item.topicName.isNullOrEmpty()) {
                    topicArea.visibility = View.GONE
                } else {
                    topicArea.visibility = View.VISIBLE
                }
                topicArea.setOnClickListener {
                    listener.onEvaluateClick(item)
                }
                topicName.text = item.topicName
                // The evaluation text is the post's own; an empty value clears it.
                if (!item.evaluate.isNullOrEmpty()) {
                    evaluate.text = GameEvaluateExt.formatEvaluate(item.evaluate)
                } else {
                    evaluate.text = ""
                }
                // Collapsed text ends with a "read full text" suffix
                val wrapper = TextViewSuffixWrapper(evaluate)
                wrapper.suffix = "...查看全文"
                // Only the range from index 3 to the end of the suffix is coloured, which skips
                // the three leading dots; the suffix is 7 characters long, so indices 3 to 7 are
                // coloured.
                wrapper.suffix?.let {
                    wrapper.suffixColor(3, it.length, R.color.colorAccent, View.OnClickListener { })
                }
                wrapper.collapse(false)
                // A value of 0 takes its media from source_url; any other value shows only
                // front_cover as a still image, with no play button and no image grid.
                when (item.is_editor()) {
                    0 -> {
                        if (item.source_url.isNullOrEmpty()) {
                            imageList.visibility = View.GONE
                            videoView.visibility = View.GONE
                        } else {
                            val str = item.source_url.substring(0, item.source_url.length)
                            // source_url holds comma-separated URLs, and the first entry alone
                            // decides whether the row shows a video or an image grid.
                            val urlList = str.split(",")
                            if (urlList[0].endsWith("mp4")) {
                                imageList.visibility = View.GONE
                                start.visibility = View.VISIBLE
                                videoView.visibility = View.VISIBLE
                                video.loadUrl(item.videoImgUrl)
                            } else {
                                imageList.visibility = View.VISIBLE
                                videoView.visibility = View.GONE
                                // Every URL is trimmed, so "a.jpg, b.jpg" yields the two entries
                                // "a.jpg" and "b.jpg".
                                val dataList = ObservableArrayList<EvaluateImageBean>()
                                for (s in urlList) {
                                    dataList.add(EvaluateImageBean(s.trim()))
                                }
                                val adapter =
                                    GameEvaluateImagesAdapter(context, dataList)
                                imageList.adapter = adapter
                                holder.adapterPosition
                                headerLayoutCount
                                // The zoom preview library receives its image loader before image
                                // taps can open a preview.
                                ZoomMediaLoader.getInstance().init(ImagePreviewLoader())
                                val imageViewInfo = ObservableArrayList<ImageViewInfo>()
                                for (s in urlList) {
                                    imageViewInfo.add(ImageViewInfo(s.trim()))
                                }
                                // The tapped index is passed along with the full list, so a
                                // preview can open at that image and let the user page through the
                                // rest.
                                adapter.setOnItemClickListener { _, position ->
                                    listener.onImageClick(imageViewInfo, position)
                                }
                            }
                        }
                    }
                    else -> {
                        start.visibility = View.GONE
                        imageList.visibility = View.GONE
                        if (item.front_cover.isEmpty()){
                            videoView.visibility = View.GONE
                        }else{
                            videoView.visibility = View.VISIBLE
                            video.loadUrl(item.front_cover)
                        }
                    }
                }
                GameEvaluateExt.bindBaseInfo(holder, item)
                GameEvaluateExt.bindExtraInfo(context, holder, item)
                GameEvaluateExt.bindBadges(context, holder, item)
                val iv_user_avatar =
                    holder.getView<RoundedImageView>(R.id.iv_user_avatar)
                Glide.with(context)
                    .load(item.user_image)
                    .error(R.mipmap.img_user_avatar)
                    .into(iv_user_avatar)
                // The reply prefix is added only when update_time differs from create_time.
                val ifReply =
                    if (item.update_time == item.create_time) "" else "回复于"
                val evaluateTime = holder.getView<TextView>(R.id.tv_evaluate_time)
                // Elapsed time in seconds since the post was created.
                val timeDifference: Long = (System.currentTimeMillis() - TimeUtils.string2Millis(
                    item.create_time, dateFormat)) / 1000
                if (timeDifference < 3600) {
                    // A create_time in the future gives a negative difference, which is clamped to
                    // 0 minutes.
                    val minuteCount: Long = maxOf(timeDifference, 0L) / 60
                    evaluateTime.text = ifReply + minuteCount + "分钟前"
                } else if (timeDifference in 3600..86400) {
                    val hourCount: Long = timeDifference / 3600
                    evaluateTime.text = ifReply + hourCount + "小时前"

                } else if (timeDifference > 86400 ) {
                    evaluateTime.text = ifReply + TimeUtils.getString(
                        item.create_time,
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                        0L,
                        86400000
                    )
                }
                // The essence badge shows only when top is greater than 2.
                holder.setVisible(R.id.iv_game_evaluate_essence,item.top > 2)
                GameEvaluateExt.bindLike(context, holder, item)
                GameEvaluateExt.bindComment(context, holder, item)
                val main_tag = holder.getView<TextView>(R.id.evaluate_admin_tag)
                // Only a value of exactly 1 shows the official tag; every other value hides it.
                if (item.is_official() == 1) {
                    GameEvaluateExt.showOfficialTag(main_tag)
                } else {
                    main_tag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The base adapter calls this overload instead of the full convert when the update carries
     * payloads, so only the parts named by the payloads are redrawn.
     */
    override fun convert(holder: BaseViewHolder, item: GameEvaluateBean, payloads: List<Any>) {
        payloads.forEach {
            if (it is Int) {
                when (it) {
                    // Payload 1 rebinds only the like state; any other payload value, and any
                    // payload that is not an Int, is ignored.
                    1 -> GameEvaluateExt.bindLike(context, holder, item)

                }
            }
        }
    }

    fun setTopicCollectionList(topicCollectionListData: ObservableArrayList<TopicCollectionBannerListBean>) {
        topicCollectionList = topicCollectionListData
        // The full-refresh notification makes the top row rebind, so its banner picks up the new
        // list.
        notifyDataSetChanged()
    }
}
