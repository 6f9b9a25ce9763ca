/*
 * Loads the help centre's sections through the view model and shows them as tabs with one content
 * pane. BaseVmDialog runs initView before initData and createObserver, so the adapter exists
 * before data arrives. Each emission replaces sections, rebuilds the tab titles in the same order
 * and shows section 0. A tab click sends its position back into showSection, which indexes
 * sections, so menus and sections must keep the same length and order.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.databinding.DialogHelpCenterBinding
import com.dravovel.mobileirdc.databinding.ItemHelpCenterMenuListBinding
import com.dravovel.mobileirdc.event.HelpCenterViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * 游戏内侧边栏帮助中心: the help centre's sections as tabs (help_tab_list); the chosen section's
 * questions and answers fill help_content. The close image dismisses it.
 */
class HelpCenterDialog : BaseVmDialog<HelpCenterViewModel, DialogHelpCenterBinding>() {

    private val menus = ObservableArrayList<HelpMenuBean>()
    /**
     * A null emission becomes empty. That clears the tabs, and the pane keeps its old content
     * because showSection(0) returns early.
     */
    private var sections: List<HelperDataInfo> = emptyList()

    /** Bound as the layout's listener; the close image is the only view that calls it. */
    inner class HelpCenterListener {
        fun onClick(view: View) {
            if (view.id == R.id.close) {
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_help_center

    /**
     * All the other colour hooks return 0, so BaseVmDialog's onStart picks this one for the
     * window.
     */
    override fun getBackgroundColorId(): Int = R.color.transparent

    override fun initView() {
        mDatabind.listener = HelpCenterListener()
        val adapter = MenuAdapter(requireContext(), menus)
        adapter.setOnItemClickListener { _, position -> showSection(position) }
        mDatabind.helpTabList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.helpTabList.adapter = adapter
    }

    override fun createObserver() {
        mViewModel.helpTextLivaData.observe(this) { list ->
            sections = list ?: emptyList()
            menus.clear()
            sections.forEach { menus.add(HelpMenuBean(it.title)) }
            mDatabind.helpTabList.adapter?.notifyDataSetChanged()
            showSection(0)
        }
    }

    override fun initData() {
        mViewModel.getHelpText()
    }

    private fun showSection(position: Int) {
        val section = sections.getOrNull(position) ?: return
        val content = TextView(requireContext())
        // Each question becomes its q and its a on two lines, with a blank line between questions.
        // Two questions give q1, a1, a blank line, q2, a2.
        content.text = section.question.joinToString("\n\n") { "${it.q}\n${it.a}" }
        // The pane is emptied first, so it holds only the latest section's TextView.
        mDatabind.helpContent.removeAllViews()
        mDatabind.helpContent.addView(content)
    }

    private class MenuAdapter(context: Context, items: ObservableArrayList<HelpMenuBean>) :
        BaseBindAdapter<HelpMenuBean, ItemHelpCenterMenuListBinding>(context, items) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_help_center_menu_list

        override fun convert(holder: RecyclerView.ViewHolder, binding: ItemHelpCenterMenuListBinding, item: HelpMenuBean, position: Int) {
            binding.helpMenu = item
            holder.itemView.setOnClickListener { itemClickListener?.onItemClick(item, position) }
        }
    }
}
