/*
 * Shows a module-9 entry as a title over a vertical list of games. convert sets the title from the
 * module name, then passes the module's records to setupRecyclerView, which attaches a new child
 * adapter on every bind. The inner RecyclerView is reused across binds, so its decoration and
 * layout manager are added only when missing. Tapping a row hands that row's record to the
 * itemGameClick callback supplied by the caller.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple9Data
import me.jessyan.autosize.utils.AutoSizeUtils

class BasicFeaturesMultiple9ItemBinder(private val itemGameClick: (SpareadRecordListData.SpareadRecord) -> Unit) :
    BaseItemBinder<CloudGameMultiple9Data, BaseViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_basic_skil_cloud_game_9,
                parent, false
            )
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        data: CloudGameMultiple9Data
    ) {
        val textView = holder.getView<TextView>(R.id.text_item_title)
        with(textView) {
            text = data.spareadModule.name
            textSize = 17f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            visibility = View.VISIBLE
        }

        // The inflated item layout must contain a view with this recycler_view id, which comes
        // from the com.jalvirel.game R class.
        setupRecyclerView(holder.getView(com.jalvirel.game.R.id.recycler_view), data.spareadModuleGame)
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        list: List<SpareadRecordListData.SpareadRecord?>
    ) {
        // Lets the RecyclerView skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true)
        // The check stops repeated binds from stacking a second decoration, which would double the
        // spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Despite its name, itemCount holds the child's layout position, not a count.
                    val itemCount = parent.getChildLayoutPosition(view)
                    // Rows get 19dp below them and the last row gets 9dp; with 3 records,
                    // positions 0 and 1 get 19dp and position 2 gets 9dp. The last-row value is
                    // converted with SizeUtils rather than the dp2px helper.
                    val bottom =
                        if (itemCount != state.itemCount - 1) dp2px(19f) else SizeUtils.dp2px(9f)
                    // Every row gets 15dp on both sides and no top offset.
                    outRect.set(dp2px(15f), 0, dp2px(15f), bottom)
                }
            })
        }
        if (recyclerView.layoutManager == null) {
            val layoutManager = LinearLayoutManager(context)
            // For a list nested inside another list, this is how many rows are prefetched when the
            // inner list is about to scroll into view.
            layoutManager.initialPrefetchItemCount = 4
            recyclerView.layoutManager = layoutManager
        }
        // Null records are dropped here, so adapter positions index only the non-null records that
        // are actually shown.
        val adapter = BasicFeaturesMultiple4ChildAdapter(list.filterNotNull().toMutableList())
        adapter.animationEnable = false
        // position indexes the adapter's own filtered data, so the callback receives the record in
        // the tapped row.
        adapter.setOnItemClickListener { adapter, _/*view*/, position ->
            itemGameClick.invoke(adapter.data[position] as SpareadRecordListData.SpareadRecord)
        }
        recyclerView.adapter = adapter
    }

    /**
     * Converts dp to pixels with AutoSizeUtils, using the binder's context.
     */
    private fun dp2px(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }
}
