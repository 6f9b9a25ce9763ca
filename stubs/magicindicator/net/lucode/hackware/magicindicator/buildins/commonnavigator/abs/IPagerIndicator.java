// Stands in for MagicIndicator (not served): the indicator of a CommonNavigator, given the bounds of
// the titles and the pager's scroll events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the navigator's content coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
