/*
 * Feeds the home ViewPager with one page per tab item, except a game mall tab, which gets no page.
 * The page count comes from the tab list. The id for each position is read from the host
 * fragment's id list, so the two lists must stay aligned by position.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dravovel.mobileirdc.data.common.GameMallConstant
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import com.dravovel.mobileirdc.ui.activity.game.GameTypeFragment

class HomeViewPagerAdapter(private val spareadList: List<SpareadData.Sparead>,private val fragment: HomeFragment, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        // A tab counts as the game mall when its name equals the localized mall text and its index
        // is 999. For example, five tabs that include one such tab give four pages.
        val collection = spareadList.filter {
            it.name == GameMallConstant.gameMallText(fragment.requireContext()) && it.index == 999
        }
        return if (collection.isNotEmpty()) {
            spareadList.size-1
        } else {
            spareadList.size
        }
    }

    override fun getItem(position: Int): Fragment {
        val id = fragment.getSpareadIdList()[position]
        // Id 23 gets a GameTypeFragment. Any other id gets a CloudGameFragment that receives both
        // the id and the page position.
        return when (id) {
            23 -> {
                return GameTypeFragment()
            }
            else -> {
                return CloudGameFragment.newInstance(fragment.getSpareadIdList()[position],position)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept alive, nothing is destroyed here
    }
}
