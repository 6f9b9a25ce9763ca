/*
 * Assembles a fixed banner in code: a stretched background image, a bottom gradient strip that
 * starts hidden, two small gradient badges in the top corners, and three stacked text labels in
 * the lower-left. The init block builds each child and its constraints, then stores it in a public
 * property so callers can later change its image, text or visibility. Only after that are all
 * seven children added. The name and description labels are placed relative to the type label, so
 * that label has to stay in the layout.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.view.exposure.ExposureConstraintsLayout
import com.timmy.customlayout.LEFT_RIGHT
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.TOP_BOTTOM
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.wrap_content

/**
 * Builds the home banner entirely in code. Later children anchor to earlier ones through the
 * string ids handed to toLayoutId, so those strings must match exactly between the view that owns an id
 * and the views that reference it.
 */
class HomeBannerLayout(context: Context, attrs: AttributeSet? = null) :
    ExposureConstraintsLayout(context, attrs) {

    /**
     * These strings are both the ids given to toLayoutId and the anchor names used by the name and
     * description constraints; renaming one without the other breaks the chain.
     */
    private val gameTypeTextViewId = "gameTypeTextViewId"
    private val gameNameId = "gameName"
    private val gameDescriptionId = "gameDescription"

    /**
     * Read-only references to the children. Callers fill in content through these and never
     * re-create the views. Kotlin requires each one to be assigned exactly once in init before
     * use.
     */
    val bannerBackgroundImageView: ImageView
    val orientationView: View
    val accountLabelTextView: AppCompatTextView
    val vipLabelTextView: AppCompatTextView
    val gameType: AppCompatTextView
    val gameNameTextView: AppCompatTextView
    val gameDescriptionTextView: AppCompatTextView

    /**
     * Each child is fully configured inside its own apply block before any addView call. The
     * properties are assigned first and the children are added afterwards, in a separate order.
     */
    init {
        // All four edges are tied to the parent. FIT_XY stretches the image to the banner's exact
        // bounds without keeping its aspect ratio.
        val backgroundImage = ImageView(context).apply {
            layout_width = match_parent
            layout_height = match_parent
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            bottom_toBottomOf = parent_id
            this.scaleType = ImageView.ScaleType.FIT_XY
        }

        // Both sizes are 0, so the width comes from the start and end constraints. The ratio
        // string sets the proportion of the strip's height to its width.
        val gradientOverlay = View(context).apply {
            layout_width = 0
            layout_height = 0
            // GONE means the strip takes no space and is not drawn until a caller changes
            // orientationView's visibility.
            this.visibility = View.GONE
            dimension_radio = "360:112"
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            bottom_toBottomOf = parent_id
            // The TOP_BOTTOM orientation blends from the first parsed colour at the strip's top
            // edge to the second at its bottom.
            this.background = GradientDrawable().apply {
                this.shape = shape_rectangle
                this.gradientType = LINEAR_GRADIENT
                this.orientation = TOP_BOTTOM
                this.colors =
                    listOf("#00000000", "#CC000000").map<String, Int> {
                        Color.parseColor(it)
                    }.toIntArray()
            }
        }
        // This badge is pinned to the top-end corner. The mirrored VIP badge below uses the
        // top-start corner.
        val accountLabel = AppCompatTextView(context).apply {
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            end_toEndOf = parent_id
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(5)
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // setMarginEnd is used instead of rightMargin so the gap follows layout direction
                // in right-to-left locales.
                MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(5))
            }
            // This first call changes only the left padding and keeps the other three sides.
            this.setPadding(
                dpToPx(3.5f),
                this.paddingTop,
                this.paddingRight,
                this.paddingBottom
            )
            // This second call reads back paddingLeft from the previous call, so together they
            // give 3.5 dp on both horizontal sides.
            this.setPadding(
                this.paddingLeft,
                this.paddingTop,
                dpToPx(3.5f),
                this.paddingBottom
            )
            // A 3 dp corner radius rounds the badge. The colours run left to right across its
            // width.
            this.background = GradientDrawable().apply {
                this.shape = shape_rectangle
                this.cornerRadius = dpToPxFloat(3)
                this.gradientType = LINEAR_GRADIENT
                this.orientation = LEFT_RIGHT
                this.colors =
                    listOf("#F7732F", "#FCAC5C").map<String, Int> {
                        Color.parseColor(it)
                    }.toIntArray()
            }
            this.text = "免号/存档"
            this.textSize = 9.0f
            this.setTextColor(ContextCompat.getColor(context, R.color.white))
            // The family string is passed as given to Typeface.create. Only the NORMAL or BOLD
            // style changes between the labels.
            this.typeface =
                Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }
        val vipLabel = AppCompatTextView(context).apply {
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(5)
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, dpToPx(5))
            }
            // This call and the next work as a pair, like the account badge's, but give 4.5 dp of
            // horizontal padding on each side.
            this.setPadding(
                dpToPx(4.5f),
                this.paddingTop,
                this.paddingRight,
                this.paddingBottom
            )
            this.setPadding(
                this.paddingLeft,
                this.paddingTop,
                dpToPx(4.5f),
                this.paddingBottom
            )
            this.background = GradientDrawable().apply {
                this.shape = shape_rectangle
                this.cornerRadius = dpToPxFloat(3)
                this.gradientType = LINEAR_GRADIENT
                this.orientation = LEFT_RIGHT
                this.colors =
                    listOf("#F2CA5B", "#FBD878").map<String, Int> {
                        Color.parseColor(it)
                    }.toIntArray()
            }
            this.text = "VIP"
            this.textSize = 9.0f
            this.setTextColor(ContextCompat.getColor(context, R.color.color_7e5210))
            this.typeface =
                Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }
        // This label anchors the text stack. It sits 30 dp from the start edge and 68 dp above the
        // bottom, and the name and description stack below it.
        val gameTypeLabel = AppCompatTextView(context).apply {
            // This id must come from the same string that gameNameLabel uses in its top and start
            // constraints.
            this.id = gameTypeTextViewId.toLayoutId()
            layout_width = wrap_content
            layout_height = wrap_content
            // INVISIBLE keeps the label's measured size in the layout, unlike GONE, so the labels
            // chained below it keep their positions while it shows nothing.
            this.visibility = View.INVISIBLE
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(68f)
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, dpToPx(30f))
            }
            this.setTextColor(ContextCompat.getColor(context, R.color.color_87))
            this.textSize = 10.0f
            this.typeface =
                Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }
        val gameNameLabel = AppCompatTextView(context).apply {
            this.id = gameNameId.toLayoutId()
            layout_width = wrap_content
            layout_height = wrap_content
            // The name's top is tied to the type label's bottom and its start to the type label's
            // start, with a 1 dp gap.
            top_toBottomOf = gameTypeTextViewId
            start_toStartOf = gameTypeTextViewId
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(1f)
            // With single-line mode, a 10 em cap and END ellipsizing, a long name is cut off with
            // a trailing ellipsis instead of wrapping.
            this.isSingleLine = true
            this.maxEms = 10
            this.ellipsize = TextUtils.TruncateAt.END
            this.setTextColor(ContextCompat.getColor(context, R.color.white))
            this.textSize = 20.0f
            this.typeface =
                Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            // This is placeholder text until a caller sets gameNameTextView.
            this.text = "彩虹六号"
        }
        // This label chains under the name label in the same way the name chains under the type
        // label.
        val gameDescriptionLabel = AppCompatTextView(context).apply {
            this.id = gameDescriptionId.toLayoutId()
            layout_width = wrap_content
            layout_height = wrap_content
            top_toBottomOf = gameNameId
            start_toStartOf = gameNameId
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(1f)
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(15f)
            this.isSingleLine = true
            // The description allows up to 20 ems, twice the name's cap, before it is cut with an
            // ellipsis.
            this.maxEms = 20
            this.ellipsize = TextUtils.TruncateAt.END
            this.setTextColor(ContextCompat.getColor(context, R.color.color_70_white))
            this.textSize = 11.0f
            this.typeface =
                Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
            this.text = "畅快淋漓的战斗体验"
        }
        // These assignments expose the locally built views through the public properties.
        this.bannerBackgroundImageView = backgroundImage
        this.orientationView = gradientOverlay
        this.accountLabelTextView = accountLabel
        this.vipLabelTextView = vipLabel
        this.gameType = gameTypeLabel
        this.gameNameTextView = gameNameLabel
        this.gameDescriptionTextView = gameDescriptionLabel
        // addView appends each child, so the background becomes index 0 and the overlay index 1,
        // and the labels and badges come after them.
        this.addView(bannerBackgroundImageView)
        this.addView(orientationView)
        // The type label is added before the name and description labels that refer to its id.
        this.addView(gameType)
        this.addView(gameNameTextView)
        this.addView(accountLabelTextView)
        this.addView(vipLabelTextView)
        this.addView(gameDescriptionTextView)
    }
}
