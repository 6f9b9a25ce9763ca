/*
 * Builds a template-8 row in code: a vertical LinearLayout holding a clickable notice TextView
 * over a 200dp Banner. onCreateViewHolder creates these views once per holder. convert finds the
 * banner again by its child index and, for each data item, gives it a new adapter and click
 * listener.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple8Data
import com.youth.banner.Banner
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Binds one template-8 module in basic-features mode: the mode's notice line, which calls
 * noticeClick, over a banner of the module's games; a tap on a page calls itemGameClick.
 */
class BasicFeaturesMultiple8ItemBinder(
    private val itemGameClick: (SpareadRecordListData.SpareadRecord) -> Unit,
    private val noticeClick: () -> Unit
) : BaseItemBinder<CloudGameMultiple8Data, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 15dp converted to pixels with AutoSize, applied to all four sides of the notice.
        val padding = AutoSizeUtils.dp2px(context, 15f)
        val notice = TextView(context).apply {
            setText(R.string.basic_features_notice)
            setTextColor(ContextCompat.getColor(context, R.color.color_0091ff))
            setPadding(padding, padding, padding, padding)
            setOnClickListener { noticeClick.invoke() }
        }
        val banner = Banner<SpareadRecordListData.SpareadRecord, BasicFeaturesMultiple8ItemBinderBannerAdapter>(context)
        return BaseViewHolder(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(notice)
            // Added second, so it sits at child index 1, which is where convert looks it up. A
            // view inserted before it would make that cast fail.
            addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(context, 200f))
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, data: CloudGameMultiple8Data) {
        // Child 1 is the banner added in onCreateViewHolder, and the unchecked cast relies on that
        // order.
        val banner = (holder.itemView as ViewGroup).getChildAt(1)
                as Banner<SpareadRecordListData.SpareadRecord, BasicFeaturesMultiple8ItemBinderBannerAdapter>
        // A fresh adapter on each bind, so a recycled holder shows this module's games rather than
        // those of the item it showed before.
        banner.setAdapter(BasicFeaturesMultiple8ItemBinderBannerAdapter(data.spareadModuleGame))
        // Replaced on each bind, so a tap reports a record of the module now shown.
        banner.setOnBannerListener { record, _ -> itemGameClick.invoke(record) }
    }
}
