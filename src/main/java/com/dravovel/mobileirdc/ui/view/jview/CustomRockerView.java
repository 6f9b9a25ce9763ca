/*
 * Draws a joystick as two shapes sharing the view centre: a base that fills half the view's
 * smaller side and a knob of buttonRadius on top of it. The constructor sorts each XML background
 * once into a bitmap, gradient, colour or default type. onDraw branches on those types every
 * frame: bitmaps are scaled into the square around each circle, and colour and default types draw
 * filled circles. Setters swap the knob bitmap, the base bitmap or the knob radius and ask for a
 * redraw. Measurement uses exact sizes and otherwise falls back to 400 px.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.dravovel.mobileirdc.R;

public class CustomRockerView extends CustomKeyView {
    // 摇杆背景的类型
    private static final int TYPE_BITMAP = 0;
    /**
     * Base types are 0–3 and knob types are 4–7; rockerBackgroundType is compared only with the
     * first set and buttonBackgroundType only with the second.
     */
    private static final int TYPE_COLOR = 1;
    private static final int TYPE_GRADIENT = 2;
    private static final int TYPE_DEFAULT = 3;

    // 按钮背景的类型
    private static final int BUTTON_TYPE_BITMAP = 4;
    private static final int BUTTON_TYPE_COLOR = 5;
    private static final int BUTTON_TYPE_GRADIENT = 6;
    private static final int BUTTON_TYPE_DEFAULT = 7;
    private static final String TAG = "RockerView";
    // 摇杆背景的类型，默认类型为默认类型，当读取不到背景或者背景无法识别时，使用默认的背景
    private int rockerBackgroundType = TYPE_DEFAULT;
    // 按钮背景的类型，默认类型为默认类型，当读取不到背景或者背景无法识别时，使用默认的背景
    private int buttonBackgroundType = BUTTON_TYPE_DEFAULT;
    // 摇杆的半径
    private int rockerRadius;
    // 摇杆背景的颜色
    private int rockerColor;
    // 位图图片
    private Bitmap rockerBitmap;
    // 摇杆画笔
    private Paint rockerPaint;
    // 摇杆中心位置，控件中心
    private Point rockerCenter;
    // 按钮的半径
    private int buttonRadius;
    // 按钮背景的颜色
    private int buttonColor;
    // 按钮位图
    private Bitmap buttonBitmap;

    // 按钮画笔
    private Paint buttonPaint;
    // 按钮中心位置，和摇杆中心重叠
    private Point buttonCenter;
    // 摇杆的类型
    private int rockerType = 0;

    /**
     * Chains to the attribute constructor with null attributes, so the paints and centre points
     * are still created there.
     */
    public CustomRockerView(Context context) {
        this(context, null);
    }


    // util method

    /**
     * Bitmap conversion
     *
     * @param drawable drawable
     * @return bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
        // Bitmaps with any transparency get ARGB_8888. Fully opaque ones use RGB_565, which has no
        // alpha channel. A drawable with no intrinsic size reports -1, and createBitmap rejects
        // that, so the default size is used instead.
        @SuppressLint("DrawAllocation") Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // A Drawable paints inside its bounds, which start empty, so setting them to the bitmap
        // size is what makes draw fill the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // init
    private void readAttributes(Context context, AttributeSet attrs) {
        // The indices below are positions in the RockerView styleable array: 0 is the base
        // background, 1 the knob background, 2 the knob size and 3 the rocker type.
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RockerView);

        // 获取摇杆背景，并判断摇杆背景类型
        Drawable rockerBackground = typedArray.getDrawable(0);
        if (rockerBackground != null) {
            // A BitmapDrawable's own bitmap is used as is, a GradientDrawable is rasterised at its
            // intrinsic size (or 400 px if it has none), and a ColorDrawable keeps only its
            // colour; any other drawable falls back to the grey circle drawn in onDraw.
            if (rockerBackground instanceof BitmapDrawable) {
                rockerBitmap = ((BitmapDrawable) rockerBackground).getBitmap();
                rockerBackgroundType = TYPE_BITMAP;
            } else if (rockerBackground instanceof GradientDrawable) {
                rockerBitmap = drawableToBitmap(rockerBackground);
                rockerBackgroundType = TYPE_GRADIENT;
            } else if (rockerBackground instanceof ColorDrawable) {
                rockerColor = ((ColorDrawable) rockerBackground).getColor();
                rockerBackgroundType = TYPE_COLOR;
            } else {
                rockerBackgroundType = TYPE_DEFAULT;
            }
        } else {
            rockerBackgroundType = TYPE_DEFAULT;
        }

        // 获取按钮背景，并判断按钮类型
        Drawable buttonBackground = typedArray.getDrawable(1);
        if (buttonBackground != null) {
            // Same sorting for the knob, where the fallback is a red circle.
            if (buttonBackground instanceof BitmapDrawable) {
                buttonBitmap = ((BitmapDrawable) buttonBackground).getBitmap();
                buttonBackgroundType = BUTTON_TYPE_BITMAP;
            } else if (buttonBackground instanceof GradientDrawable) {
                buttonBitmap = drawableToBitmap(buttonBackground);
                buttonBackgroundType = BUTTON_TYPE_GRADIENT;
            } else if (buttonBackground instanceof ColorDrawable) {
                buttonColor = ((ColorDrawable) buttonBackground).getColor();
                buttonBackgroundType = BUTTON_TYPE_COLOR;
            } else {
                buttonBackgroundType = BUTTON_TYPE_DEFAULT;
            }
        } else {
            buttonBackgroundType = BUTTON_TYPE_DEFAULT;
        }

        // 获取摇杆按钮的类型
        rockerType = typedArray.getInteger(3, 0);

        // 获得摇杆按钮的尺寸
        buttonRadius = typedArray.getDimensionPixelOffset(2, 50);

        // 释放资源
        typedArray.recycle();
    }

    public int getRockerType() {
        return rockerType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is recomputed on every draw from the measured size, so a size change needs no
        // extra bookkeeping.
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // 获取摇杆的中心坐标
        rockerCenter.set(centerX, centerY);

        // 获取摇杆的半径
        rockerRadius = width > height ? centerY : centerX;

        // 设置摇杆按钮的中心和摇杆位置一致
        buttonCenter.set(rockerCenter.x, rockerCenter.y);
        // 根据获取到的背景类型进行绘制
        if (rockerBackgroundType == TYPE_BITMAP || TYPE_GRADIENT == rockerBackgroundType) {
            // The whole source bitmap is stretched into the square of side 2 × rockerRadius around
            // the centre, so a non-square image is distorted rather than cropped.
            Rect src = new Rect(0, 0, rockerBitmap.getWidth(), rockerBitmap.getHeight());
            Rect dst = new Rect(rockerCenter.x - rockerRadius, rockerCenter.y - rockerRadius, rockerCenter.x + rockerRadius, rockerCenter.y + rockerRadius);
            canvas.drawBitmap(rockerBitmap, src, dst, rockerPaint);
        } else if (TYPE_COLOR == rockerBackgroundType) {
            // Colour and default types reuse the same Paint, so its colour is set again before
            // each circle.
            rockerPaint.setColor(rockerColor);
            canvas.drawCircle(rockerCenter.x, rockerCenter.y, rockerRadius, rockerPaint);
        } else {
            rockerPaint.setColor(Color.GRAY);
            canvas.drawCircle(rockerCenter.x, rockerCenter.y, rockerRadius, rockerPaint);
        }

        // 根据设置的按钮背景类型进行绘制
        if (BUTTON_TYPE_BITMAP == buttonBackgroundType || BUTTON_TYPE_GRADIENT == buttonBackgroundType) {
            Rect src = new Rect(0, 0, buttonBitmap.getWidth(), buttonBitmap.getHeight());
            Rect dst = new Rect(buttonCenter.x - buttonRadius, buttonCenter.y - buttonRadius, buttonCenter.x + buttonRadius, buttonCenter.y + buttonRadius);
            canvas.drawBitmap(buttonBitmap, src, dst, buttonPaint);
        } else if (BUTTON_TYPE_COLOR == buttonBackgroundType) {
            buttonPaint.setColor(buttonColor);
            canvas.drawCircle(buttonCenter.x, buttonCenter.y, buttonRadius, buttonPaint);
        } else {
            buttonPaint.setColor(Color.RED);
            canvas.drawCircle(buttonCenter.x, buttonCenter.y, buttonRadius, buttonPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY, including AT_MOST from wrap_content, gives 400 px for that
        // axis whatever the parent's limit.
        setMeasuredDimension((widthMode != MeasureSpec.EXACTLY) ? DEFAULT_SIZE : width, (heightMode != MeasureSpec.EXACTLY) ? DEFAULT_SIZE : height);
    }

    public CustomRockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes uses neither paints nor points, but onDraw dereferences all four objects
        // created below, so they must exist before the first draw.
        readAttributes(context, attrs);
        isInEditMode();
        rockerPaint = new Paint();
        rockerPaint.setAntiAlias(true);
        buttonPaint = new Paint();
        buttonPaint.setAntiAlias(true);
        rockerCenter = new Point();
        buttonCenter = new Point();
    }

    public void setRockBackIn(Bitmap rockBackIn) {
        // Forcing the knob type to bitmap makes onDraw scale this bitmap instead of the XML colour
        // or default circle; the bitmap must be non-null, since onDraw calls getWidth on it.
        buttonBackgroundType = BUTTON_TYPE_BITMAP;
        buttonBitmap = rockBackIn;
        invalidate();
    }

    public void setRockBackOut(Bitmap rockBackOut) {
        // Only the bitmap changes, so onDraw shows it only when the base type fixed in
        // readAttributes is bitmap or gradient.
        rockerBitmap = rockBackOut;
        invalidate();
    }

    // 按钮默认半径
    private static final int DEFAULT_RADIUS = 50;
    //控件默认大小
    private static final int DEFAULT_SIZE = 400;


    public void setRockerRadiusBySize(int radius) {
        // Maps a size level to a pixel radius as 50 + (level − 5) × 5: level 5 gives 50, 7 gives
        // 60, 10 gives 75 and 0 gives 25.
        this.buttonRadius = (int) ((radius - 5) * 0.1 * DEFAULT_RADIUS + DEFAULT_RADIUS);
        requestLayout();
        invalidate();
    }
}
