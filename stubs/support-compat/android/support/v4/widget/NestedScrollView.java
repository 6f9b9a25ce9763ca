// Stand-in for the Android Support Library class of this name (support-compat and friends, which no registry here serves):
// SmartRefreshLayout (io.github.scwang90) is built against the Support Library; this hands on to the AndroidX class.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
