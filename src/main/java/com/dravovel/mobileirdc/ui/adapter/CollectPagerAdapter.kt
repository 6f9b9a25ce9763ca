package com.dravovel.mobileirdc.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dravovel.mobileirdc.ui.activity.collect.CollectGameFragment
import com.dravovel.mobileirdc.ui.activity.collect.CollectRoomFragment

/**
 * The pages of the collections screen, in the order of CollectGameAndRoomActivity's tab indices:
 * the collected games (COLLECT_GAME), then the collected rooms (COLLECT_ROOM).
 */
class CollectPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = listOf<Fragment>(CollectGameFragment(), CollectRoomFragment())

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
