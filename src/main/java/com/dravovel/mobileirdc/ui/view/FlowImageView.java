/*
 * Shows a wrapping group of circular images loaded from URL strings, each drawn over a placeholder
 * avatar while Glide loads it. setUrls, setOneUrls and removeUrl all edit the shared urls list and
 * then call rebuildViews. rebuildViews discards every child and inflates one image view per URL,
 * up to maxCount. onMeasure sizes the group by wrapping children at their full width. onLayout
 * wraps again with each child pulled spWidth pixels back from the previous one's end, so with the
 * default 20 and no margins neighbours overlap; setFlag and setSpWidth only change fields that the
 * next layout pass reads.
 */
package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravovel.mobileirdc.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowImageView extends ViewGroup {

    private List<String> urls = new ArrayList<>();
    /**
     * When true, onLayout reverses each line's child list before placing it.
     */
    private boolean reversed = false;

    public FlowImageView(Context context) {
        super(context);
        this.context = context;
    }

    public FlowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FlowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * List.remove drops only the first equal URL; all views are then rebuilt from scratch.
     */
    public void removeUrl(String url) {
        urls.remove(url);
        rebuildViews();
    }

    /**
     * The entries are copied into urls rather than the list being kept. A maxCount of 0 or less
     * shows every URL; 5 URLs with maxCount 3 give 3 views.
     */
    public void setUrls(List<String> url, int maxCount, boolean useAltLayout) {
        urls.clear();
        urls.addAll(url);
        this.maxCount = maxCount;
        this.useAltLayout = useAltLayout;
        rebuildViews();
    }

    private void rebuildViews() {
        // Every child is discarded first, so each call re-inflates and reloads all images instead
        // of updating one.
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            if (maxCount > 0 && i >= maxCount)
                break;
            CircleImageView roundimageview;
            // Inflating with this as parent but without attaching makes the group build the view's
            // params through generateLayoutParams, giving the MarginLayoutParams that onMeasure
            // and onLayout cast to.
            if (useAltLayout)
                roundimageview = (CircleImageView) LayoutInflater.from(context).inflate(R.layout.item_flow_image2, this, false);
            else
                roundimageview = (CircleImageView) LayoutInflater.from(context).inflate(R.layout.item_flow_image, this, false);
            ((RequestBuilder) Glide.with(context).load(urls.get(i))
                    .placeholder(ContextCompat.getDrawable(context, R.mipmap.img_user_avatar)))
                    .into(roundimageview);
            addView(roundimageview);
        }
    }

    /**
     * Children inflated from XML get margin-aware params; onMeasure and onLayout cast every
     * child's params to MarginLayoutParams.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Pixels each child is pulled back toward the previous one in onLayout; 20 with no margins
     * makes adjacent images overlap by 20.
     */
    private int spWidth = 20;
    /**
     * Rebuilt on every onLayout: the children of each line and, at the same index, that line's
     * tallest child plus its vertical margins.
     */
    private List<List<View>> lineViews = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    private Context context;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lineViews.clear();
        lineHeights.clear();

        int width = getWidth();
        int lineHeight = 0;
        int cLineWidth = 0;
        // This local list shadows the field of the same name: this.lineViews holds all lines, the
        // local one the line being filled.
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // Wrap test against the width inside padding. With 100 px inside, 40 px children, no
            // margins and spWidth 20, the line width grows 20, 40, 60, 80, so the fifth child (40
            // + 80 = 120) starts a new line.
            if (cWidth + cLineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingRight() - getPaddingLeft()) {
                // 换行
                lineHeights.add(lineHeight);
                this.lineViews.add(lineViews);
                lineViews = new ArrayList<>();
                cLineWidth = 0;
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
            }
            // GONE children still take part in wrapping here; they are skipped only when placed
            // below.
            cLineWidth += cWidth + lp.leftMargin + lp.rightMargin - spWidth;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        lineHeights.add(lineHeight);
        this.lineViews.add(lineViews);


        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNums = this.lineViews.size();
        for (int i = 0; i < lineNums; i++) {
            lineViews = this.lineViews.get(i);
            lineHeight = lineHeights.get(i);
            // The lists are rebuilt from child order on each pass, so a reversed line is laid out
            // in reverse child order, still starting at the left padding.
            if (reversed)
                Collections.reverse(lineViews);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                // Steps by the same amount as the wrap arithmetic, so 40 px children with no
                // margins start 20 px apart.
                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin - spWidth;
            }
            // Each new line starts back at the left padding, below the tallest child of the line
            // before.
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    public void setFlag(boolean flag) {
        reversed = flag;
    }

    private boolean useAltLayout = false;
    private int maxCount = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        int width = 0;
        // 每一行的高度，累加至height
        int lineHeight = 0;
        int height = 0;

        int cCount = getChildCount();

        // 遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到child的lp
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 当前子空间实际占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 当前子空间实际占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 超出最大宽度时记录最大宽度、累加高度，然后开启新行
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                height += lineHeight;
                width = Math.max(width, lineWidth);
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else { // 否则累加值lineWidth,lineHeight取最大高度
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
            // 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

        }

        // The content size is used only when the parent did not fix that dimension exactly; with
        // no children it is 0 by 0.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
                : width, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight
                : height);
    }

    /**
     * Appends without checking for duplicates and re-creates all views with the last maxCount and
     * layout choice.
     */
    public void setOneUrls(String url) {
        urls.add(url);
        rebuildViews();
    }

    /**
     * Does not request a layout; the value is read on the next onLayout.
     */
    public void setSpWidth(int width) {
        spWidth = width;
    }
}
