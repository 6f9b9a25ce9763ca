// Stands in for com.timmy.customlayout, a private Kotlin DSL (not published) that builds views, their
// ConstraintLayout params and GradientDrawables in code. Written from the app's call sites: the names
// they use (layout_width, top_toTopOf, parent_id, dpToPx ...), each giving the value, param or
// drawable its callers expect.
@file:Suppress("FunctionName", "ObjectPropertyName", "unused")

package com.timmy.customlayout

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

// <editor-fold desc="values">
const val match_parent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT
val matchParent = match_parent
val wrapContent = wrap_content
fun wrapContent() = wrap_content
fun matchParent() = match_parent

/** The id string that names the parent in a constraint. */
const val parent_id = "parent"
val parentId = parent_id
fun parentId() = parent_id
val vertical_parent = parent_id

val shape_rectangle = GradientDrawable.RECTANGLE
val shapeRectangle = GradientDrawable.RECTANGLE
val rectangleShape = GradientDrawable.RECTANGLE
val rectangle = GradientDrawable.RECTANGLE
val drawableShape = GradientDrawable.RECTANGLE
val backgroundShape = GradientDrawable.RECTANGLE
fun shapeRectangle() = GradientDrawable.RECTANGLE
fun rectangleShape() = GradientDrawable.RECTANGLE
fun drawableShape() = GradientDrawable.RECTANGLE
fun gradientShape() = GradientDrawable.RECTANGLE

val LINEAR_GRADIENT = GradientDrawable.LINEAR_GRADIENT
val defaultGradientType = GradientDrawable.LINEAR_GRADIENT
val layoutGradientType = GradientDrawable.LINEAR_GRADIENT
val drawableGradientType = GradientDrawable.LINEAR_GRADIENT
fun drawableGradientType() = GradientDrawable.LINEAR_GRADIENT

val LEFT_RIGHT = GradientDrawable.Orientation.LEFT_RIGHT
val TOP_BOTTOM = GradientDrawable.Orientation.TOP_BOTTOM
val gradientOrientation = LEFT_RIGHT
val layoutGradientOrientation = LEFT_RIGHT
val buttonGradientOrientation = LEFT_RIGHT
val drawableOrientation = LEFT_RIGHT
val overlayGradientOrientation = TOP_BOTTOM
fun drawableOrientation() = LEFT_RIGHT

/** LinearLayout orientations. */
val horizontal = LinearLayout.HORIZONTAL
val vertical = LinearLayout.VERTICAL

val center = Gravity.CENTER
fun gravityCenter() = Gravity.CENTER
fun gravityBottom() = Gravity.BOTTOM

/** View visibilities. */
val visible = View.VISIBLE
val gone = View.GONE

/** State-list states: disabled / enabled, unselected / selected. */
val state_disabled = -android.R.attr.state_enabled
val state_enabled = android.R.attr.state_enabled
val state_unselected = -android.R.attr.state_selected
val state_selected = android.R.attr.state_selected

val packed = ConstraintLayout.LayoutParams.CHAIN_PACKED
val spread = ConstraintLayout.LayoutParams.CHAIN_SPREAD
val spread_inside = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE

val center_crop = ImageView.ScaleType.CENTER_CROP
val fit_center = ImageView.ScaleType.FIT_CENTER
// </editor-fold>

// <editor-fold desc="dp">
private val density get() = Resources.getSystem().displayMetrics.density

/** dp to whole pixels, rounded. */
fun dpToPx(value: Number): Int = (value.toFloat() * density + 0.5f).toInt()
fun dpToPxFloat(value: Number): Float = value.toFloat() * density
val Number.dp: Int get() = dpToPx(this)
val Number.dp2: Float get() = dpToPxFloat(this)
val Number.dpFloat: Float get() = dpToPxFloat(this)
fun Number.intDp(): Int = dpToPx(this)
fun Number.floatDp(): Float = dpToPxFloat(this)
fun dpFloat(value: Number): Float = dpToPxFloat(value)
fun Number.dp(): Int = dpToPx(this)
// </editor-fold>

// <editor-fold desc="ids">
/** The id a string names: "parent" is the parent, any other string always maps to the same id. */
fun String.toLayoutId(): Int =
    if (this == parent_id) ConstraintLayout.LayoutParams.PARENT_ID else (hashCode() and 0x7fffffff) or 0x10000000

var View.layout_id: String
    get() = id.toString()
    set(value) {
        id = value.toLayoutId()
    }
// </editor-fold>

// <editor-fold desc="layout params">
/** Applies [block] to these params as ConstraintLayout params, copying them (with margins) if needed. */
fun ViewGroup.LayoutParams?.append(block: ConstraintLayout.LayoutParams.() -> Unit): ConstraintLayout.LayoutParams {
    val params = when (this) {
        is ConstraintLayout.LayoutParams -> this
        is ViewGroup.MarginLayoutParams -> ConstraintLayout.LayoutParams(width, height).also { it.copyMargins(this) }
        null -> ConstraintLayout.LayoutParams(wrap_content, wrap_content)
        else -> ConstraintLayout.LayoutParams(this)
    }
    return params.apply(block)
}

