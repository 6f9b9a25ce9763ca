/*
 * Builds a bottom bar entirely in code and stacks its controls in one ConstraintLayout, showing or
 * hiding them by mode. The controls are a quick-play button that also holds queue info and an
 * account toggle, an assistant-number button, a logout and reconnect pair, a booking button and a
 * grey maintenance bar. All children are created as property initializers and attached in init,
 * which then hides every top-level control except the quick-play button. Callers switch modes
 * through setLayoutStatus, setBookStatus and setGameMaintenanceOrUpdate, which share STATUSES to
 * decide whether a mode change must be applied. The other methods attach click listeners or swap
 * text and visibility inside the quick-play button.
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
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.gone
import com.timmy.customlayout.gravityCenter
import com.timmy.customlayout.horizontal
import com.timmy.customlayout.horizontal_chain_style
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.packed
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.vertical
import com.timmy.customlayout.vertical_chain_style
import com.timmy.customlayout.visible
import com.timmy.customlayout.wrap_content
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Kotlin runs the property initializers in declaration order before init, so every child exists by
 * the time init wires them together. The public properties let callers reach those controls
 * directly as well as through the setter methods.
 */
class GameDetailBottomControlView(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {


    companion object {
        /**
         * Mode values passed to setLayoutStatus; each one picks which top-level controls are
         * visible. None of them is 0, the value STATUSES holds while no mode is in effect.
         */
        const val MODE_NORMAL = 1

        const val MODE_SHOW_ASSISTANT_NUMBER_BUTTON = 3
        const val MODE_SHOW_RECONNECT = 7

    }

    /**
     * Last mode applied by setLayoutStatus. It is 0 at start and after setBookStatus or
     * setGameMaintenanceOrUpdate, and setLayoutStatus skips all its work when asked for the value
     * held here.
     */
    private var STATUSES = 0

    /* 控件 id */
    private val fastPlayGameButtonId = "fastPlayGameButton"
    /**
     * These strings become view ids through toLayoutId, and sibling constraints refer to each
     * other by the same strings; for example, logoutButton's end_toStartOf is reconnectButtonId.
     */
    private val assistantNumberLayoutId = "assistantNumberLayout"
    private val fastPlayGameViewId = "fastPlayGameView"
    private val fastPlayGameAndFileViewId = "fastPlayGameAndFileView"
    private val fastPlayGameTextId = "fastPlayGameText"
    private val fastPlayGameIconId = "fastPlayGameIcon"
    private val accountSpreadViewId = "accountSpreadView"
    private val accountSpreadIconId = "accountSpreadIcon"
    private val assistantNumberTextId = "assistantNumberText"
    private val reconnectButtonId = "reconnectButton"
    private val logoutButtonId = "logoutButton"
    private val bookGameButtonId = "bookGameButton"
    private val queueInfoTextViewId = "queueInfoTextView"
    private val queueScrollViewId = "queueScrollView"
    private val gameMaintenanceOrUpdateId = "gameMaintenanceOrUpdateId"

    /* 快速畅玩按钮 */
    val fastPlayGameButton = ConstraintLayout(context).apply {
        id = fastPlayGameButtonId.toLayoutId()
        // A width of 0 is ConstraintLayout's match-constraint size, so the button spans between
        // its start and end constraints less 14dp on each side, at a fixed 46dp height.
        layoutParams = ConstraintLayout.LayoutParams(0, AutoSizeUtils.dp2px(context, 46f)).apply {
            marginStart = AutoSizeUtils.dp2px(context, 14f)
            marginEnd = AutoSizeUtils.dp2px(context, 14f)
        }
        background = GradientDrawable().apply {
            shape = shape_rectangle
            // A 23dp corner radius on a 46dp-tall rectangle gives fully rounded ends.
            cornerRadius = dpToPxFloat(23)
            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
        }
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * Same size, margins and colour as fastPlayGameButton and constrained to the same place. Init
     * hides it, setBookStatus shows it only after hiding the other controls, and setLayoutStatus
     * hides it again whenever it applies a new mode.
     */
    val bookGameButton = ConstraintLayout(context).apply {
        id = bookGameButtonId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(0, AutoSizeUtils.dp2px(context, 46f)).apply {
            marginStart = AutoSizeUtils.dp2px(context, 14f)
            marginEnd = AutoSizeUtils.dp2px(context, 14f)
        }
        background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(23)
            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
        }
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }

    //游戏更新、维护
    private val gameMaintenanceOrUpdate = ConstraintLayout(context).apply {
        id = gameMaintenanceOrUpdateId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(match_parent, AutoSizeUtils.dp2px(context, 46f)).apply {
            marginStart = AutoSizeUtils.dp2px(context, 14f)
            marginEnd = AutoSizeUtils.dp2px(context, 14f)
        }
        background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(24)
            setColor(ContextCompat.getColor(context, R.color.color_E1E1E1))
        }
        top_toTopOf = parent_id
        end_toEndOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * Text stays empty until setGameMaintenanceOrUpdate sets it from its id argument.
     */
    private val gameMaintenanceOrUpdateText = AppCompatTextView(context).apply {
        id = fastPlayGameTextId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.color_1c))
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(2))
        }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(2))
        }
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }


    /**
     * Label inside bookGameButton; setBookStatus swaps its text, and for orderStatus 1 its colour.
     */
    private val isBookStatusText = AppCompatTextView(context).apply {
        id = fastPlayGameTextId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        text = "预约"
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(2))
        }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(2))
        }
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }


    /* 账号展开view */
    private val accountSpreadView = LinearLayoutCompat(context).apply {
        id = accountSpreadViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        orientation = horizontal
        setGravity(Gravity.CENTER_VERTICAL)

        bottom_toBottomOf = parent_id
        top_toTopOf = parent_id
        end_toEndOf = parent_id
        visibility = View.GONE

    }

    /**
     * Divider placed before the check box; init sets its 11dp end margin after adding it to
     * accountSpreadView.
     */
    private val accountSpreadSplitLine = View(context).apply {
        setBackgroundColor(Color.parseColor("#E3BA58"))
        layout_width = 0.5f
        layout_height = 25
    }

    /**
     * Its checked state is set by setAccountSpreadIconStatus and reported through the listener
     * from setAccountSpreadChangeListener; the selector drawable draws each state.
     */
    private val accountSpreadIcon = AppCompatCheckBox(context).apply {
        id = accountSpreadIconId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        setButtonDrawable(R.drawable.selector_account_show)
    }

    /* 快速畅玩及描述 */
    private val fastPlayGameAndFileView = LinearLayoutCompat(context).apply {
        id = fastPlayGameAndFileViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        orientation = vertical
        setGravity(Gravity.CENTER)
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * Row holding the icon and the 秒玩 text. setQueueInfoViewVisibleState hides it while the queue
     * info shows and restores it otherwise.
     */
    private val fastPlayView = LinearLayoutCompat(context).apply {
        id = fastPlayGameViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        orientation = horizontal
        setGravity(Gravity.CENTER)
        // 以居中的 LinearLayout 参数替换，保留原宽高和权重
        layoutParams = LinearLayout.LayoutParams(layoutParams.width, layoutParams.height).also {
            // Inside also, layoutParams still refers to the old params, because the assignment
            // happens only after the new object is built. The weight is therefore copied from the
            // old params, and any other params type gives 0.
            it.weight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
            it.gravity = Gravity.CENTER
        }
    }


    private val fastPlayGameIcon = AppCompatImageView(context).apply {

        id = fastPlayGameIconId.toLayoutId()
        // Fixed 17dp square icon, placed first in fastPlayView by init.
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 17f),
            AutoSizeUtils.dp2px(context, 17f)
        )
        setImageResource(R.mipmap.quickly_play)
    }

    private val fastPlayGameText = AppCompatTextView(context).apply {
        id = fastPlayGameTextId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        text = "秒玩"
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(2))
        }
        // Assigning new LinearLayout params here replaces the previous params object, so the start
        // margin is set again on the new params.
        layoutParams = LinearLayout.LayoutParams(layoutParams.width, layoutParams.height).also {
            it.weight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
            it.gravity = Gravity.CENTER
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(2))
        }

    }
    /**
     * Optional description line under the quick-play row. It is created gone and has no id;
     * setAccountSpreadShow controls its visibility, and setFastPlayGameTextDes attaches or
     * detaches it.
     */
    private val fastPlayGameTextDes = AppCompatTextView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        textSize = 10f
        setTextColor(ContextCompat.getColor(context, R.color.color_64))
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(2)
        visibility = gone
    }

    /* 助力编号 */
    val assistantNumberLayout = ConstraintLayout(context).apply {
        // Same geometry and colour as fastPlayGameButton; only MODE_SHOW_ASSISTANT_NUMBER_BUTTON
        // makes it visible.
        id = assistantNumberLayoutId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(0, AutoSizeUtils.dp2px(context, 46f)).apply {
            marginStart = AutoSizeUtils.dp2px(context, 14f)
            marginEnd = AutoSizeUtils.dp2px(context, 14f)
        }
        background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(23)
            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
        }
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id

    }

    /**
     * changeAssistantNumberText replaces this initial label.
     */
    private val assistantNumberText = AppCompatTextView(context).apply {
        id = assistantNumberTextId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        text = "登录解锁"
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
        horizontal_chain_style = packed
    }

    /*注销按钮*/
    val logoutButton = AppCompatTextView(context).apply {
        // Fixed 110dp wide, with its start on the parent and its end on reconnectButton, whose
        // start in turn sits on this button. Reconnect's width of 0 lets it take the remaining
        // space. Example: on a bar 360dp wide, reconnect gets 360 − 14 − 110 − 7 − 7 − 14 = 208dp.
        id = logoutButtonId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 110f),
            AutoSizeUtils.dp2px(context, 46f)
        ).apply {
            marginStart = AutoSizeUtils.dp2px(context, 14f)
            marginEnd = AutoSizeUtils.dp2px(context, 7f)
        }
        top_toTopOf = parent_id
        end_toStartOf = reconnectButtonId
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id

        gravity = gravityCenter()
        text = "注销"
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(23)
            setColor(ContextCompat.getColor(context, R.color.color_f8))
            // Builds a 1-wide #E0E0E0 outline; the Stroke's width, dashWidth and dashGap are
            // converted to pixels before being passed to setStroke.
            val stroke = Stroke(1, "#E0E0E0")
            setStroke(dpToPx(stroke.width), Color.parseColor(stroke.color), dpToPxFloat(stroke.dashWidth), dpToPxFloat(stroke.dashGap))
        }


    }


    /*重连按钮*/
    val reconnectButton = AppCompatTextView(context).apply {
        // Only MODE_SHOW_RECONNECT makes it visible, always together with logoutButton.
        id = reconnectButtonId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(0, AutoSizeUtils.dp2px(context, 46f)).apply {
            marginStart = AutoSizeUtils.dp2px(context, 7f)
            marginEnd = AutoSizeUtils.dp2px(context, 14f)
        }
        top_toTopOf = parent_id
        end_toEndOf = parent_id
        start_toEndOf = logoutButtonId
        bottom_toBottomOf = parent_id

        gravity = gravityCenter()
        text = "重连"
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(23)
            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))

        }
    }

    /*游戏队列信息*/
    val queueInfoTextView = AppCompatTextView(context).apply {
        // Its bottom is tied to queueScrollView's top and the scroll view's top to its bottom.
        // With packed vertical chain style on this head view, the two stay together and are
        // centred between the button's top and bottom.
        id = queueInfoTextViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        text = "排队中…"
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toTopOf = queueScrollViewId

        visibility = gone
        vertical_chain_style = packed
    }

    /**
     * setQueueInfoViewVisibleState(true) and setQueueInfo show it together with queueInfoTextView.
     */
    val queueScrollView = QueueScrollView(context).apply {

        id = queueScrollViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toBottomOf = queueInfoTextViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id

        visibility = gone
    }

    /**
     * Inner rows are assembled first, then added to their containers, and the containers are
     * finally added to this view. Each child gets exactly one parent. The last block leaves
     * fastPlayGameButton as the only visible top-level control while STATUSES is still 0, so a
     * first setLayoutStatus(MODE_NORMAL) still runs in full.
     */
    init {

        layout_width = match_parent
        // The view's height is set to 70, and its width uses match_parent.
        layout_height = 70
        //fastPlayView加入视图
        fastPlayView.addView(fastPlayGameIcon)
        fastPlayView.addView(fastPlayGameText)

        fastPlayGameAndFileView.addView(fastPlayView)


        //排队信息及秒玩内容加入秒玩按钮
        fastPlayGameButton.addView(queueInfoTextView)
        // All three children are centred in the button. Switching between the queue pair and the
        // icon-and-text row in fastPlayGameAndFileView is done only through visibility.
        fastPlayGameButton.addView(queueScrollView)
        fastPlayGameButton.addView(fastPlayGameAndFileView)

        accountSpreadView.addView(accountSpreadSplitLine)
        (accountSpreadSplitLine.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(11))
        }


        //accountSpreadIcon加入视图
        accountSpreadView.addView(accountSpreadIcon)

        // Keeps the existing left, top and bottom padding and changes only the right padding to
        // 15dp; it uses left and right rather than start and end.
        accountSpreadView.setPadding(
            accountSpreadView.paddingLeft,
            accountSpreadView.paddingTop, dpToPx(15),
            accountSpreadView.paddingBottom
        )

        // Added as the button's last child, so it is drawn above the centred content.
        fastPlayGameButton.addView(accountSpreadView)
        //fastPlayGameButton加入视图
        addView(fastPlayGameButton)

        //assistantNumberText加入视图
        assistantNumberLayout.addView(assistantNumberText)
        addView(assistantNumberLayout)


        addView(logoutButton)
        addView(reconnectButton)

        bookGameButton.addView(isBookStatusText)
        addView(bookGameButton)

        //游戏更新、维护
        gameMaintenanceOrUpdate.addView(gameMaintenanceOrUpdateText)
        addView(gameMaintenanceOrUpdate)

        // All of these start gone, which leaves fastPlayGameButton as the only visible top-level
        // control.
        gameMaintenanceOrUpdate.visibility = View.GONE
        assistantNumberLayout.visibility = View.GONE
        logoutButton.visibility = View.GONE
        reconnectButton.visibility = View.GONE
        bookGameButton.visibility = View.GONE
    }

    /**
     * Changes only the label; visibility and mode are untouched.
     */
    fun changeAssistantNumberText(text: String) {
        assistantNumberText.text = text
    }

    /**
     * Shows the queue pair in place of the quick-play row. It neither checks nor changes STATUSES,
     * so it has a visible effect only while fastPlayGameButton is shown.
     */
    fun setQueueInfo() {
        setQueueInfoViewVisibleState(true)
        queueInfoTextView.visibility = visible
        queueScrollView.visibility = visible
        fastPlayView.visibility = gone
    }

    /**
     * CompoundButton calls this listener on any change of checked state. It therefore fires for
     * user taps and also when setAccountSpreadIconStatus changes the state.
     */
    fun setAccountSpreadChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {

        accountSpreadIcon.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun setAccountSpreadIconStatus(isShow: Boolean) {
        accountSpreadIcon.isChecked = isShow
    }


    /**
     * Switches the description line and the account group together. If setFastPlayGameTextDes has
     * detached the description, only its visibility flag changes.
     */
    fun setAccountSpreadShow(isShow: Boolean) {

        if (isShow) {
            fastPlayGameTextDes.visibility = View.VISIBLE
            accountSpreadView.visibility = View.VISIBLE
        } else {

            fastPlayGameTextDes.visibility = View.GONE
            accountSpreadView.visibility = View.GONE
        }
    }

    fun setAssistantNumberClickListener(onClickListener: View.OnClickListener) {

        assistantNumberLayout.setOnClickListener(onClickListener)
    }

    /**
     * The listener runs only while the button is enabled. setBookStatus with orderStatus 1 and
     * setGameMaintenanceOrUpdate both disable it, and no method in this class enables it again.
     */
    fun setBookClickListener(onClickListener: View.OnClickListener) {

        bookGameButton.setOnClickListener(onClickListener)
    }

    /**
     * Book mode hides every other control and clears STATUSES, so the next setLayoutStatus call
     * applies its mode and hides bookGameButton.
     */
    fun setBookStatus(orderStatus: Int) {
        fastPlayGameButton.visibility = View.GONE
        assistantNumberLayout.visibility = View.GONE
        logoutButton.visibility = View.GONE
        reconnectButton.visibility = View.GONE
        bookGameButton.visibility = View.VISIBLE
        STATUSES = 0
        // Only the value 1 switches to the booked look, with new text, colour and background and a
        // disabled button. Any other value just resets the text and leaves colour, background and
        // enabled state as they were.
        if (orderStatus == 1) {
            isBookStatusText.text = "已预约"
            isBookStatusText.setTextColor(ContextCompat.getColor(context, R.color.color_87))
            bookGameButton.isEnabled = false
            bookGameButton.background = GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = dpToPxFloat(23)
                setColor(ContextCompat.getColor(context, R.color.color_e0))
            }
        } else {
            isBookStatusText.text = "预约"
        }
    }

    /**
     * The listener runs only while the button is enabled. setGameMaintenanceOrUpdate disables it,
     * and the next setLayoutStatus call with a different mode enables it again.
     */
    fun setFastPlayGameButtonClickListener(onClickListener: View.OnClickListener) {

        fastPlayGameButton.setOnClickListener(onClickListener)
    }

    /**
     * Blank input, such as "  ", removes the description from the column. Other input first
     * detaches the view from any current parent, because addView throws if the child already has
     * one. The view is then appended below the row with the new text, and its visibility is left
     * to setAccountSpreadShow.
     */
    fun setFastPlayGameTextDes(des: String) {
        if (des.trim().isEmpty()) {
            fastPlayGameAndFileView.removeView(fastPlayGameTextDes)
        } else {
            if (fastPlayGameTextDes.parent != null) {
                (fastPlayGameTextDes.parent as ViewGroup).removeView(fastPlayGameTextDes)
            }
            fastPlayGameAndFileView.addView(fastPlayGameTextDes)
            fastPlayGameTextDes.text = des
        }

    }

    /**
     * Unlike setBookStatus, this also disables each hidden control so it cannot take clicks, and
     * it shows the maintenance bar. STATUSES is cleared, so the next setLayoutStatus call applies
     * its mode and re-enables the controls.
     */
    fun setGameMaintenanceOrUpdate(id: Int) {
        fastPlayGameButton.visibility = View.GONE
        fastPlayGameButton.isEnabled = false
        assistantNumberLayout.visibility = View.GONE
        assistantNumberLayout.isEnabled = false
        logoutButton.visibility = View.GONE
        logoutButton.isEnabled = false
        reconnectButton.visibility = View.GONE
        reconnectButton.isEnabled = false
        bookGameButton.visibility = View.GONE
        bookGameButton.isEnabled = false
        gameMaintenanceOrUpdate.visibility = View.VISIBLE
        STATUSES = 0
        // Only ids 5 and 6 have texts; any other id leaves the grey bar visible with empty text.
        val text = when (id) {
            5 -> {

                "游戏维护中..."

            }

            6 -> {
                "游戏更新中..."
            }

            else -> ""
        }
        gameMaintenanceOrUpdateText.text = text
    }

    /**
     * Does nothing when status equals the last applied one, so repeating a mode is a no-op;
     * STATUSES starts at 0, so the first call with any mode constant always applies. A value other
     * than the three MODE_ constants is stored and only hides the book button and maintenance bar,
     * and later calls with that same value are also skipped.
     */
    fun setLayoutStatus(status: Int) {
        if (STATUSES != status) {
            STATUSES = status
            bookGameButton.visibility = View.GONE
            gameMaintenanceOrUpdate.visibility = View.GONE
            // Enables the four controls again in case setGameMaintenanceOrUpdate disabled them.
            // bookGameButton is hidden here but keeps its enabled state.
            fastPlayGameButton.isEnabled = true
            assistantNumberLayout.isEnabled = true
            logoutButton.isEnabled = true
            reconnectButton.isEnabled = true
            when (status) {
                //显示秒玩按钮
                MODE_NORMAL -> {
                    fastPlayGameButton.visibility = View.VISIBLE
                    assistantNumberLayout.visibility = View.GONE
                    reconnectButton.visibility = View.GONE
                    logoutButton.visibility = View.GONE
                    // Only MODE_NORMAL resets the queue views, bringing back the quick-play row.
                    // The other modes hide the whole button and leave its inner state as it was.
                    setQueueInfoViewVisibleState(false)


                }
                //显示助力编号要素
                MODE_SHOW_ASSISTANT_NUMBER_BUTTON -> {
                    fastPlayGameButton.visibility = View.GONE
                    assistantNumberLayout.visibility = View.VISIBLE
                    reconnectButton.visibility = View.GONE
                    logoutButton.visibility = View.GONE
                }

                MODE_SHOW_RECONNECT -> {
                    reconnectButton.visibility = View.VISIBLE
                    logoutButton.visibility = View.VISIBLE
                    fastPlayGameButton.visibility = View.GONE
                    assistantNumberLayout.visibility = View.GONE

                }
            }
        }

    }

    fun setLogoutClickListener(onClickListener: View.OnClickListener) {

        logoutButton.setOnClickListener(onClickListener)
    }

    /**
     * 设置排队信息布局状态
     */
    fun setQueueInfoViewVisibleState(queueInfoViewVisibleState: Boolean) {
        // The queue pair and the quick-play row are always set opposite each other: true shows the
        // pair and hides the row, and false does the reverse. setLayoutStatus(MODE_NORMAL) calls
        // this with false.
        if (queueInfoViewVisibleState) {
            queueInfoTextView.visibility = visible
            queueScrollView.visibility = visible
            fastPlayView.visibility = gone
        } else {
            queueInfoTextView.visibility = gone
            queueScrollView.visibility = gone
            fastPlayView.visibility = visible
        }
    }

    /**
     * Only MODE_SHOW_RECONNECT makes reconnectButton and logoutButton visible. Gone views receive
     * no touches, so these listeners fire only in that mode.
     */
    fun setReconnectButtonClickListener(onClickListener: View.OnClickListener) {

        reconnectButton.setOnClickListener(onClickListener)
    }
}
