// Stands in for MagicIndicator's FragmentContainerHelper (not served): drives attached indicators
// from page selections made in code (tab clicks) instead of a pager's scroll events.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selectedIndex;
    private ValueAnimator animator;

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
        indicator.onPageSelected(selectedIndex);
        indicator.onPageScrolled(selectedIndex, 0f, 0);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        final int from = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
        }
        // Reselecting the index that is already selected dispatches the selection and a settled
        // scroll again here, whereas the library's helper returns at once without notifying its
        // indicators.
        if (!smooth || from == selectedIndex || indicators.isEmpty()) {
            for (MagicIndicator indicator : indicators) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
                indicator.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
            }
            return;
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            for (MagicIndicator indicator : indicators) {
                indicator.onPageScrolled(position, value - position, 0);
                if (a.getAnimatedFraction() >= 1f) {
                    indicator.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
                }
            }
        });
        animator.start();
    }
}
