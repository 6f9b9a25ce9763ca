/*
 * Shows two collection pages, games and rooms, in a pager driven by the tab labels rather than by
 * swiping. Every tab change goes through switchTab. It moves the pager, shows the underline under
 * the chosen tab, bolds that label and writes the index into collectItemSelectLiveData. The
 * observer on that LiveData moves the pager to the same position, and the pager's page-selected
 * callback also calls switchTab.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCollectNewBinding
import com.dravovel.mobileirdc.ui.adapter.CollectPagerAdapter

class CollectGameAndRoomActivity :
    BaseActivity<CollectViewNewModel, ActivityCollectNewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        //初始化沉浸式
        ImmersionBar.with(this).apply {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true, 0.2f)
            init()
        }
        binding.viewPagerCollect.setPagingEnabled(false)
        // Runs before the adapter and page listener are attached, so only the game tab styling and
        // the LiveData value are set here, with no onPageSelected callback.
        switchTab(COLLECT_GAME)
        initViewPager()
        binding.tvTabCollectGame.text = "游戏"
    }

    override fun layoutId(): Int = R.layout.activity_collect_new

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 10 from a launched activity makes the shared view model reload its
        // data; any other code is ignored.
        if (resultCode == 10) {
            shareViewModel.refreshData()
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.collectItemSelectLiveData.observe(this) {
            when (it) {
                // Any value other than 0 or 1 leaves the pager where it is.
                COLLECT_GAME -> binding.viewPagerCollect.currentItem = COLLECT_GAME
                COLLECT_ROOM -> binding.viewPagerCollect.currentItem = COLLECT_ROOM
            }
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        binding.clickHandler = ProxyClick()
    }

    private fun initViewPager() {
        binding.viewPagerCollect.apply {
            adapter = CollectPagerAdapter(supportFragmentManager)
        }
        // With two pages and a limit of 1, the page next to the current one is kept alive, so
        // neither page is torn down when switching.
        binding.viewPagerCollect.offscreenPageLimit = 1
        binding.viewPagerCollect.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Reached when the pager's current item changes, including the change made inside
            // switchTab, which then re-enters switchTab with the same index.
            override fun onPageSelected(position: Int) {
                switchTab(position)
            }
        })
    }

    inner class ProxyClick {
        fun clickGame() = switchTab(COLLECT_GAME)
        fun clickRoom() = switchTab(COLLECT_ROOM)
        fun back() = finish()
    }

    /**
     * Trace for clickRoom: switchTab(1) sets the pager to 1, which fires onPageSelected(1) and a
     * nested switchTab(1). The nested call sets the pager to 1 again, which changes nothing and so
     * fires no callback, and stops the chain. An index other than 0 or 1 changes no styling but
     * still reaches the LiveData.
     */
    private fun switchTab(index: Int) {
        when (index) {
            COLLECT_GAME -> {
                binding.viewPagerCollect.currentItem = COLLECT_GAME
                binding.viewTabCollectGame.visibility = View.VISIBLE
                binding.viewTabCollectRoom.visibility = View.GONE
                binding.tvTabCollectGame.typeface = Typeface.create(
                    "PingFangSC-Semibold, sans-serif;",
                    Typeface.BOLD
                )
                binding.tvTabCollectRoom.typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
            }

            COLLECT_ROOM -> {
                binding.viewPagerCollect.currentItem = COLLECT_ROOM
                binding.viewTabCollectGame.visibility = View.GONE
                binding.viewTabCollectRoom.visibility = View.VISIBLE
                binding.tvTabCollectGame.typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
                binding.tvTabCollectRoom.typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            }

        }
        // The observer sets the pager to the position it already shows, which fires no further
        // page change, so the round trip ends here.
        viewModel.collectItemSelectLiveData.value = index
    }

    companion object {
        /**
         * Used directly as pager positions and as the values carried in collectItemSelectLiveData.
         */
        const val COLLECT_GAME = 0
        const val COLLECT_ROOM = 1
    }

}
