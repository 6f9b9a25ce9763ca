package com.dravovel.mobileirdc.ui.activity.game.details

import android.os.Bundle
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
     * A new instance of the listed fragment's class, with a copy of its arguments, is returned on
     * each call, as FragmentStateAdapter expects a new fragment on each call.
     */
    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        val template = fragments[position]
        val fragment = template.javaClass.getDeclaredConstructor().newInstance()
        fragment.arguments = template.arguments?.let { Bundle(it) }
        return fragment
    }
}
