/*
 * Binds a CloudGameMultiple8Data into a CloudGameMultiple8ItemBinderLayout's banner and reports
 * which page is on screen. The data's currentPosition follows the selected page and
 * reportedPosition the page last reported, so page changes report only a page different from the
 * last one reported. The banner adapter from the latest bind is kept so reports go through its
 * notifyPageShow.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple8Data
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple8ItemBinderLayout
import com.youth.banner.listener.OnPageChangeListener

/**
 * Home banner module (type 8): a banner of the module's games that pages by itself while
 * [lifecycleOwner] is started.
 */
class CloudGameMultiple8ItemBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: CloudGameMultiple8ItemBinderBannerAdapter.Listener,
) : BaseItemBinder<CloudGameMultiple8Data, BaseViewHolder>() {

    /** The item bound last; reportGameListShow reports its page in view. */
    var cloudGameMultiple8Data: CloudGameMultiple8Data? = null
    /**
     * The adapter created by the latest convert, which reportGameListShow asks to report a page.
     */
    private var bannerAdapter: CloudGameMultiple8ItemBinderBannerAdapter? = null

    fun reportGameListShow() {
        val data = cloudGameMultiple8Data ?: return
        bannerAdapter?.notifyPageShow(data.currentPosition)
        // Recording the reported page lets onPageSelected skip a report when the banner selects
        // that same page again.
        data.reportedPosition = data.currentPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = CloudGameMultiple8ItemBinderLayout(parent.context)
        layout.hideMoreLayout()
        // The lifecycle observer is added once per created view, not on each bind.
        layout.getBanner().addBannerLifecycleObserver(lifecycleOwner)
        return BaseViewHolder(layout)
    }

    override fun convert(holder: BaseViewHolder, data: CloudGameMultiple8Data) {
        cloudGameMultiple8Data = data
        val banner = (holder.itemView as CloudGameMultiple8ItemBinderLayout).getBanner()
        val adapter = CloudGameMultiple8ItemBinderBannerAdapter(data.spareadModuleGame, listener)
        bannerAdapter = adapter
        banner.setAdapter(adapter)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                data.currentPosition = position
                // E.g. with reportedPosition 2, selecting page 3 sets currentPosition to 3 and
                // reports it, leaving reportedPosition 3; another selection of page 3 is then
                // skipped.
                if (data.reportedPosition != position) reportGameListShow()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