private fun ViewGroup.MarginLayoutParams.copyMargins(from: ViewGroup.MarginLayoutParams) {
    setMargins(from.leftMargin, from.topMargin, from.rightMargin, from.bottomMargin)
    marginStart = from.marginStart
    marginEnd = from.marginEnd
}

fun ViewGroup.LayoutParams?.toMarginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit): ViewGroup.MarginLayoutParams {
    val params = when (this) {
        is ViewGroup.MarginLayoutParams -> this
        null -> ViewGroup.MarginLayoutParams(wrap_content, wrap_content)
        else -> ViewGroup.MarginLayoutParams(this)
    }
    return params.apply(block)
}

/**
 * Applies [block] to the view's params as ConstraintLayout params. A view already inside another kind of
 * layout keeps its own kind of params and takes only the size and margins.
 */
private fun View.constrain(block: ConstraintLayout.LayoutParams.() -> Unit) {
    val current = layoutParams
    val inOtherLayout = parent is ViewGroup && parent !is ConstraintLayout
    if (current != null && current !is ConstraintLayout.LayoutParams && inOtherLayout) {
        val wanted = current.append(block)
        current.width = wanted.width
        current.height = wanted.height
        (current as? ViewGroup.MarginLayoutParams)?.copyMargins(wanted)
        layoutParams = current
    } else {
        layoutParams = current.append(block)
    }
}

/** A size in dp; match_parent and wrap_content (negative) pass through. */
private fun sizePx(value: Number) = if (value.toInt() < 0) value.toInt() else dpToPx(value)

var View.layout_width: Number
    get() = layoutParams?.width ?: 0
    set(value) = constrain { width = sizePx(value) }
var View.layout_height: Number
    get() = layoutParams?.height ?: 0
    set(value) = constrain { height = sizePx(value) }
var View.margin_start: Number
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    set(value) = constrain { marginStart = dpToPx(value) }
var View.margin_end: Number
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    set(value) = constrain { marginEnd = dpToPx(value) }
var View.margin_top: Number
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) = constrain { topMargin = dpToPx(value) }
var View.margin_bottom: Number
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    set(value) = constrain { bottomMargin = dpToPx(value) }
var View.gone_margin_start: Number
    get() = (layoutParams as? ConstraintLayout.LayoutParams)?.goneStartMargin ?: 0
    set(value) = constrain { goneStartMargin = dpToPx(value) }

var View.top_toTopOf: String
    get() = ""
    set(value) = constrain { topToTop = value.toLayoutId() }
var View.top_toBottomOf: String
    get() = ""
    set(value) = constrain { topToBottom = value.toLayoutId() }
var View.bottom_toBottomOf: String
    get() = ""
    set(value) = constrain { bottomToBottom = value.toLayoutId() }
var View.bottom_toTopOf: String
    get() = ""
    set(value) = constrain { bottomToTop = value.toLayoutId() }
var View.start_toStartOf: String
    get() = ""
    set(value) = constrain { startToStart = value.toLayoutId() }
var View.start_toEndOf: String
    get() = ""
    set(value) = constrain { startToEnd = value.toLayoutId() }
var View.end_toEndOf: String
    get() = ""
    set(value) = constrain { endToEnd = value.toLayoutId() }
var View.end_toStartOf: String
    get() = ""
    set(value) = constrain { endToStart = value.toLayoutId() }

/** Each constraint set by a call on the view. */
fun View.top_toTopOf(id: String) = constrain { topToTop = id.toLayoutId() }
fun View.top_toBottomOf(id: String) = constrain { topToBottom = id.toLayoutId() }
fun View.bottom_toBottomOf(id: String) = constrain { bottomToBottom = id.toLayoutId() }
fun View.bottom_toTopOf(id: String) = constrain { bottomToTop = id.toLayoutId() }
fun View.start_toStartOf(id: String) = constrain { startToStart = id.toLayoutId() }
fun View.start_toEndOf(id: String) = constrain { startToEnd = id.toLayoutId() }
fun View.end_toEndOf(id: String) = constrain { endToEnd = id.toLayoutId() }
fun View.end_toStartOf(id: String) = constrain { endToStart = id.toLayoutId() }

/** Each constraint as a block for [append]. */
fun top_toTopOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { topToTop = id.toLayoutId() }
fun top_toBottomOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { topToBottom = id.toLayoutId() }
fun bottom_toBottomOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { bottomToBottom = id.toLayoutId() }
fun bottom_toTopOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { bottomToTop = id.toLayoutId() }
fun start_toStartOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { startToStart = id.toLayoutId() }
fun start_toEndOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { startToEnd = id.toLayoutId() }
fun end_toEndOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { endToEnd = id.toLayoutId() }
fun end_toStartOf(id: String): ConstraintLayout.LayoutParams.() -> Unit = { endToStart = id.toLayoutId() }

