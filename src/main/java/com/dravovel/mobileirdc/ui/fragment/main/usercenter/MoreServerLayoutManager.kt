/*
 * Grid of four columns for the more-services list, with scrolling turned off.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

class MoreServerLayoutManager(activity: AppCompatActivity) : GridLayoutManager(activity, 4) {
    /**
     * Both overrides return false, so touch gestures never scroll this grid and the parent view
     * must scroll it.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
