// Stands in for MagicIndicator's CommonPagerTitleView (not served): a title made of any content
// view, whose look a listener sets. OooO0O0_2 is the minified name callers use for that listener;
// its methods, in order, are told of deselect (OooO00o), leave (OooO0O0), select (OooO0OO) and
// enter (OooO0Oo).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    private OooO0O0_2 listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER));
        }
    }

    public void setOnPagerTitleChangeListener(OooO0O0_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listener != null) {
            listener.OooO0OO(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) {
            listener.OooO00o(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) {
            listener.OooO0O0(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) {
            listener.OooO0Oo(index, totalCount, enterPercent, leftToRight);
        }
    }

    public interface OooO0O0_2 {
        void OooO00o(int index, int totalCount);

        void OooO0O0(int index, int totalCount, float leavePercent, boolean leftToRight);

        void OooO0OO(int index, int totalCount);

        void OooO0Oo(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
