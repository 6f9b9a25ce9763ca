/*
 * Grid of three columns for the often-played games list, with scrolling turned off.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

class GameOftenLayoutManager(activity: AppCompatActivity) : GridLayoutManager(activity, 3) {
    /**
     * Returning false in both directions keeps this grid from scrolling, so any scrolling is left
     * to the enclosing view.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
