/*
 * Shows a game's servers in a three-column bottom-sheet grid, lets the user highlight one, and
 * passes the highlighted server to a listener when the confirm button is tapped. The server list
 * is parsed from the JSON string in spareadGame.serverList when the popup content is initialised.
 * The dialog and its inner adapter share selectIndex: the click handler changes it, and both bind
 * paths read it to choose each row's background. The four-argument constructor must be used,
 * because initPopupContent reads the lateinit game and listener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.DialogMobileGameServerSelectBinding
import com.lxj.xpopup.core.BottomPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class MobileGameServerSelectDialog : BottomPopupView {

    private lateinit var spareadGame: SpareadGame
    private lateinit var mobileGameServerSelectDialogListener: MobileGameServerSelectDialogListener

    /**
     * Server to preselect, or null. It is located in the parsed list with indexOf, so the match
     * relies on MobileGameServerData equality.
     */
    private var selectMobileGameServerData: MobileGameServerData? = null
    /**
     * Position of the highlighted row. It is read by the adapter's convert methods and by the
     * confirm button.
     */
    private var selectIndex = 0

    private val mobileGameServerAdapter: MobileGameServerAdapter by lazy {
        MobileGameServerAdapter()
    }

    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context,
        spareadGame: SpareadGame,
        mobileGameServerSelectDialogListener: MobileGameServerSelectDialogListener,
        mobileGameServerData: MobileGameServerData?
    ) : this(context) {
        this.spareadGame = spareadGame
        this.selectMobileGameServerData = mobileGameServerData
        this.mobileGameServerSelectDialogListener = mobileGameServerSelectDialogListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mobile_game_server_select
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val dataBinding = DataBindingUtil.bind<DialogMobileGameServerSelectBinding>(popupImplView)

        val mobileGameServerDataList = GsonUtils.fromJson<List<MobileGameServerData>>(
            spareadGame.serverList,
            GsonUtils.getListType(
                MobileGameServerData::class.java
            )
        )
        // Resolves the starting highlight. Null gives 0, and a server not in the list also gives
        // 0. For example, a preselected server equal to the fourth parsed entry gives 3.
        val selectIndex = if (selectMobileGameServerData == null) {
            0
        } else {
            LogUtils.i("selectMobileGameServerData: $selectMobileGameServerData")
            LogUtils.i("mobileGameServerDataList: $mobileGameServerDataList")
            val index = mobileGameServerDataList.indexOf(selectMobileGameServerData)
            if (index == -1) {
                0
            } else {
                index
            }
        }
        // Stored before setList below, so the first bind already highlights the right row.
        this.selectIndex = selectIndex

        dataBinding?.closeButton?.setOnClickListener {
            dismiss()
        }

        dataBinding?.recyclerView?.let {
            it.layoutManager = GridLayoutManager(context, 3)
            it.setHasFixedSize(true)
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // The column is derived from the position. For example, position 4 gives
                    // column 1, which gets 10dp on each side, while columns 0 and 2 get 20dp on
                    // their outer edge. This only holds while every item spans one cell.
                    val spanIndex = position % 3
                    if (spanIndex == 0) {
                        outRect.left = AutoSizeUtils.dp2px(context, 20f)
                    } else if (spanIndex == 1) {
                        outRect.left = AutoSizeUtils.dp2px(context, 10f)
                        outRect.right = AutoSizeUtils.dp2px(context, 10f)
                    } else if (spanIndex == 2) {
                        outRect.right = AutoSizeUtils.dp2px(context, 20f)
                    }

                    // Positions 0 to 2 form the first row and get no top gap. Every later row is
                    // spaced 10dp from the row above it.
                    if (position >= 3) {
                        // top edge
                        outRect.top = AutoSizeUtils.dp2px(context, 10f)
                    }
                }

            })
            val mobileGameServerAdapter = this.mobileGameServerAdapter
            mobileGameServerAdapter.animationEnable = false
            it.adapter = mobileGameServerAdapter

            mobileGameServerAdapter.setList(mobileGameServerDataList.toMutableList())

            // Tapping the row that is already highlighted does nothing.
            mobileGameServerAdapter.setOnItemClickListener { adapter, _, position ->
                if (position != this.selectIndex) {
                    val oldIndex = this.selectIndex
                    this.selectIndex = position
                    // The old and new rows are both notified with ADAPTER_PAYLOAD, so only their
                    // backgrounds are rebound. A full rebind, with item change animation, is
                    // avoided.
                    adapter.notifyItemChanged(oldIndex, ADAPTER_PAYLOAD)
                    adapter.notifyItemChanged(this.selectIndex, ADAPTER_PAYLOAD)
                }
            }
        }

        // The item at selectIndex is what the listener receives; with an empty server list there
        // is no row at index 0 and the listener is not called.
        dataBinding?.sureButton?.setOnClickListener {
            // The popup is dismissed before the listener receives the chosen server.
            dismiss()
            mobileGameServerAdapter.data.getOrNull(this.selectIndex)?.let {
                mobileGameServerSelectDialogListener.selectMobileGameServer(it)
            }
        }

    }

    /**
     * Inner adapter, so the bind code can read the dialog's selectIndex. The full bind sets both
     * the background and the server name.
     */
    inner class MobileGameServerAdapter :
        BaseQuickAdapter<MobileGameServerData, BaseViewHolder>(
            R.layout.item_mobile_game_server,
            mutableListOf()
        ) {
        override fun convert(holder: BaseViewHolder, item: MobileGameServerData) {
            // The holder's adapter position is compared with the dialog's selectIndex to choose
            // the selected or default background.
            val bindingAdapterPosition = holder.adapterPosition
            val textView = holder.getView<TextView>(R.id.textView)

            if (bindingAdapterPosition == this@MobileGameServerSelectDialog.selectIndex) {
                textView.setBackgroundResource(R.drawable.shape_mobile_game_server_item_select_bg)
            } else {
                textView.setBackgroundResource(R.drawable.shape_mobile_game_server_item_default_bg)
            }

            textView.text = item.name
        }

        override fun convert(
            holder: BaseViewHolder,
            item: MobileGameServerData,
            payloads: List<Any>
        ) {
            // Payload bind. Only ADAPTER_PAYLOAD entries are acted on, and they refresh just the
            // background, leaving the name text as it was.
            super.convert(holder, item, payloads)

            for (payload in payloads) {
                when (payload) {
                    ADAPTER_PAYLOAD -> {
                        val bindingAdapterPosition = holder.adapterPosition
                        val textView = holder.getView<TextView>(R.id.textView)

                        if (bindingAdapterPosition == this@MobileGameServerSelectDialog.selectIndex) {
                            textView.setBackgroundResource(R.drawable.shape_mobile_game_server_item_select_bg)
                        } else {
                            textView.setBackgroundResource(R.drawable.shape_mobile_game_server_item_default_bg)
                        }
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Payload tag for selection changes. The when branch above matches it by equality against
         * the boxed Int.
         */
        const val ADAPTER_PAYLOAD = 1
    }

    /**
     * Receives the confirmed server, at most once per tap on the confirm button.
     */
    interface MobileGameServerSelectDialogListener {
        fun selectMobileGameServer(mobileGameServerData: MobileGameServerData)
    }

}
