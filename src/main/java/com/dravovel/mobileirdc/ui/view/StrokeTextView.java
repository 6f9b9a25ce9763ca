/*
 * Text view that draws outlined text by running the base drawing twice per frame. The first pass
 * uses the outer color with a fake-bold fill-and-stroke of strokeWidth. The second pass draws the
 * inner color on top with no stroke. Before each pass, the color is written into TextView's
 * private current text color through reflection and also into the view's own paint. Colors and
 * stroke width come from a constructor, from the StrokeTextView styled attributes, or from the
 * setters.
 */
package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravovel.mobileirdc.R;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {
    int innerColor;
    int outerColor;
    float strokeWidth;
    /**
     * When false, onDraw skips the outline pass and draws once.
     */
    private boolean strokeEnabled = true;

    /**
     * This is the view's own paint, the same object the base onDraw draws with, so changes made
     * here affect both passes.
     */
    TextPaint textPaint = getPaint();

    /**
     * strokeWidth stays 0 here unless setStrokeWidth is called later.
     */
    public StrokeTextView(Context context, int outerColor, int innnerColor) {
        super(context);
        innerColor = innnerColor;
        this.outerColor = outerColor;
    }

    /**
     * Reflection failures are only printed, and the paint color is still set afterwards.
     */
    private void setTextColorUseReflection(int color) {
        Field textColor = null;
        try {
            textColor = TextView.class.getDeclaredField("mCurTextColor");
            textColor.setAccessible(true);
            textColor.set(this, color);
            textColor.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        textPaint.setColor(color);
    }

    public int getInnerColor() {
        return innerColor;
    }

    public int getOuterColor() {
        return outerColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeEnabled) {
            // The outer pass must come first so that the inner fill is painted over the thick
            // stroked glyphs.
            setTextColorUseReflection(outerColor);
            textPaint.setStrokeWidth(strokeWidth);//描边宽度
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setFakeBoldText(true);
            textPaint.setShadowLayer(5, 0, 0, 0);
            super.onDraw(canvas);

            // The paint is reset to a thin, non-bold fill so that the second base draw leaves only
            // the outline visible around the inner text.
            setTextColorUseReflection(innerColor);
            textPaint.setStrokeWidth(0);
            textPaint.setFakeBoldText(false);
            textPaint.setShadowLayer(5, 0, 0, 0);
        }

        super.onDraw(canvas);
    }

    public void setInnerColor(int mInnerColor) {
        this.innerColor = mInnerColor;
    }

    public void setOuterColor(int mOuterColor) {
        this.outerColor = mOuterColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Indices 0, 1 and 2 follow the attribute order in the styleable. Missing colors default
        // to 0x00ffffff, which has zero alpha and is therefore invisible, and a missing width
        // defaults to 2px.
        innerColor = typedArray.getColor(0, 0x00ffffff);
        outerColor = typedArray.getColor(1, 0x00ffffff);
        strokeWidth = typedArray.getDimension(2, 2f);
        typedArray.recycle();
    }

    /**
     * defStyleAttr is passed to the base class, but strokeWidth is not read from attributes and
     * stays 0.
     */
    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                          int outerColor, int innnerColor) {
        super(context, attrs, defStyleAttr);

        innerColor = innnerColor;
        this.outerColor = outerColor;
    }
}