var View.horizontal_chain_style: Int
    get() = (layoutParams as? ConstraintLayout.LayoutParams)?.horizontalChainStyle ?: 0
    set(value) = constrain { horizontalChainStyle = value }
var View.vertical_chain_style: Int
    get() = (layoutParams as? ConstraintLayout.LayoutParams)?.verticalChainStyle ?: 0
    set(value) = constrain { verticalChainStyle = value }
var View.horizontal_bias: Float
    get() = (layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias ?: 0.5f
    set(value) = constrain { horizontalBias = value }
var View.vertical_bias: Float
    get() = (layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias ?: 0.5f
    set(value) = constrain { verticalBias = value }
/** The "w:h" ratio; the callers give the free side(s) a size of 0 (match constraint). */
var View.dimension_radio: String
    get() = (layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio ?: ""
    set(value) = constrain { dimensionRatio = value }
// </editor-fold>

// <editor-fold desc="views and drawables">
fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }

/** Lets the RecyclerView (and its parent) draw children outside their bounds. */
fun RecyclerView.clipChildrenRecyclerView(clip: Boolean) {
    clipChildren = clip
    (parent as? ViewGroup)?.clipChildren = clip
}

/** A stroke: width in dp, colour "#RRGGBB", dash sizes in dp. */
class Stroke(var width: Int, var color: String) {
    var dashWidth: Float = 0f
    var dashGap: Float = 0f
}

/** A rounded rectangle from `shape { shape = rectangle; radius = 5; solidColor = "#.."; stroke = Stroke(..) }`. */
fun shape(block: ShapeSpec.() -> Unit): GradientDrawable {
    val spec = ShapeSpec().apply(block)
    return GradientDrawable().apply {
        shape = spec.shape
        cornerRadius = dpToPxFloat(spec.radius)
        spec.solidColor?.let { setColor(android.graphics.Color.parseColor(it)) }
        spec.stroke?.let { setStroke(dpToPx(it.width), android.graphics.Color.parseColor(it.color), dpToPxFloat(it.dashWidth), dpToPxFloat(it.dashGap)) }
    }
}

class ShapeSpec {
    var shape = GradientDrawable.RECTANGLE
    var radius: Number = 0
    var solidColor: String? = null
    var stroke: Stroke? = null
}

/** Padding in dp; a side not given keeps its padding. */
fun View.setPaddingDp(left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = setPadding(
    left?.let { dpToPx(it) } ?: paddingLeft, top?.let { dpToPx(it) } ?: paddingTop,
    right?.let { dpToPx(it) } ?: paddingRight, bottom?.let { dpToPx(it) } ?: paddingBottom,
)

var View.topMarginDp: Number
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) = constrain { topMargin = dpToPx(value) }

/** Builds the background of this view: `drawable { shape { rectangle(); radius { size(..) }; solid(..) } }`. */
fun View.drawable(block: DrawableBuilder.() -> Unit) {
    background = DrawableBuilder(this).apply(block).drawable
}

class DrawableBuilder(private val view: View) {
    val drawable = GradientDrawable()
    fun shape(block: ShapeBuilder.() -> Unit) = ShapeBuilder(view, drawable).block()
}

class ShapeBuilder(private val view: View, private val drawable: GradientDrawable) {
    fun rectangle() {
        drawable.shape = GradientDrawable.RECTANGLE
    }
    fun radius(block: Radius.() -> Unit) {
        drawable.cornerRadius = Radius().apply(block).size
    }
    fun solid(colorRes: Int) = drawable.setColor(ContextCompat.getColor(view.context, colorRes))
    fun stroke(width: Number, block: StrokeColor.() -> Unit) {
        drawable.setStroke(width.toInt(), StrokeColor(view).apply(block).color)
    }
    fun gradient(block: Gradient.() -> Unit) {
        val g = Gradient().apply(block)
        drawable.gradientType = g.type
        drawable.orientation = g.orientation
        drawable.colors = g.colors
    }

    class Radius {
        var size = 0f
        fun size(px: Number) {
            size = px.toFloat()
        }
    }

    class StrokeColor(private val view: View) {
        var color = 0
        fun solid(colorRes: Int) {
            color = ContextCompat.getColor(view.context, colorRes)
        }
    }

    class Gradient {
        var type = GradientDrawable.LINEAR_GRADIENT
        var orientation = GradientDrawable.Orientation.LEFT_RIGHT
        var colors = IntArray(0)
        fun colors(vararg hex: String) {
            colors = hex.map { android.graphics.Color.parseColor(it) }.toIntArray()
        }
    }
}
// </editor-fold>
