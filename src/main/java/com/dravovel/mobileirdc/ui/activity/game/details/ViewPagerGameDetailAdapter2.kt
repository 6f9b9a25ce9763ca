package com.dravovel.mobileirdc.ui.activity.game.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerGameDetailAdapter2(
    activity: FragmentActivity,
    private val fragments: List<androidx.fragment.app.Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The same instances from the list are returned each time; FragmentStateAdapter expects a new
     * fragment on each call, so reusing one that is already added can fail.
     */
    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        return fragments[position]
    }
}
