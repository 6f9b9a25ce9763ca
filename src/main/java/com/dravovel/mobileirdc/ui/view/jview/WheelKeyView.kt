/*
 * Draws a round on-screen key whose size comes from mWRadius. When not pressed it shows only a
 * center image. After showRect(true), it also draws a ring of labelled sectors, one per entry in
 * mWheelKeyList, and highlights the sector at mLastArea. onMeasure turns mWRadius into the radii
 * and rectangles that onDraw reads. onDraw moves the canvas origin to the view center and, while
 * pressed, rebuilds mRegionList so that inAreaPos can map a touch to a sector index. onTouch drags
 * the view and snaps it to SupportLineView guides in a FrameLayout parent, and onTouchEvent sends
 * click or long-press callbacks for touches on the center square.
 */
package com.dravovel.mobileirdc.ui.view.jview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.yy.circlewheelview.OnWheelClickListener
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

open class WheelKeyView : CustomKeyView {
    private lateinit var mSelectPaint: Paint
    private lateinit var mTextPaint: Paint
    private lateinit var mArcPaint: Paint
    private lateinit var mCenterBgPaint: Paint
    private lateinit var mCenterNormalBitmap: Bitmap
    private lateinit var mCenterPressBitmap: Bitmap
    /**
     * Radius of the center image, set in onMeasure to mWRadius / 2.5; it is also the inner radius
     * cut out of every sector.
     */
    private var mCenterRadio = 0f
    /**
     * Outer radius of the sectors, set in onMeasure to 142/165 of mWRadius, so a thin margin is
     * left inside the view edge.
     */
    private var mArcRadio = 0f
    /**
     * Sweep of one sector in degrees, recomputed on every draw as 360 divided by the number of
     * keys.
     */
    private var mChangeAngel = 0f
    /**
     * Set only through showRect; it picks the pressed or the normal center image and decides
     * whether the sectors are drawn at all.
     */
    private var mIsPress = false
    private var mTextSize = 0f
    private var mArcRect = RectF()
    private var mRectIn = RectF()
    private var mRectOut = RectF()

    /**
     * One region per sector, with the same index as mWheelKeyList and coordinates relative to the
     * view center. It is rebuilt only during a pressed draw, so while unpressed it keeps the
     * regions from the last pressed frame.
     */
    var mRegionList: MutableList<Region> = mutableListOf()


    /**
     * 上一次所在的区域
     */
    var mLastArea = -1

    /**
     * 中心圆bm
     *
     * @param resID
     */
    fun setCenterBitmap(resID: Int) {
        // Replaces only the unpressed image; the pressed image loaded in initView stays the same.
        mCenterNormalBitmap = BitmapFactory.decodeResource(context.resources, resID)
        invalidate()
    }

    /**
     * 外部回调监听
     */
    var mOnWheelClickListener: OnWheelClickListener? = null

    /**
     * 清空Region集合
     */
    fun clearData() {
        // The regions are filled again by the next onDraw that runs while pressed.
        mLastArea = -1
        mRegionList.clear()
    }

    /**
     * Its size sets how many sectors are drawn; when the list is empty the sector loop does not
     * run.
     */
    open var mWheelKeyList: MutableList<JVkeyBean> = ArrayList()

    /**
     * 布局参数
     */
    private var mLayoutParams: android.view.ViewGroup.MarginLayoutParams? = null

    /**
     * 设置半径
     */
    open fun setRadius(progress: Int) {
        val width = 50f
        // Progress 5 gives a radius of 50 px, and each step adds or removes 5 px: progress 10
        // gives 75 and progress 0 gives 25. The derived radii and the measured size change only
        // when onMeasure runs again.
        mWRadius = ((progress - 5) * 0.1 * width + width).toFloat()
        invalidate()
    }

