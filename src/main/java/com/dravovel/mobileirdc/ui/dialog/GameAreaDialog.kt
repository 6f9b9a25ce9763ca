/*
 * Shows a centered popup that lists the TitleContext entries from a machine's config info in a
 * vertical RecyclerView, with a close button that dismisses it. The secondary constructor stores
 * the machine data, which is read only when the list is built. initPopupContent looks up the close
 * button through findCachedView, wires it, and then builds the list. Each row binds one
 * TitleContext through data binding.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dravovel.mobileirdc.data.model.bean.TitleContext
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.databinding.ItemDialogGameAreaBinding
import com.jalvirel.game.R
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class GameAreaDialog(context: Context) : CenterPopupView(context) {

    /**
     * Stays null when the context-only constructor is used, and the list is then empty.
     */
    private var machineData: MachineDataBean? = null

    /**
     * Holds the views found by findCachedView, keyed by view id. Only lookups that find a view are
     * stored, so an id with no view is searched again on every call.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(
        context: Context,
        data: MachineDataBean
    ) : this(context) {
        machineData = data
    }


    // Looks a view up by id once and remembers it
    fun findCachedView(@IdRes resId: Int): View? {
        val cache = viewCache
        var view = cache[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null)
                cache[resId] = view

        }
        return view
    }


    override fun getImplLayoutId() = com.dravovel.mobileirdc.R.layout.dialog_game_area_detail

    override fun initPopupContent() {
        super.initPopupContent()
        (findCachedView(com.dravovel.mobileirdc.R.id.iv_game_area_detail_close) as ImageView).apply {
            setOnClickListener {
                dismiss()
            }
        }
        initRecyclerView()
    }


    private fun initRecyclerView() {
        // This id comes from the com.jalvirel.game R class, while the other ids here use
        // com.dravovel.mobileirdc.R.
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position: Int = parent.getChildLayoutPosition(view)
                    // Each row gets 20dp of top spacing except the first, which gets 15dp. For
                    // example, position 0 gets 15dp and position 3 gets 20dp, each converted to
                    // pixels.
                    outRect.top = AutoSizeUtils.dp2px(context, 20f)

                    when (position) {
                        0 -> outRect.top = AutoSizeUtils.dp2px(context, 15f)
                    }
                }
            })
            it.layoutManager = LinearLayoutManager(context)
            // Copies titleContext into a new mutable list. An empty list is used when the machine
            // data, its configInfo or its titleContext is null.
            val list =
                machineData?.configInfo?.titleContext?.toMutableList() ?: mutableListOf<TitleContext>()
            it.adapter = GameAreaDialogAdapter(list)
        }
    }

    inner class GameAreaDialogAdapter(titleContextList: MutableList<TitleContext>) :
        BaseQuickAdapter<TitleContext, BaseDataBindingHolder<ItemDialogGameAreaBinding>>(
            com.dravovel.mobileirdc.R.layout.item_dialog_game_area, titleContextList
        ) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemDialogGameAreaBinding>,
            item: TitleContext
        ) {
            // The row is left unbound when the holder has no binding.
            holder.dataBinding?.setTitleContext(item)
        }
    }

}
