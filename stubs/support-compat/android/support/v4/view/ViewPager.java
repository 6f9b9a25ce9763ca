// Stand-in for the Android Support Library class of this name (support-compat and friends, which no registry here serves):
// SmartRefreshLayout (io.github.scwang90) is built against the Support Library; this hands on to the AndroidX class.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