    private fun initView() {
        //选中Path的画笔
        mSelectPaint = Paint()
        mSelectPaint.isAntiAlias = true
        mSelectPaint.style = Paint.Style.FILL
        mSelectPaint.color = Color.parseColor("#99FDC43D")
        //扇形内容的画笔
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = Color.WHITE
        // This is 6 dp in pixels, but drawText sets the same paint to 38 px for the labels and
        // drawCenterText sets it again, so the last caller's size is the one in effect.
        mTextSize = resources.displayMetrics.density * 6
        mTextPaint.textSize = mTextSize
        mTextPaint.textAlign = Paint.Align.CENTER
        //扇形外观的画笔
        mArcPaint = Paint()
        mArcPaint.isAntiAlias = true
        mArcPaint.color = Color.parseColor("#4D000000")
        //中心圆的画笔
        mCenterBgPaint = Paint()
        mCenterBgPaint.isAntiAlias = true
        mCenterNormalBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.img_handle_rocker_default
        )
        mCenterPressBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.img_handle_rocker_press
        )

    }

    constructor(context: Context) : this(context, null)
    /**
     * Both constructors end here and pass -1 as the third argument to the superclass.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        -1
    ) {
        initView()
    }

    /**
     * The view is measured as a square of side 2 × mWRadius, so this value is both the outer
     * radius and the offset to the view center.
     */
    var mWRadius = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // From here on (0,0) is the view center, which is the frame used by the arc rectangles,
        // the paths and mRegionList.
        canvas.translate(mWRadius, mWRadius)
        // For example, four keys give 90° per sector.
        mChangeAngel = 360f / mWheelKeyList.size

        if (mIsPress) {
            mRegionList.clear()
            for (i in mWheelKeyList.indices) {
                // Canvas angles run clockwise from the positive x-axis with y pointing down, so
                // 90° points straight down and the first sector starts at the bottom. With four
                // keys, sector 1 starts at 180°.
                val startAngle = mChangeAngel * i + 90f
                val path = getArcPath(
                    mRectIn,
                    mRectOut,
                    startAngle - 1, mChangeAngel - 1
                )
                // useCenter = true fills a full wedge down to the origin; the center image drawn
                // after the loop covers the middle of it.
                canvas.drawArc(
                    mArcRect,
                    startAngle - 1, mChangeAngel - 1, true,
                    mArcPaint
                )
                // Labels sit on the bisector of the sector. With four keys, sector 0 uses 135°;
                // the last one uses 405°, which drawText handles like 45°.
                val angleOffset = startAngle + mChangeAngel / 2
                val info = getMouseKeyName(mWheelKeyList[i])
                // The label is placed halfway between the sector's outer radius and two thirds of
                // the center radius.
                drawText(
                    canvas,
                    angleOffset,
                    info,
                    mTextPaint,
                    mArcRadio,
                    (mCenterRadio * 2) / 3
                )
                val region = getRegion(path)
                mRegionList.add(region)

                //画扇形区域间的分割线
                drawLinePath(canvas, mCenterRadio, mCenterRadio * 2 / 3, (startAngle + mChangeAngel).toDouble())

                // The highlight uses the hollow sector path, so the center area is never tinted.
                if (mLastArea == i) {
                    canvas.drawPath(path, mSelectPaint)
                }
            }
            // Drawn after every sector so that it covers the wedge tips, filling the square of
            // side 2 × mCenterRadius around the origin.
            canvas.drawBitmap(
                mCenterPressBitmap,
                null,
                RectF(
                    -mCenterRadio,
                    -mCenterRadio,
                    mCenterRadio,
                    mCenterRadio
                ),
                mCenterBgPaint
            )
        } else {
            canvas.drawBitmap(
                mCenterNormalBitmap,
                null,
                RectF(
                    -mCenterRadio,
                    -mCenterRadio,
                    mCenterRadio,
                    mCenterRadio
                ),
                mCenterBgPaint
            )
        }

        // Drawn last, so the center text sits on top of the image in both states.
        if (!TextUtils.isEmpty(getCenterStr())) {
            drawCenterText(canvas, getCenterStr())
        }
    }

    /**
     * The size is 6 dp plus twice the inherited size value, capped at maxTextSize. The baseline
     * offset (bottom − top) / 2 − bottom centers the glyphs on y = 0. For example, with top −40
     * and bottom 10 the baseline is 15, so the text spans from −25 to 25.
     */
    private fun drawCenterText(canvas: Canvas, text: String) {
        mTextSize = resources.displayMetrics.density * 6
        var defaultTextSize = mTextSize + size * 2
        val maxTextSize = this.maxTextSize
        if (defaultTextSize > maxTextSize) {
            defaultTextSize = maxTextSize
        }
        mTextPaint.textSize = defaultTextSize
        val baseLineY = (mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top) / 2 - mTextPaint.fontMetrics.bottom
        canvas.drawText(text, 0f, baseLineY, mTextPaint)
    }

    /**
     * 画扇形区域间的分割线
     *
     * @param canvas
     */
    private fun drawLinePath(canvas: Canvas, radius: Float, radiusN: Float, angle: Double) {
        val path = Path()
        val linePaint = Paint()
        linePaint.color = Color.parseColor("#00000000")
        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 5f
        // Every case reduces to x = r·cos a and y = −r·sin a. The path runs from radiusN out to
        // radius along that direction.
        when (angle) {
            in 0.0..90.0 -> {
                path.moveTo(
                    radiusN * cos(Math.toRadians(angle).toFloat()),
                    -radiusN * sin(Math.toRadians(angle).toFloat())
                )
                path.lineTo(
                    radius * cos(Math.toRadians(angle).toFloat()),
                    -radius * sin(Math.toRadians(angle).toFloat())
                )
            }

            in 90.0..180.0 -> {
                val x = -radiusN * sin(Math.toRadians(angle - 90).toFloat())
                val y = -radiusN * cos(Math.toRadians(angle - 90).toFloat())
                path.moveTo(x, y)
                val endX = -radius * sin(Math.toRadians(angle - 90).toFloat())
                val endY = -radius * cos(Math.toRadians(angle - 90).toFloat())
                path.lineTo(endX, endY)
            }

            in 180.0..270.0 -> {
                path.moveTo(
                    radiusN * cos(Math.toRadians(angle - 180).toFloat()) * (-1),
                    radiusN * sin(Math.toRadians(angle - 180).toFloat())
                )
                path.lineTo(
                    radius * cos(Math.toRadians(angle - 180).toFloat()) * (-1),
                    radius * sin(Math.toRadians(angle - 180).toFloat())
                )
            }

            in 270.0..360.0 -> {
                path.moveTo(
                    radiusN * sin(Math.toRadians(angle - 270).toFloat()),
                    radiusN * cos(Math.toRadians(angle - 270).toFloat())
                )
                path.lineTo(
                    radius * sin(Math.toRadians(angle - 270).toFloat()),
                    radius * cos(Math.toRadians(angle - 270).toFloat())
                )
            }
        }
        canvas.drawPath(path, linePaint)
    }

    /**
     * 画内容
     *
     * @param canvas
     * @param textAngle
     * @param textPaint
     * @param outRadius
     * @param inRadius
     */
    private fun drawText(
        canvas: Canvas, textAngle: Float, text: String,
        textPaint: Paint, outRadius: Float, inRadius: Float,
    ) {
        // Every branch below reduces to (cos a, sin a), which matches canvas angles. The else
        // branch also takes angles above 360: at 405° it gives cos(−45°) ≈ 0.707 and −sin(−45°) ≈
        // 0.707, the same as 45°.
        var centerX = 0.0
        var centerY = 0.0
        // A fixed 38 px replaces whatever size the shared paint held; drawCenterText sets its own
        // size again afterwards.
        textPaint.textSize = 38f
        val baseLineY = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.bottom
        // 测量出字符串的长宽
        val textBound = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBound)

        val pOut = PointF()
        val pIn = PointF()
        val textCenter = PointF()
        when (textAngle) {
            in 0.0..90.0 -> {
                centerX = cos(Math.toRadians(textAngle.toDouble()))
                centerY = sin(Math.toRadians(textAngle.toDouble()))
            }

            in 90.0..180.0 -> {
                centerX = -cos(Math.toRadians(180 - textAngle.toDouble()))
                centerY = sin(Math.toRadians(180 - textAngle.toDouble()))
            }

            in 180.0..270.0 -> {
                centerX = -cos(Math.toRadians(textAngle.toDouble() - 180))
                centerY = -sin(Math.toRadians(textAngle.toDouble() - 180))
            }

            else -> {
                centerX = cos(Math.toRadians(360 - textAngle.toDouble()))
                centerY = -sin(Math.toRadians(360 - textAngle.toDouble()))
            }
        }

        //得到外圆点
        pIn.set((outRadius * centerX).toFloat(), (outRadius * centerY).toFloat())

        //得到内圆点
        pOut.set((inRadius * centerX).toFloat(), (inRadius * centerY).toFloat())

        //中心点坐标
        textCenter.set((pIn.x + pOut.x) / 2, (pIn.y + pOut.y) / 2)

        // The baseline offset centers the text vertically on the midpoint, the same way as in
        // drawCenterText.
        canvas.drawText(text, textCenter.x, textCenter.y + baseLineY, textPaint)
    }

    /**
     * Prefers the key's own description; when it is null or empty, the name comes from the scan
     * code through CustomVKeyManager.
     */
    fun getMouseKeyName(jVkeyBean: JVkeyBean): String {
        val info: String
        info = if (jVkeyBean.keyboardDescription.isNullOrEmpty()) {
            CustomVKeyManager.mouseButtonName(jVkeyBean.scanCode)
        } else {
            jVkeyBean.keyboardDescription
        }
        return info
    }

    /**
     * getArcPath
     *
     * @param rectIn     内区域
     * @param rectOut    外区域
     * @param startAngle 开始角度
     * @param sweepAngle 扫过角度
     */
    private fun getArcPath(
        rectIn: RectF,
        rectOut: RectF,
        startAngle: Float,
        sweepAngle: Float,
    ): Path {
        //中心圆path
        val center = Path()
        // Only the center of rectIn is used: the circle removed is mCenterRadio wide, not the
        // two-thirds radius of rectIn.
        center.moveTo(rectIn.centerX(), rectIn.centerY())
        center.addCircle(
            rectIn.centerX(),
            rectIn.centerY(),
            mCenterRadio,
            Path.Direction.CW
        )

        //大圆的path
        val hollowPath = Path()
        hollowPath.moveTo(rectOut.centerX(), rectOut.centerY())
        // Because the path first moves to the center, arcTo joins it to the arc's start with a
        // line, making a wedge. Subtracting the center circle then leaves a ring sector between
        // mCenterRadio and the arc radius.
        hollowPath.arcTo(rectOut, startAngle, sweepAngle)
        val arcPath = Path() //生成一个扇形path并返回
        arcPath.op(hollowPath, center, Path.Op.DIFFERENCE) //阴影区域
        return arcPath
    }

    /**
     * Path生成Region
     *
     * @param path path
     * @return Region
     */
    private fun getRegion(path: Path): Region {
        // The clip region uses integer bounds; toInt rounds toward zero, so each fractional edge
        // moves inward by less than a pixel.
        val region = Region()
        val rectF = RectF()
        path.computeBounds(rectF, true) // 计算控制点的边界
        region.setPath(
            path, Region(
                rectF.left.toInt(),
                rectF.top.toInt(),
                rectF.right.toInt(),
                rectF.bottom.toInt()
            )
        )
        return region
    }

    /**
     * The size set by super is replaced by a square. For example, mWRadius 50 gives a 100 px view,
     * a center radius of 20, an arc radius of about 43.0, and rectIn at ±13.3. Before setRadius
     * runs, mWRadius is 0 and the view measures 0 × 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mWCircleSize = (mWRadius * 2).roundToInt()
        mCenterRadio = ((mWRadius.toDouble() / 2.5).toFloat())
        mArcRadio = 142 * mWRadius / 165f
        // The Kotlin indexed assignment calls RectF.set(left, top, right, bottom), giving a square
        // centered on the origin.
        mArcRect[-mArcRadio, -mArcRadio, mArcRadio] = mArcRadio

        mRectIn[-(2 * mCenterRadio) / 3, -(2 * mCenterRadio) / 3, (2 * mCenterRadio) / 3] =
            (2 * mCenterRadio) / 3

        mRectOut[-mArcRadio, -mArcRadio, mArcRadio] = mArcRadio
        setMeasuredDimension(mWCircleSize, mWCircleSize)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!enabled)
            return false
        val oDistX: Int
        val oDistY: Int
        height = getHeight()
        width = getWidth()

        when (event.action) {
            // A down outside the center square is not consumed, so drags can start only from the
            // center.
            MotionEvent.ACTION_DOWN -> {
                //判断是否中心点
                if (!isInCenter(event.x, event.y)) {
                    return false
                }


                // downX/downY move with every ACTION_MOVE to give step deltas, while
                // downRawX/downRawY keep the start point for the tap check on release.
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()

                downRawX = event.rawX.toInt()
                downRawY = event.rawY.toInt()

                moveListener?.onMoveStart(downRawX, downRawY, this)
            }

            MotionEvent.ACTION_UP -> {
                if (dragged) {
                    // Snapping needs the parent to be a FrameLayout with margin layout params;
                    // otherwise these casts throw. If several guides share an orientation, the
                    // last child found is used.
                    mLayoutParams = this.layoutParams as android.view.ViewGroup.MarginLayoutParams
                    val parent = this.parent as FrameLayout
                    val childCount = parent.childCount
                    var verticalMargin = -1
                    var horizontalMargin = -1
                    var horizontalWidth = 0
                    var verticalHeight = 0
                    for (i in 0 until childCount) {
                        val childView = parent.getChildAt(i)
                        if (childView is SupportLineView
                            && childView.getOrientation() == 1
                        ) {
                            verticalMargin = childView.getLeftMargin()
                            horizontalWidth = childView.getWidth()
                        }
                        if (childView is SupportLineView
                            && childView.getOrientation() == 2
                        ) {
                            horizontalMargin = childView.getTopMargin()
                            verticalHeight = childView.getHeight()
                        }
                    }
                    if (verticalMargin != -1) {
                        val verticalXLocation = verticalMargin + horizontalWidth / 2
                        // Example: width 100, vertical guide at x = 300, leftMargin 180. The
                        // center at 230 lies left of the guide and is 70 away, more than half the
                        // width, but the right edge at 280 is only 20 away. So leftMargin becomes
                        // 200 and the right edge touches the guide.
                        if (leftMargin + width / 2 <= verticalXLocation) {
                            //中点在竖线前面
                            if ((verticalXLocation - (leftMargin + width / 2)) <= (width / 2) ||
                                (verticalXLocation - (leftMargin + width)) <= 50
                            ) {
                                //如果右边界超过竖线,则处于左边，边界紧贴住竖线
                                leftMargin = verticalXLocation - width
                            }
                        } else {
                            //中点在竖线后面
                            if ((leftMargin + width / 2 - verticalXLocation) < (width / 2)
                                || leftMargin - verticalXLocation <= 50
                            ) {
                                //如果左边界超过竖线,则处于右边，边界紧贴住竖线
                                leftMargin = verticalXLocation
                            }
                        }
                    }

                    if (horizontalMargin != -1) {
                        val horizontalYLocation = horizontalMargin + verticalHeight / 2
                        if (topMargin + height / 2 <= horizontalYLocation) {
                            //中点在横线前面
                            if ((horizontalYLocation - (topMargin + height / 2)) <= (height / 2)
                                || (horizontalYLocation - (topMargin + height)) <= 50
                            ) {
                                //如果下边界超过横线,则处于上边，边界紧贴住横线
                                topMargin = horizontalYLocation - height
                            }
                        } else {
                            //中点在横线后面
                            if ((topMargin - horizontalYLocation) >= -(height / 2)
                                && topMargin - horizontalYLocation < 50
                            ) {
                                //如果上边界超过横线,则处于下边，边界紧贴住横线
                                topMargin = horizontalYLocation
                            }
                        }
                    }

                    // The snapped margins are written to the layout params so the position lasts
                    // past the next layout pass; during the drag only view.layout moved it.
                    val params = mLayoutParams as FrameLayout.LayoutParams
                    params.leftMargin = leftMargin
                    params.topMargin = topMargin

                    this.layoutParams = params

                }

                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()

                // If release happens on the same integer pixel as the down, it counts as a tap:
                // onMoveEnd is skipped and the event is left unconsumed, after any snapping above
                // has already run.
                if (abs(downRawX - lastX) < 1 && abs(downRawY - lastY) < 1) {
                    return false
                }

                moveListener?.onMoveEnd(lastX, lastY, this)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!enabled) {
                    return true
                }
                dragged = true
                // The delta is measured from the previous event, and the new bounds are clamped to
                // 0..screenWidth and 0..screenHeight while keeping the view's size.
                oDistX = event.rawX.toInt() - downX
                oDistY = event.rawY.toInt() - downY
                leftMargin = view.left + oDistX
                topMargin = view.top + oDistY
                var rightMargin = view.right + oDistX
                var bottomMargin = view.bottom + oDistY
                if (leftMargin < 0) {
                    leftMargin = 0
                    rightMargin = leftMargin + width
                }
                if (rightMargin > screenWidth) {
                    rightMargin = screenWidth
                    leftMargin = rightMargin - width
                }
                if (topMargin < 0) {
                    topMargin = 0
                    bottomMargin = topMargin + height
                }
                if (bottomMargin > (screenHeight)) {
                    bottomMargin = (screenHeight)
                    topMargin = bottomMargin - height
                }
                // Moves the view directly for immediate feedback; the margins stored here are the
                // ones ACTION_UP snaps and commits.
                view.layout(leftMargin, topMargin, rightMargin, bottomMargin)
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
                moveListener?.onMove(leftMargin, topMargin, this)

            }
        }

        return true
    }


    /**
     * Only touches in the center square are handled, and the action type is not checked. Each such
     * event goes to onLongPress while a key is being edited, or to onClick3 otherwise.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isInCenter(event.x, event.y)) {
            return false
        }


        if (CustomVKeyManager.isEditingKey()) {
            clickListener?.onLongPress(this)
        } else {
            clickListener?.onClick3(this)
        }
        return true
    }

    companion object {
        const val TAG: String = "WheelKeyView"
    }

    /**
     * Moves the point into the center-origin frame and returns the first region containing it, or
     * -1. Example: in a 100 px view with four keys, (50, 90) becomes (0, 40), straight down at
     * radius 40, which is inside sector 0. The loop runs over mRegionList's indices but reads
     * arcRegions.
     */
    fun inAreaPos(pointX: Float, pointY: Float, arcRegions: MutableList<Region>): Int {
        val x = pointX - mWRadius
        val y = pointY - mWRadius
        for (m in mRegionList.indices) {
            if (arcRegions[m].contains(x.toInt(), y.toInt())) {
                return m
            }
        }
        return -1
    }

    /**
     * This tests the square that encloses the center circle, so corner points outside the circle
     * also count. With mWRadius 50 and mCenterRadius 20, both x and y must be in 30..70.
     */
    fun isInCenter(x: Float, y: Float): Boolean {
        val centerX = mWRadius
        val centerY = mWRadius
        return x >= centerX - mCenterRadio && x <= centerX + mCenterRadio
                && y >= centerY - mCenterRadio && y <= centerY + mCenterRadio

    }

    /**
     * Switching to false stops the sector drawing but leaves mRegionList as it was after the last
     * pressed frame.
     */
    fun showRect(show: Boolean) {
        mIsPress = show
        invalidate()
    }
}
