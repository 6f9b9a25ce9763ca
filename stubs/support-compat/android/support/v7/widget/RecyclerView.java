// Stand-in for the Android Support Library class of this name (support-compat and friends, which no registry here serves):
// SmartRefreshLayout (io.github.scwang90) is built against the Support Library; this hands on to the AndroidX class.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
