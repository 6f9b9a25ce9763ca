// Stand-in for the Android Support Library class of this name (support-compat and friends, which no registry here serves):
// SmartRefreshLayout (io.github.scwang90) is built against the Support Library; this hands on to the AndroidX class.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
