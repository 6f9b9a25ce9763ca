/*
 * Builds a queue panel entirely in code as a ConstraintLayout. It has a header image with a title
 * and two side icons, two stacked 192dp ring images holding a game icon and two centred text
 * lines, a flipping QueueScrollView, and two 331dp rows (fast and VIP), each with an icon, a
 * title, a count and a button. Each child is made in a property initializer and linked to its
 * siblings by string ids that toLayoutId() turns into view ids. Children are attached only in
 * init, and the addView order there also fixes drawing order. Callers drive the panel through
 * setQueueStatus, which swaps texts and images for one of the three companion constants and hides
 * buttons or the VIP row. The count and position text views are public, so their text can be set
 * from outside.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.QueueScrollDataCommon
import com.dravovel.mobileirdc.ui.activity.QueueControlView
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.center_crop
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.fit_center
import com.timmy.customlayout.horizontal_bias
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.packed
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.vertical_chain_style
import com.timmy.customlayout.wrap_content
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Usable with or without XML attributes. init gives the root MATCH_PARENT width and WRAP_CONTENT
 * height, so its height comes from the vertical stack of children down to bottomSpace.
 */
class QueueDialogLayout(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Each string serves twice: toLayoutId() turns it into a view's id, and the same string is
     * passed to the constraint setters of the views placed against it. Renaming one use without
     * the other breaks that link.
     */
    private val titleTextViewId = "titleTextView"
    private val titleLeftImageViewId = "titleLeftImageView"
    private val titleRightImageViewId = "titleRightImageView"
    private val queueDialogCenterImageViewOuterId = "queueDialogCenterImageViewOuterView"
    /**
     * This id is given to queueDialogCenterImageViewCenter, and the game icon and centre text are
     * constrained to it.
     */
    private val queueDialogCenterImageViewCircleId = "queueDialogCenterImageViewCircle"
    private val queueScrollViewId = "queueScrollView"
    private val fastUserQueueItemLayoutId = "fastUserQueueItemLayout"
    private val fastQueueImageViewId = "fastQueueImageView"
    private val fastQueueTitleViewId = "fastQueueTitleView"
    private val fastQueueCountTitleViewId = "fastQueueCountTitleView"
    private val vipQueueItemLayoutId = "vipQueueItemLayout"
    private val vipQueueImageViewId = "vipQueueImageView"
    private val vipQueueTitleViewId = "vipQueueTitleView"
    private val vipQueueCountTitleViewId = "vipQueueCountTitleView"
    private val currentQueueTotalViewId = "currentQueueTotalView"
    private val userCurrentQueueViewId = "userCurrentQueueView"
    private val normalUserQueueImageViewId = "normalQueueImageView"
    private val normalUserQueueTitleViewId = "normalUserQueueTitleView"
    private val normalUserQueueCountTitleViewId = "normalUserQueueCountTitleView"

    /**
     * Header artwork behind the title. Its zero width and height let the ratio below size it from
     * the parent's full width.
     */
    private val topBackgroundImageView = RoundedImageView(context).apply {
        layout_width = 0
        layout_height = 0
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        // Height is width × 200 / 750. For example, a 375dp-wide panel gives a 100dp-tall header.
        dimension_radio = "750:200"
        setImageResource(R.mipmap.img_queue_top_bg_normal)
        scaleType = center_crop
        val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
        // Rounds only the two top corners by 14dp, which matches the top radius of the root
        // background set in init.
        setCornerRadius(radius, radius, 0f, 0f)
    }

    /**
     * The title box also spans the full width and is sized by ratio. Its starting text is the
     * normal-queue title, which setQueueStatus replaces.
     */
    val titleTextView = AppCompatTextView(context).apply {
        id = titleTextViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        // At 360dp wide the title box is 58dp tall; at 375dp it is about 60.4dp. The centred text
        // therefore sits in a band over the top of the header image.
        dimension_radio = "360:58"
        text = "普通队列"
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        textSize = 19f
        gravity = Gravity.CENTER
    }

    /**
     * The 14dp/16dp padding makes the view larger than its drawable, so the area that receives
     * touches is larger than the visible icon.
     */
    val titleLeftImageView = AppCompatImageView(context).apply {
        id = titleLeftImageViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        setPadding(
            AutoSizeUtils.dp2px(context, 14f),
            AutoSizeUtils.dp2px(context, 16f),
            AutoSizeUtils.dp2px(context, 14f),
            AutoSizeUtils.dp2px(context, 16f)
        )
        // Pinned to the title's top, bottom and start, so it is vertically centred on the title at
        // its left edge.
        top_toTopOf = titleTextViewId
        start_toStartOf = titleTextViewId
        bottom_toBottomOf = titleTextViewId
        scaleType = fit_center
        setImageResource(R.mipmap.img_queue_dialog_quit_queue)
    }

    /**
     * Mirror of the left icon, pinned to the title's end edge.
     */
    val titleRightImageView = AppCompatImageView(context).apply {
        id = titleRightImageViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        setPadding(
            AutoSizeUtils.dp2px(context, 14f),
            AutoSizeUtils.dp2px(context, 16f),
            AutoSizeUtils.dp2px(context, 14f),
            AutoSizeUtils.dp2px(context, 16f)
        )
        top_toTopOf = titleTextViewId
        end_toEndOf = titleTextViewId
        bottom_toBottomOf = titleTextViewId
        scaleType = fit_center
        setImageResource(R.mipmap.img_queue_dialog_show_float_view)
    }

    /**
     * Outer ring, 192dp square, centred horizontally 24dp below the title. It has no image until
     * setQueueStatus runs.
     */
    val queueDialogCenterImageViewOuter = AppCompatImageView(context).apply {
        id = queueDialogCenterImageViewOuterId.toLayoutId()
        // The LayoutParams are assigned before the margin line. Setting the margin first would be
        // lost when these params replace the old ones, and the as? cast skips the margin if the
        // params are null or not MarginLayoutParams.
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 192f),
            AutoSizeUtils.dp2px(context, 192f)
        )
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AutoSizeUtils.dp2px(context, 24f)
        top_toBottomOf = titleTextViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }
    /**
     * Same size as the outer ring and pinned to all four of its edges, so both images overlap
     * exactly.
     */
    val queueDialogCenterImageViewCenter = AppCompatImageView(context).apply {
        id = queueDialogCenterImageViewCircleId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 192f),
            AutoSizeUtils.dp2px(context, 192f)
        )
        top_toTopOf = queueDialogCenterImageViewOuterId
        bottom_toBottomOf = queueDialogCenterImageViewOuterId
        start_toStartOf = queueDialogCenterImageViewOuterId
        end_toEndOf = queueDialogCenterImageViewOuterId
    }

    /**
     * The 142dp icon is centred on the ring pair and leaves (192 − 142) / 2 = 25dp of ring visible
     * on every side.
     */
    val gameIconImageView = AppCompatImageView(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 142f),
            AutoSizeUtils.dp2px(context, 142f)
        )
        top_toTopOf = queueDialogCenterImageViewCircleId
        bottom_toBottomOf = queueDialogCenterImageViewCircleId
        start_toStartOf = queueDialogCenterImageViewCircleId
        end_toEndOf = queueDialogCenterImageViewCircleId
    }

    /**
     * Wraps its text and is centred on the same rings as the game icon. It has no id, so no other
     * view constrains against it.
     */
    val centerConnectConfigTextView = AppCompatTextView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = queueDialogCenterImageViewCircleId
        bottom_toBottomOf = queueDialogCenterImageViewCircleId
        start_toStartOf = queueDialogCenterImageViewCircleId
        end_toEndOf = queueDialogCenterImageViewCircleId
    }
    /**
     * First of two text lines centred inside the outer ring. Its top goes to the ring's top and
     * its bottom to currentQueueTotalView, which links back to it, so the two form a vertical
     * chain.
     */
    val userCurrentQueueView = AppCompatTextView(context).apply {
        id = userCurrentQueueViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = queueDialogCenterImageViewOuterId
        start_toStartOf = queueDialogCenterImageViewOuterId
        end_toEndOf = queueDialogCenterImageViewOuterId
        bottom_toTopOf = currentQueueTotalViewId
        // ConstraintLayout reads the chain style from the head of the chain, which is this view.
        // Packed keeps both lines together in the middle of the ring instead of spreading them
        // apart.
        vertical_chain_style = packed
    }

    val mQueueControlView = QueueControlView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AutoSizeUtils.dp2px(context, 14f)
        top_toBottomOf = titleTextViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        setVisibility(GONE)
    }

    /**
     * Second chain member. Its top is tied to the first line and its bottom to the ring's bottom,
     * and together these close the chain.
     */
    val currentQueueTotalView = AppCompatTextView(context).apply {
        id = currentQueueTotalViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toBottomOf = userCurrentQueueViewId
        start_toStartOf = queueDialogCenterImageViewOuterId
        end_toEndOf = queueDialogCenterImageViewOuterId
        bottom_toBottomOf = queueDialogCenterImageViewOuterId
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setTextSize(14f)
        typeface = Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.NORMAL)
    }

    /**
     * A 331 × 38dp strip placed 6dp below the outer ring. The second constructor argument is
     * passed through unchanged.
     */
    private val queueScrollView = QueueScrollView(context, true).apply {
        id = queueScrollViewId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 331f),
            AutoSizeUtils.dp2px(context, 38f)
        )
        top_toBottomOf = queueDialogCenterImageViewOuterId
        end_toEndOf = parent_id
        start_toStartOf = parent_id
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AutoSizeUtils.dp2px(context, 6f)
        // The data list is supplied and flipping starts during construction, before the view is
        // attached to this layout.
        setDataList(QueueScrollDataCommon.getQueueScrollDataList())
        startFlipping()
    }


    /**
     * A nested ConstraintLayout for the fast-queue row. The parent_id constraints of the views
     * added to it refer to this row, not the root.
     */
    private val fastUserQueueItemLayout = ConstraintLayout(context).apply {
        id = fastUserQueueItemLayoutId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 331f),
            AutoSizeUtils.dp2px(context, 60f)
        )
        top_toBottomOf = queueScrollViewId
        end_toEndOf = parent_id
        start_toStartOf = parent_id
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AutoSizeUtils.dp2px(context, 5f)
        // Light fill with 10dp corners. The VIP row copies this background.
        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setColor(ContextCompat.getColor(context, R.color.color_f7f8fa))
            setCornerRadius(dpToPxFloat(10))
        }
    }

    /**
     * Decoration pinned to the row's left edge. Because it is added to the row last, it draws
     * above the row's other children.
     */
    private val fastQueueLayoutLeftDeView = AppCompatImageView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        setImageResource(R.mipmap.img_queue_dialog_left_decorate)
    }

    private val fastQueueLayoutRightDeView = AppCompatImageView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        setImageResource(R.mipmap.img_queue_dialog_right_decorate)
    }

    /**
     * Constrained to both row edges, so horizontal_bias sets where it sits in the free space. With
     * a 40dp icon in the 331dp row, its left offset is 0.0423 × (331 − 40) ≈ 12.3dp.
     */
    private val fastQueueImageView = RoundedImageView(context).apply {
        id = fastQueueImageViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        horizontal_bias = 0.04229607f
        isOval = true
        setImageResource(R.mipmap.img_queue_dialog_fast_queue)
    }

    /**
     * Starts after the icon. The 10dp side padding leaves space on both sides of the text, so the
     * count that follows is pushed 10dp from it.
     */
    private val fastQueueTitleView = AppCompatTextView(context).apply {
        id = fastQueueTitleViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toEndOf = fastQueueImageViewId
        bottom_toBottomOf = parent_id
        setPadding(AutoSizeUtils.dp2px(context, 10f), 0, AutoSizeUtils.dp2px(context, 10f), 0)
        text = "秒进队列"
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        textSize = 14f
    }

    /**
     * Public so the count text can be changed. It starts at zero people and is chained after the
     * title.
     */
    val fastQueueCountTitleView = AppCompatTextView(context).apply {
        id = fastQueueCountTitleViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        start_toEndOf = fastQueueTitleViewId
        text = "0人排队中"
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_11a282))
        textSize = 12f
    }

    /**
     * A fixed 77 × 26dp pill button. Like the icon, it is placed by bias between both row edges.
     */
    val fastQueueRightButtonView = AppCompatTextView(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 77f),
            AutoSizeUtils.dp2px(context, 26f)
        )
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        start_toStartOf = parent_id
        // This bias plus the icon's bias equals 1, so the two mirror each other. In the 331dp row
        // the button's free space is 254dp, its start offset is 0.9577 × 254 ≈ 243.3dp, and about
        // 10.7dp is left to the right edge.
        horizontal_bias = 0.95770395f
        text = "立即秒进"
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_11a282))
        textSize = 12f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(dpToPxFloat(16))
            // Feeds the Stroke's width, colour, dash width and dash gap into setStroke. Width is
            // converted to whole pixels and the dash values to float pixels, which outlines the
            // button 1dp wide.
            Stroke(1, "#FFE0E0E0").apply {
                setStroke(
                    dpToPx(this.width),
                    Color.parseColor(this.color),
                    dpToPxFloat(this.dashWidth),
                    dpToPxFloat(this.dashGap)
                )
            }
        }
    }

    /**
     * VIP row with the same size, margin and background as the fast row. setQueueStatus or
     * setVipQueueItemLayoutVisibly can hide the whole row.
     */
    private val vipQueueItemLayout = ConstraintLayout(context).apply {
        id = vipQueueItemLayoutId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 331f),
            AutoSizeUtils.dp2px(context, 60f)
        )
        // Stacks directly below the fast row, so the fast row must stay in the layout for this
        // constraint to resolve.
        top_toBottomOf = fastUserQueueItemLayoutId
        end_toEndOf = parent_id
        start_toStartOf = parent_id
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AutoSizeUtils.dp2px(context, 5f)
        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setColor(ContextCompat.getColor(context, R.color.color_f7f8fa))
            setCornerRadius(dpToPxFloat(10))
        }
    }

    private val vipUserQueueLayoutLeftDeView = AppCompatImageView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        setImageResource(R.mipmap.img_queue_dialog_left_decorate)
    }

    private val vipUserQueueLayoutRightDeView = AppCompatImageView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        setImageResource(R.mipmap.img_queue_dialog_right_decorate)
    }

    /**
     * Uses the same bias as the fast-row icon, so the icons in both rows line up.
     */
    private val vipUserQueueImageView = RoundedImageView(context).apply {
        id = vipQueueImageViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        horizontal_bias = 0.04229607f
        isOval = true
        setImageResource(R.mipmap.img_queue_dialog_vip_queue)
    }

    private val vipUserQueueTitleView = AppCompatTextView(context).apply {
        id = vipQueueTitleViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toEndOf = vipQueueImageViewId
        bottom_toBottomOf = parent_id
        setPadding(AutoSizeUtils.dp2px(context, 10f), 0, AutoSizeUtils.dp2px(context, 10f), 0)
        text = "会员队列"
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        textSize = 14f
    }

    /**
     * Unlike the fast-row count, this starts with no text.
     */
    val vipUserQueueCountTitleView = AppCompatTextView(context).apply {
        id = vipQueueCountTitleViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        start_toEndOf = vipQueueTitleViewId
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_dca556))
        textSize = 12f
    }

    /**
     * The VIP row's button, with the same geometry and outline as the fast button but the VIP
     * accent colour.
     */
    val vipUserQueueRightButtonView = AppCompatTextView(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 77f),
            AutoSizeUtils.dp2px(context, 26f)
        )
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        start_toStartOf = parent_id
        horizontal_bias = 0.95770395f
        text = "成为会员"
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_dca556))
        textSize = 12f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(dpToPxFloat(16))
            Stroke(1, "#FFE0E0E0").apply {
                setStroke(
                    dpToPx(this.width),
                    Color.parseColor(this.color),
                    dpToPxFloat(this.dashWidth),
                    dpToPxFloat(this.dashGap)
                )
            }
        }
    }

    private val normalUserQueueLayoutLeftDeView = AppCompatImageView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        setImageResource(R.mipmap.img_queue_dialog_left_decorate)
    }

    private val normalUserQueueLayoutRightDeView = AppCompatImageView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        setImageResource(R.mipmap.img_queue_dialog_right_decorate)
    }

    private val normalUserQueueImageView = RoundedImageView(context).apply {
        id = normalUserQueueImageViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        horizontal_bias = 0.04229607f
        isOval = true
        setImageResource(R.mipmap.img_queue_dialog_normal_queue)
    }

    private val normalUserQueueTitleView = AppCompatTextView(context).apply {
        id = normalUserQueueTitleViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toEndOf = normalUserQueueImageViewId
        bottom_toBottomOf = parent_id
        setPadding(AutoSizeUtils.dp2px(context, 10f), 0, AutoSizeUtils.dp2px(context, 10f), 0)
        text = "普通队列"
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        textSize = 14f
    }

    private val normalUserQueueCountTitleView = AppCompatTextView(context).apply {
        id = normalUserQueueCountTitleViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        start_toEndOf = normalUserQueueTitleViewId
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.color_64))
        textSize = 12f
    }

    /**
     * An empty 14dp-tall spacer below the VIP row. Because the root wraps its content, this spacer
     * sets the panel's bottom padding.
     */
    private val bottomSpace = Space(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 331f),
            AutoSizeUtils.dp2px(context, 14f)
        )
        // If the VIP row is GONE, ConstraintLayout collapses it to a point with zero margins, so
        // this spacer follows the fast row directly.
        top_toBottomOf = vipQueueItemLayoutId
        end_toEndOf = parent_id
        start_toStartOf = parent_id
    }

    /**
     * Has no initializer. Kotlin accepts this only because init assigns it, so any new code in
     * init that reads it must come after that assignment.
     */
    private var currentQueueStatus: Int

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // White root background. Its final corner radii come from the second setCornerRadii call,
        // which replaces the first.
        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadii(
                intArrayOf(14, 14, 14, 14, 14, 14, 14, 14).map { dpToPxFloat(it) }.toFloatArray()
            )
            // only the top corners stay rounded
            val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            // The eight values are x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            setCornerRadii(
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            setColor(ContextCompat.getColor(context, R.color.white))
        }

        // Later children draw above earlier ones, so the header image goes first and the title and
        // its icons draw over it.
        addView(topBackgroundImageView)
        addView(titleTextView)
        addView(titleLeftImageView)
        addView(titleRightImageView)
        // The centre image is added before the outer ring, so the ring draws over it. The game
        // icon is added after both, so it sits on top.
        addView(queueDialogCenterImageViewCenter)
        addView(queueDialogCenterImageViewOuter)
        addView(gameIconImageView)
        addView(queueScrollView)

        // Rows are filled before being added to the root. Sibling ids such as the icon and title
        // ids resolve inside the row, which is why each row has its own set.
        fastUserQueueItemLayout.addView(fastQueueImageView)
        fastUserQueueItemLayout.addView(fastQueueTitleView)
        fastUserQueueItemLayout.addView(fastQueueCountTitleView)
        fastUserQueueItemLayout.addView(fastQueueRightButtonView)
        // Decorations are added after the row's content, so they draw over the icon, texts and
        // button.
        fastUserQueueItemLayout.addView(fastQueueLayoutLeftDeView)
        fastUserQueueItemLayout.addView(fastQueueLayoutRightDeView)
        addView(fastUserQueueItemLayout)

        vipQueueItemLayout.addView(vipUserQueueImageView)
        vipQueueItemLayout.addView(vipUserQueueTitleView)
        vipQueueItemLayout.addView(vipUserQueueCountTitleView)
        vipQueueItemLayout.addView(vipUserQueueRightButtonView)
        vipQueueItemLayout.addView(vipUserQueueLayoutLeftDeView)
        vipQueueItemLayout.addView(vipUserQueueLayoutRightDeView)
        addView(vipQueueItemLayout)

        // Added after the VIP row, which it is constrained to.
        addView(bottomSpace)

        // The ring texts are added last, so they draw above the rings and the game icon.
        addView(currentQueueTotalView)
        addView(userCurrentQueueView)
        addView(centerConnectConfigTextView)
        // The status starts as normal, but setQueueStatus is not called here. The two ring images
        // stay empty until a caller invokes it, while the title and header already match the
        // normal state.
        currentQueueStatus = QUEUE_NORMAL
    }

    /**
     * Applies one of the three companion constants. It sets the title, the header image and both
     * ring images, and hides some views depending on the case. No branch makes any view visible
     * again, so calling QUEUE_NORMAL after QUEUE_VIP still leaves the VIP row hidden.
     */
    fun setQueueStatus(queueStatus: Int) {
        when (queueStatus) {
            QUEUE_NORMAL -> {
                titleTextView.text = "普通队列"
                topBackgroundImageView.setImageResource(R.mipmap.img_queue_top_bg_normal)
                queueDialogCenterImageViewOuter.setImageResource(R.mipmap.img_queue_dialog_circle_outer_normal)
                queueDialogCenterImageViewCenter.setImageResource(R.mipmap.img_queue_dialog_circle_center_normal)
            }
            // Hides the whole VIP row. The spacer then moves up under the fast row and the panel
            // gets shorter.
            QUEUE_VIP -> {
                titleTextView.text = "会员队列"
                topBackgroundImageView.setImageResource(R.mipmap.img_queue_top_bg_vip)
                queueDialogCenterImageViewOuter.setImageResource(R.mipmap.img_queue_dialog_circle_outer_vip)
                queueDialogCenterImageViewCenter.setImageResource(R.mipmap.img_queue_dialog_circle_center_vip)
                setVipQueueItemLayoutVisibly(View.GONE)
            }
            // Hides both right-hand buttons but keeps both rows, so the icons, titles and counts
            // stay visible.
            QUEUE_FAST -> {
                titleTextView.text = "秒进队列"
                topBackgroundImageView.setImageResource(R.mipmap.img_queue_top_bg_fast_queue)
                queueDialogCenterImageViewOuter.setImageResource(R.mipmap.img_queue_dialog_circle_outer_fast)
                queueDialogCenterImageViewCenter.setImageResource(R.mipmap.img_queue_dialog_circle_center_fast)
                vipUserQueueRightButtonView.visibility = GONE
                fastQueueRightButtonView.visibility = GONE
            }
        }
        // Stored even when no branch matched. For example, setQueueStatus(4) changes nothing on
        // screen but sets currentQueueStatus to 4.
        currentQueueStatus = queueStatus
    }

    /**
     * Accepts View.VISIBLE, INVISIBLE or GONE. INVISIBLE keeps the row's 60dp slot and 5dp margin,
     * while GONE collapses the row so the spacer moves up.
     */
    fun setVipQueueItemLayoutVisibly(visibility: Int) {
        vipQueueItemLayout.visibility = visibility
    }

    /**
     * The values setQueueStatus recognises. Any other Int matches no branch.
     */
    companion object {
        /**
         * 普通队列
         */
        const val QUEUE_NORMAL = 1

        /**
         * VIP队列
         */
        const val QUEUE_VIP = 2

        /**
         * 秒进队列
         */
        const val QUEUE_FAST = 3
    }
}
