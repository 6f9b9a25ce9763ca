/*
 * Binds topic-related evaluation posts into list rows, showing the author, an optional topic
 * label, the formatted text with a clickable suffix, a media area, a relative time and badges,
 * likes and comments through GameEvaluateExt. The media area depends on is_editor: zero reads
 * source_url as a comma-separated list shown as one video cover or an image grid, and any other
 * value shows front_cover. Suffix and image clicks go to the single listener set from outside. A
 * PAYLOAD_UPDATE refresh rebinds only the like state.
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
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.EvaluateImageBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo
import com.dravovel.mobileirdc.ext.GameEvaluateExt
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.view.ImagePreviewLoader
import com.dravovel.mobileirdc.ui.view.TextViewSuffixWrapper
import com.makeramen.roundedimageview.RoundedImageView
import com.previewlibrary.ZoomMediaLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 话题评价列表适配器
 */
class TopicRelatedContentListAdapter : BaseQuickAdapter<GameEvaluateBean, BaseViewHolder>(
    R.layout.item_circle_list, ArrayList()
) {

    /**
     * Registers these child ids so taps on them reach the adapter's child-click listener instead
     * of the row click.
     */
    init {
        addChildClickViewIds(R.id.iv_comment)
        addChildClickViewIds(R.id.iv_like)
        addChildClickViewIds(R.id.tv_child_more_evaluate)
        addChildClickViewIds(R.id.start)
        addChildClickViewIds(R.id.tv_game_evaluate)
    }

    private val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: GameEvaluateBean) {
        val nameTextView = helper.getView<TextView>(R.id.tv_user_name)
        nameTextView.text = item.username
        nameTextView.typeface = Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD)
        val evaluateImageList = helper.getView<RecyclerView>(R.id.image_list)
        val videoViewArea = helper.getView<CardView>(R.id.video_area)
        val videoView = helper.getView<ImageView>(R.id.video)
        val startVideo = helper.getView<ImageView>(R.id.start)
        val tvGameEvaluate = helper.getView<TextView>(R.id.tv_game_evaluate)
        val topicName = helper.getView<TextView>(R.id.topic_name)
        val topicArea = helper.getView<LinearLayoutCompat>(R.id.topic_area)

        // 增加隐藏话题显示的逻辑
        if (item.topicName.isNullOrEmpty()) {
            topicArea.visibility = View.GONE
        } else {
            topicArea.visibility = View.VISIBLE
        }
        topicName.text = item.topicName
        val isOfficial = item.is_editor

        // 处理动态评语。
        if (!item.evaluate.isNullOrEmpty()) {
            tvGameEvaluate.text = GameEvaluateExt.formatEvaluate(item.evaluate)
        } else {
            tvGameEvaluate.text = ""
        }
        val wrapper = TextViewSuffixWrapper(tvGameEvaluate)
        wrapper.suffix = "...查看全文"
        // The suffix becomes clickable only when the wrapper yields display text; a click reports
        // the whole item to onEvaluateClick, then records the view click for analytics.
        wrapper.displayText?.let { text ->
            wrapper.setSuffixClickable(
                3,
                text.length,
                R.color.colorAccent
            ) { view ->
                listener?.onEvaluateClick(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        wrapper.isShowSuffix = false

        // 如何判断这些数据是视频还是图片。图片一个也好，两个也好，全部都是图片。
        if (isOfficial == 0) {
            val sourceUrl = item.source_url
            if (sourceUrl.isNullOrEmpty()) {
                evaluateImageList.visibility = View.GONE
                videoViewArea.visibility = View.GONE
            } else {
                // Example: "x.mp4" gives one tag and the video branch; "a.jpg, b.jpg" gives two
                // tags, and trim removes the leading space before each URL is used.
                val tags = sourceUrl.substring(0, sourceUrl.length).split(",")
                // 如果是视频，
                if (tags[0].contains("mp4")) {
                    evaluateImageList.visibility = View.GONE
                    startVideo.visibility = View.VISIBLE
                    videoViewArea.visibility = View.VISIBLE
                    // 处理评价视频。
                    GuideIconBinder.bindIcon(videoView, tags[0].trim())
                } else {
                    evaluateImageList.visibility = View.VISIBLE
                    videoViewArea.visibility = View.GONE
                    val imageList = ObservableArrayList<EvaluateImageBean>()
                    for (tag in tags) {
                        imageList.add(EvaluateImageBean(tag.trim()))
                    }
                    val adapter = GameEvaluateImagesAdapter(context, imageList)
                    evaluateImageList.adapter = adapter
                    helper.adapterPosition
                    headerLayoutCount
                    ZoomMediaLoader.getInstance().init(ImagePreviewLoader())
                    // A parallel list of the same trimmed URLs goes to onImageClick, so the
                    // clicked grid position indexes the same image in both lists.
                    val imageViewInfoList = ObservableArrayList<ImageViewInfo>()
                    for (tag in tags) {
                        imageViewInfoList.add(ImageViewInfo(tag.trim()))
                    }

                    adapter.setOnItemClickListener { _, position ->
                        listener?.onImageClick(imageViewInfoList, position)
                    }
                }
            }
        } else {
            startVideo.visibility = View.GONE
            evaluateImageList.visibility = View.GONE
            // An empty cover hides the whole media area; otherwise the cover is bound into the
            // view the user-video branch uses.
            if (item.front_cover.isEmpty()) {
                videoViewArea.visibility = View.GONE
            } else {
                videoViewArea.visibility = View.VISIBLE
                GuideIconBinder.bindIcon(videoView, item.front_cover)
            }
        }

        GameEvaluateExt.bindBaseInfo(helper, item)
        GameEvaluateExt.bindExtraInfo(context, helper, item)

        GameEvaluateExt.bindBadges(context, helper, item)
        val userAvatar = helper.getView<RoundedImageView>(R.id.iv_user_avatar)
        Glide.with(context)
            .load(item.user_image)
            .error(R.mipmap.img_user_avatar)
            .into(userAvatar)

        // An item whose update time differs from its creation time gets the "回复于" prefix; an
        // unchanged item shows the bare time.
        var messageModel = ""
        if (item.update_time != item.create_time) {
            messageModel = "回复于"
        }
        // 计算差异
        val evaluateTimeTv = helper.getView<TextView>(R.id.tv_evaluate_time)
        // Seconds since creation. Example: 1800 s gives 1800/60 = 30 minutes, 5400 s gives
        // 5400/3600 = 1 hour, and beyond 86400 s the creation date is shown as yyyy-MM-dd.
        val intervalTime = (System.currentTimeMillis() - TimeUtils.string2Millis(item.create_time, dateFormat)) / 1000
        // A negative interval (creation time in the future) is shown as 0 "分钟前".
        if (intervalTime < 3600) {
            evaluateTimeTv.text = "$messageModel${maxOf(intervalTime, 0L) / 60}分钟前"
        } else if (intervalTime in 3600..86400) {
            evaluateTimeTv.text = "$messageModel${intervalTime / 3600}小时前"
        } else if (intervalTime > 86400) {
            evaluateTimeTv.text =
                "$messageModel${TimeUtils.getString(item.create_time, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0L, 86400000)}"
        }
        helper.setVisible(
            R.id.iv_game_evaluate_essence, item.top >= 3
        )
        GameEvaluateExt.bindLike(context, helper, item)
        GameEvaluateExt.bindComment(context, helper, item)

        val adminTagContent = helper.getView<TextView>(R.id.evaluate_admin_tag)
        // is_official, distinct from is_editor used for media, controls the tag; any other value
        // hides it so recycled rows drop it.
        if (item.is_official == 1) {
            GameEvaluateExt.showOfficialTag(adminTagContent)
        } else {
            adminTagContent.visibility = View.GONE
        }
    }

    /**
     * Partial rebind: only an Int payload equal to PAYLOAD_UPDATE refreshes the like state; other
     * payloads leave the row unchanged, with no full convert.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: GameEvaluateBean,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            if (payload is Int && payload == PAYLOAD_UPDATE) {
                GameEvaluateExt.bindLike(
                    context, helper, item
                )
            }
        }
    }

    /**
     * Null until setOnTopicCollectionClickListener is called; the ?. calls in convert make suffix
     * and image clicks do nothing before then.
     */
    private var listener: OnTopicCollectionClickListener? = null

    fun setOnTopicCollectionClickListener(listener: OnTopicCollectionClickListener) {
        this.listener = listener
    }

    interface OnTopicCollectionClickListener {
        fun onEvaluateClick(item: GameEvaluateBean)
        fun onImageClick(images: ObservableArrayList<ImageViewInfo>, position: Int)
    }

    companion object {
        const val PAYLOAD_UPDATE = 1
    }
}
