/*
 * Arranges children left to right, wrapping to new lines with lineSpacing between them and
 * stopping after limitLineCount lines when that is positive. onMeasure and onLayout walk the
 * children with the same wrap rule, and onLayout also records usefulWidth and per-line child
 * counts in lineCounts. The posted helpers then reorder the children using those values.
 * optimizeLayout regroups them so each line is filled as closely as possible through repeated
 * knapsack passes in partitionViews. justifyLines inserts BlankView spacers to spread each full
 * line across the width, and trimToLines keeps only the children of the first counted lines.
 */
package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dravovel.mobileirdc.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    //视图之间的上下距离
    private int lineSpacing = 0;

    /**
     * Width inside padding, set by onLayout or the three-argument constructor; the reordering
     * methods use it as the line capacity.
     */
    private int usefulWidth;
    private Context context;

    /**
     * Spacer type added only by justifyLines; both reordering methods skip it when collecting
     * children, so rerunning them does not pile up spacers.
     */
    class BlankView extends View {

        public BlankView(Context context) {
            super(context);
        }

    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Goes through the attribute constructor with null attrs, so the styled defaults are read
     * first and then replaced by these arguments.
     */
    public FlowLayout(Context context, int lineSpacing, int parentWidth) {
        this(context, null);
        this.lineSpacing = lineSpacing;
        this.usefulWidth = parentWidth;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //一共显示多少行
    private int limitLineCount = 3;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // 行间距与行数限制的样式属性下标
        lineSpacing = ta.getDimensionPixelSize(2, 0);
        // A limit of 0 or less never equals lineIndex, which starts at 1 and only rises, so the
        // measure and layout loops then place every child.
        limitLineCount = ta.getInteger(1, 0);
        ta.recycle();
    }

    //当前需要修改的视图序列
    List<View> pendingViews = new ArrayList<View>();
    //每一行视图的个数
    List<Integer> lineCounts = new ArrayList<Integer>();

    /**
     * Greedily fills usefulWidth with the non-spacer children in order. Every line that overflows
     * gets equal-width BlankView spacers between its children, and the last line is added as it
     * is.
     */
    private void justifyLines() {
        int childs = getChildCount();
        if (childs == 0) return ;
        int realChilds = 0;
        for (int i = 0; i < childs; i++) {
            View child = getChildAt(i);
            if (!(child instanceof BlankView)) realChilds += 1;
        }
        // Children and their margin-inclusive widths are collected before removeAllViews empties
        // the group.
        View[] childsShrink = new View[realChilds];
        int[] actualSize = new int[realChilds];
        int k = 0;
        for (int i = 0; i < childs; i++) {
            View child = getChildAt(i);
            if (!(child instanceof BlankView)) {
                LayoutParams lp = child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams params = (MarginLayoutParams) lp;
                    childsShrink[k] = child;
                    actualSize[k] = params.leftMargin + childWidth + params.rightMargin;
                    k += 1;

                } else {
                    childsShrink[k] = child;
                    actualSize[k] = childWidth;
                    k += 1;
                }
            }
        }
        removeAllViews();
        int width = 0;
        int i = 0; // 当前行的起始下标
        for (int itr = 0; itr < realChilds; itr++) {
            // With usefulWidth 300 and widths 100, 100, 80, 60, the line reaches 280 and the 60
            // overflows. diff is 20 across 2 gaps, so two 10 px spacers are added and the 60 is
            // checked again on a fresh line.
            if (width + actualSize[itr] > usefulWidth) {
                int np = itr - 1; // [i, np]
                int diff = usefulWidth - width;
                int np_n_i = np - i;
                // np before i means the current child alone exceeds usefulWidth; it gets a line to
                // itself and the scan resumes after it.
                if (np_n_i < 0) {
                    addView(childsShrink[itr]);
                    i = itr + 1;
                    width = 0;
                    continue;
                } else if (np_n_i == 0) {
                    addView(childsShrink[np]);
                } else {
                    // Integer division leaves up to np_n_i - 1 pixels of remainder unused at the
                    // line's end.
                    int div = diff / np_n_i;
                    int lastMargin = div;
                    // One params object, width div and height 0, is shared by every spacer of this
                    // line.
                    LayoutParams lp = new MarginLayoutParams(lastMargin, 0);
                    while (i < np) {
                        addView(childsShrink[i]);
                        addView(new BlankView(context), lp);
                        i += 1;
                    }
                    addView(childsShrink[np]);
                }
                width = 0;
                i = itr;
                // Steps back so the loop's increment revisits the overflowing child as the first
                // of the new line.
                itr = itr - 1;
            } else {
                width += actualSize[itr];
            }
        }
        // Children of the last, unfilled line, added without spacers.
        while (i < realChilds) {
            addView(childsShrink[i]);
            i += 1;
        }
    }

    /**
     * Regroups the children into tightly packed lines and re-adds them in that order;
     * partitionViews fills pendingViews, which is cleared after use.
     */
    private void optimizeLayout() {
        int childs = getChildCount();
        if (childs == 0) return;
        int realChilds = 0;
        for (int i = 0; i < childs; i++)
            if (! (getChildAt(i) instanceof BlankView)) realChilds += 1;
        View[] childsShrink = new View[realChilds];
        int[] actualSize = new int[realChilds];
        int k = 0;
        for (int i = 0; i < childs; i++) {
            View child = getChildAt(i);
            if (! (child instanceof BlankView)) {
                LayoutParams lp = child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams params = (MarginLayoutParams) lp;
                    childsShrink[k] = child;
                    actualSize[k] = params.leftMargin + childWidth + params.rightMargin;
                    k += 1;

                } else {
                    childsShrink[k] = child;
                    actualSize[k] = childWidth;
                    k += 1;
                }
            }
        }
        int[] w = new int[realChilds];
        for (int i = 0; i < w.length; i++) {
            // Widths are capped at usefulWidth so every child can fit a line on its own in the
            // knapsack.
            w[i] = actualSize[i] > usefulWidth ? usefulWidth : actualSize[i];
        }
        partitionViews(childsShrink, w);
        removeAllViews();
        for (View child: pendingViews)
            addView(child);
        pendingViews.clear();
    }

    /**
     * 0/1 knapsack: mat[i][j] is the largest total width not above j reachable with the first i
     * views. The traceback from usefulWidth marks the chosen views, appends them to pendingViews
     * in original order as one line, and recurses on the rest. With usefulWidth 100 and widths 60,
     * 50, 40, the pair 60 + 40 fills 100 exactly, so it forms the first line and 50 the next.
     */
    private void partitionViews(View[] childs, int[] actualSize) {
        int len = childs.length;
        int maxLen = len + 1;
        int maxSize = usefulWidth + 1;
        int[][] mat = new int[maxLen][maxSize];
        for (int i = 0; i < maxLen; i++) {
            for (int j = 0; j < usefulWidth; j++)
                mat[i][j] = 0;
        }
        boolean[] added = new boolean[len];
        for (int i = 0; i < len; i++)
            added[i] = false;
        for (int i = 1; i <= len; i++) {
            for (int j = 0; j <= usefulWidth; j++) {
                // The j < size test is evaluated first, so the j - size index is read only when it
                // is not negative.
                mat[i][j] = j < actualSize[i - 1] || mat[i - 1][j] > mat[i - 1][j - actualSize[i - 1]] + actualSize[i - 1] ?
                        mat[i - 1][j] : mat[i - 1][j - actualSize[i - 1]] + actualSize[i - 1];
            }
        }
        int j = usefulWidth;
        for (int i = len; i > 0; i--) {
            if (j < actualSize[i - 1]) continue;
            // Equality means taking view i-1 reaches this total, so it is marked and its width is
            // taken from the remaining capacity.
            if (mat[i][j] == mat[i-1][j - actualSize[i-1]] + actualSize[i-1]) {
                added[i-1] = true;
                j -= actualSize[i-1];
            }
        }
        int newLen = len;
        for (int i = 0; i < len; i++) {
            if (added[i]) {
                pendingViews.add(childs[i]);
                newLen -= 1;
            }
        }
        // Recursion ends once every view has been placed in a line.
        if (newLen == 0) return;
        View[] newChilds = new View[newLen];
        int[] newActualSize = new int[newLen];
        int w = 0;
        for (int i = 0; i < len; i++) {
            if (! added[i]) {
                newChilds[w] = childs[i];
                newActualSize[w] = actualSize[i];
                w += 1;
            }
        }
        partitionViews(newChilds, newActualSize);
    }

    /**
     * Posted because justifyLines reads measured widths and usefulWidth, which come from a
     * completed measure and layout.
     */
    public void postJustify() {
        post(new Runnable() {
            @Override
            public void run() {
                justifyLines();
            }
        });
    }

    public void postOptimize() {
        post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout();
            }
        });
    }

    /**
     * Packs the lines first, then justifies the packed order; optimizeLayout ignores spacers, so
     * it works on the real children.
     */
    public void postRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout();
                justifyLines();
            }
        });
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public void trimToLines(
            final int lines
    ) {
        post(new Runnable() {
            @Override
            public void run() {
                // Asking for more lines than were counted keeps every counted line.
                int l = lines <= lineCounts.size() ? lines : lineCounts.size();
                int nums = 0;
                for (int i = 0; i < l; i++) nums += lineCounts.get(i);
                List<View> limitViews = new ArrayList<View>();
                for (int i = 0; i < getChildCount() && nums > 0; i++) {
                    View child = getChildAt(i);
                    limitViews.add(child);
                    if (child.getVisibility() != View.GONE) nums -= 1;
                }
                removeAllViews();
                for (View view: limitViews) addView(view);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int parentLeft = this.getPaddingLeft();
        int parentRight = this.getPaddingRight();
        int parentTop = this.getPaddingTop();

        //计算有效布局宽度
        int parentWidth = r - l;
        this.usefulWidth = parentWidth - parentLeft - parentRight;
        // Starting with both paddings and comparing against parentWidth is the same as filling
        // usefulWidth from 0.
        int curLineWidth = parentLeft + parentRight;
        int curLineHeight = 0;
        int lineIndex = 1;
        int lineChildCount = 0;
        lineCounts.clear();

        // 当前行的横向位置与当前行的顶部位置
        int lineLeft = parentLeft;
        int lineTop = parentTop;
        int childLeft = 0;
        int childtop = 0;
        int childRight = 0;
        int childbottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            //获取标记的视图宽高值
            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();

            int childWidth = 0;
            int childHeight = 0;
            LayoutParams lp = child.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams params = (MarginLayoutParams) lp;
                childLeft = lineLeft + params.leftMargin;
                childtop = lineTop + params.topMargin;
                childRight = childLeft + childMeasuredWidth;
                childbottom = childtop + childMeasuredHeight;
                childWidth = childMeasuredWidth + params.leftMargin + params.rightMargin;
                childHeight = childMeasuredHeight + params.topMargin + params.bottomMargin;
            } else {
                childLeft = lineLeft;
                childtop = lineTop;
                childRight = childLeft + childMeasuredWidth;
                childbottom = childtop + childMeasuredHeight;
                childWidth = childMeasuredWidth;
                childHeight = childMeasuredHeight;
            }
            // A line always takes at least one child, so a child wider than the line is placed
            // alone on its line.
            if (lineChildCount > 0 && curLineWidth + childWidth > parentWidth) {
                // At the limit the loop stops; later children are not laid out in this pass and
                // are not counted in lineCounts.
                if (lineIndex == limitLineCount) break;
                lineCounts.add(lineChildCount);
                // The next line starts below this line's tallest child plus lineSpacing.
                lineTop = lineTop + curLineHeight + lineSpacing;
                if (lp instanceof MarginLayoutParams) {
                    MarginLayoutParams params = (MarginLayoutParams) lp;
                    childLeft = parentLeft + params.leftMargin;
                    childtop = lineTop + params.topMargin;
                    childRight = childLeft + childMeasuredWidth;
                    childbottom = childtop + childMeasuredHeight;
                } else {
                    childLeft = parentLeft;
                    childtop = lineTop;
                    childRight = childLeft + childMeasuredWidth;
                    childbottom = childtop + childMeasuredHeight;
                }
               //更新状态
               lineIndex += 1;
               curLineWidth = parentLeft + parentRight;
               lineLeft = parentLeft;
               lineChildCount = 0;
               curLineHeight = 0;
            }
            child.layout(childLeft, childtop, childRight, childbottom);
            lineChildCount += 1;

            if (childHeight > curLineHeight) curLineHeight = childHeight;
            curLineWidth += childWidth;
            lineLeft += childWidth;
        }
        // Records the last line; with no visible child this leaves a single 0 in lineCounts.
        lineCounts.add(lineChildCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int parentLeft = this.getPaddingLeft();
        int parentRight = this.getPaddingRight();
        int parentTop = this.getPaddingTop();
        int parentBottom = this.getPaddingBottom();

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpceMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // 已占用高度，从顶部内边距开始累加
        int groupHeight = parentTop;

        int curLineWidth = parentLeft + parentRight;
        int curLineHeight = 0;
        int lineIndex = 1;
        int lineChildCount = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            // 判断child的类型. 从而进行不同的测量
            LayoutParams lp = child.getLayoutParams();

            int childWidth = 0;
            int childHeight = 0;

            if (lp instanceof MarginLayoutParams) {
                // The height already used is passed so each child is measured against the space
                // left below the lines so far.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, groupHeight);
                MarginLayoutParams params = (MarginLayoutParams) lp;
                childWidth = params.leftMargin + params.rightMargin;
                childHeight = params.topMargin + params.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            childWidth += child.getMeasuredWidth();
            childHeight += child.getMeasuredHeight();
            // Same wrap rule as onLayout, against the full spec width with the paddings already
            // counted in curLineWidth.
            if (lineChildCount > 0 && curLineWidth + childWidth > widthSpecSize) {
                // Children past the line limit are not measured and add no height.
                if (lineIndex == limitLineCount) break;
                groupHeight = groupHeight + curLineHeight + lineSpacing;
                curLineWidth = parentLeft + parentRight;
                lineIndex += 1;
                curLineHeight = 0;
                lineChildCount = 0;
            }
            lineChildCount += 1;
            if (childHeight > curLineHeight) curLineHeight = childHeight;
            curLineWidth += childWidth;
        }
        int measuredWidth = widthSpecSize;
        // The wrap-content height is the top of the last line, which already includes the top
        // padding, plus that line's tallest child and the bottom padding; the width always takes
        // the spec size.
        int measuredHeight = heightSpceMode != MeasureSpec.EXACTLY ? groupHeight + curLineHeight + parentBottom : heightSpecSize;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Read by the next measure and layout passes.
     */
    public void setLimitLineCount(int limitLineCount) {
        this.limitLineCount = limitLineCount;
        invalidate();
    }
}
