/*
 * Builds a fixed-height ConstraintLayout in code, with a title row pinned to the top and a Banner
 * below it that fills the rest of the height. The banner is handed out for callers to configure,
 * and the title row can be hidden. findCachedView memoizes findViewById lookups in a map, so
 * clearViewCache must be called after child views are swapped, or stale views can come back.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple8ItemBinderBannerAdapter
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.youth.banner.Banner

class CloudGameMultiple8ItemBinderLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Maps each view id to the first non-null view found for it. Misses are not stored, so an id
     * that is absent is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val titleLayoutId: String = "titleLayout"
    private val bannerId: String = "banner_id"

    private val titleLayout = CloudGameItemTitleLayout(context).apply {
        id = titleLayoutId.toLayoutId()
        layout_width = match_parent
        layout_height = 60
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }

    private val banner = Banner<Any, CloudGameMultiple8ItemBinderBannerAdapter>(context).apply {
        id = bannerId.toLayoutId()
        layout_width = match_parent
        layout_height = match_parent
        // This anchors to the same string that was given to toLayoutId for the title's id. If either
        // string changes without the other, the banner loses its anchor below the title.
        top_toBottomOf = titleLayoutId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }

    init {
        layout_width = match_parent
        layout_height = 343
        addView(titleLayout)
        addView(banner)
    }

    fun hideMoreLayout() {
        // ConstraintLayout collapses a GONE child, so the banner, which is anchored to the title's
        // bottom, moves up to the parent's top.
        titleLayout.visibility = View.GONE
    }

    fun getBanner(): Banner<Any, CloudGameMultiple8ItemBinderBannerAdapter> {
        return banner
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
