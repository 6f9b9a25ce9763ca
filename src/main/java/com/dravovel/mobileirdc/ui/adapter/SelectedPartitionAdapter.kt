package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.qualaria.banner.BaseBannerAdapter
import com.qualaria.banner.BaseViewHolder

/**
 * The cloud PC tab's machine pages (选择分区): each page shows a machine and the server chosen in it;
 * tapping the page asks the listener to switch servers.
 */
class SelectedPartitionAdapter(
    private val context: Context,
    private val listener: SelectedPartitionClickListener
) : BaseBannerAdapter<MachineDataBean>() {

    interface SelectedPartitionClickListener {
        fun onSelectedPartitionClick()
    }

    private var selectedServer: ServerListBean? = null
    /** 0 when the chosen server heads the list (the fastest), else -1 */
    private var selectedIndex = -1

    fun setSelectedServer(server: ServerListBean?, index: Int) {
        selectedServer = server
        selectedIndex = index
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_selected_partition_list

    override fun bindData(holder: BaseViewHolder<MachineDataBean>, data: MachineDataBean, position: Int, pageSize: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_partition_name).text = data.name
        val server = selectedServer
        holder.itemView.findViewById<TextView>(R.id.tv_selected_server).text =
            server?.name ?: context.getString(R.string.pcui_select_server)
        holder.itemView.findViewById<View>(R.id.tv_server_recommend).visibility =
            if (server != null && selectedIndex == 0) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onSelectedPartitionClick() }
    }
}
