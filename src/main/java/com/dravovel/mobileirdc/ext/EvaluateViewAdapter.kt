/*
 * Supplies data-binding adapters that render one game evaluation item: the praise count and its
 * icon, a posting-time label, optional reply text and a membership tag. Each adapter reads a
 * GameEvaluateBean or a string and writes text, colour, image, background or visibility directly
 * onto the bound view. The two praise adapters share one rule: a zero count or an isPraise of 2
 * gives the inactive look, so a layout can pair them. showEvaluateTime parses timestamps through
 * one formatter held by the object.
 */
package com.dravovel.mobileirdc.ext

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.timmy.customlayout.LEFT_RIGHT
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.shape_rectangle
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
object EvaluateViewAdapter {

    /**
     * Parses timestamps such as 2021-03-04T10:20:30, with no zone part; both parse calls in
     * showEvaluateTime use it, so changing the pattern changes how every createTime is read.
     */
    private val createTimeSafeDateFormat: SimpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    @JvmStatic
    @BindingAdapter("showEvaluatePraiseCount")
    fun showEvaluatePraiseCount(view: TextView, item: GameEvaluateBean) {
        // A zero count shows the fixed grey label whatever isPraise holds. Otherwise the count is
        // shown, grey when isPraise is 2 and #F7B500 for any other value; for example, 5 with
        // isPraise 1 gives "5" in #F7B500.
        val praiseNum = item.getPraiseNum()
        val isPraise = item.isPraise()
        if (praiseNum == 0) {
            view.text = "抢赞"
            view.setTextColor(com.google.android.exoplayer2.util.ColorParser.parseCssColor("#9E9E9E"))
        } else {
            // Counts from 100 upward show "99+", while smaller counts are printed in full.
            if (praiseNum > 99) {
                view.text = "99+"
            } else {
                view.text = praiseNum.toString()
            }
            if (isPraise == 2) {
                view.setTextColor(com.google.android.exoplayer2.util.ColorParser.parseCssColor("#9E9E9E"))
            } else {
                view.setTextColor(com.google.android.exoplayer2.util.ColorParser.parseCssColor("#F7B500"))
            }
        }
    }

    @JvmStatic
    @BindingAdapter("showEvaluatePraise")
    fun showEvaluatePraise(view: ImageView, item: GameEvaluateBean) {
        // Mirrors the colour rule of showEvaluatePraiseCount: the selected icon appears only when
        // the count is non-zero and isPraise is not 2.
        val praiseNum = item.getPraiseNum()
        val isPraise = item.isPraise()
        if (praiseNum == 0) {
            view.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
        } else {
            if (isPraise == 2) {
                view.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
            } else {
                view.setImageResource(R.drawable.ic_svg_game_evaluate_select)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("showEvaluateTime")
    fun showEvaluateTime(view: TextView, createTime: String) {
        // An empty createTime returns without writing anything, so a recycled view keeps its
        // previous text.
        if (TextUtils.isEmpty(createTime)) return
        // 相差超过一天显示日期，否则显示相对时间
        val diffTime = TimeUtils.getTimeSpanByNow(createTime, createTimeSafeDateFormat, 1000 * 60 * 60 * 24)
        if (Math.abs(diffTime) > 0) {
            // Re-formats createTime as a yyyy-MM-dd date with a zero offset.
            view.text = TimeUtils.getString(
                createTime,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                0,
                1000 * 60 * 60 * 24
            )
            return
        }
        val startTime = TimeUtils.string2Millis(createTime, createTimeSafeDateFormat)
        // Elapsed whole seconds since createTime; for example, 150 gives "2分钟前" through 150 / 60,
        // and 7300 gives "2小时前" through 7300 / 3600.
        val next = (System.currentTimeMillis() - startTime) / 1000
        if (next < 60) {
            view.text = "${next}秒前"
            return
        }
        if (next in 60..3599) {
            view.text = "${next / 60}分钟前"
            return
        }
        // Reached only from 3600 seconds up to just under a day, because longer spans took the
        // date branch above.
        view.text = "${next / 3600}小时前"
    }

    @JvmStatic
    @BindingAdapter("showEvaluateReplyContentReply")
    fun showEvaluateReplyContentReply(view: TextView, content: String?) {
        // Hides the view for empty content and shows it again when content is present.
        if (content == null || content.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = content
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("showVipTag")
    fun showVipTag(view: TextView, item: GameEvaluateBean) {
        // free_time is checked first, so an item with both times positive gets the svip style. The
        // two styles differ only in gradient colours, text colour and string; both use a 3dp
        // corner radius and 2dp horizontal padding.
        if (item.free_time > 0) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = shape_rectangle
            gradientDrawable.cornerRadius = me.jessyan.autosize.utils.AutoSizeUtils.dp2px(view.context, 3f).toFloat()
            gradientDrawable.gradientType = LINEAR_GRADIENT
            gradientDrawable.orientation = LEFT_RIGHT
            gradientDrawable.colors = intArrayOf(
                ContextCompat.getColor(view.context, R.color.color_60),
                ContextCompat.getColor(view.context, R.color.color_3)
            )
            view.background = gradientDrawable
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.color_F5D69F
                )
            )
            view.text = view.context.resources.getString(R.string.svip)
            view.visibility = View.VISIBLE
            view.setPadding(me.jessyan.autosize.utils.AutoSizeUtils.dp2px(view.context, 2f), 0, me.jessyan.autosize.utils.AutoSizeUtils.dp2px(view.context, 2f), 0)
        } else if (item.vip_time > 0) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = shape_rectangle
            gradientDrawable.cornerRadius = me.jessyan.autosize.utils.AutoSizeUtils.dp2px(view.context, 3f).toFloat()
            gradientDrawable.gradientType = LINEAR_GRADIENT
            gradientDrawable.orientation = LEFT_RIGHT
            gradientDrawable.colors = intArrayOf(
                ContextCompat.getColor(view.context, R.color.color_ffe1af),
                ContextCompat.getColor(view.context, R.color.color_e8c78a)
            )
            view.background = gradientDrawable
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.color_835216
                )
            )
            view.text = view.context.resources.getString(R.string.vip)
            view.visibility = View.VISIBLE
            view.setPadding(me.jessyan.autosize.utils.AutoSizeUtils.dp2px(view.context, 2f), 0, me.jessyan.autosize.utils.AutoSizeUtils.dp2px(view.context, 2f), 0)
        } else {
            // With neither time positive the tag is hidden, but its background and text are not
            // reset.
            view.visibility = View.GONE
        }
    }
}
