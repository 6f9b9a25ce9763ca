/*
 * Shows game types as a list with at most one highlighted row, tracked by position. resetData
 * replaces the list and clears the highlight; setSelectIndex moves it and redraws only the
 * affected rows. convert picks each row's icon and background by comparing its position with the
 * stored index.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameTypeData

class GameTypeAdapter : BaseQuickAdapter<GameTypeData, BaseViewHolder>(R.layout.game_type_item,ArrayList()) {

    companion object {
        const val DEFAULT_SELECT = -1
    }

    /**
     * DEFAULT_SELECT means no row is highlighted; other values are not checked against the list
     * size.
     */
    private var selectIndex = DEFAULT_SELECT

    override fun convert(holder: BaseViewHolder, item: GameTypeData) {
        holder.setText(R.id.tv_game, item.name)
        // The highlight follows a position, not an item, so it stays on that index after the data
        // changes unless resetData clears it.
        if(holder.adapterPosition == selectIndex){
            holder.setVisible(R.id.iv_select_game, true)
            holder.getView<ViewGroup>(R.id.item_root_layout).setBackgroundResource(R.drawable.game_type_select)
        }else {
            holder.setVisible(R.id.iv_select_game, false)
            holder.getView<ViewGroup>(R.id.item_root_layout).setBackgroundResource(R.drawable.game_type_un_select)
        }
    }

    public fun resetData(gameTypeList: List<GameTypeData>){
        selectIndex = DEFAULT_SELECT
        setList(gameTypeList)
    }

    fun setSelectIndex(index: Int){
        // With nothing selected before, only the new row needs redrawing.
        if (selectIndex == DEFAULT_SELECT){
            selectIndex = index
            notifyItemChanged(index)
        }else{
            // Choosing the current row again does nothing, so the selection never toggles off
            // here.
            if (index != selectIndex){
                val originIndex = selectIndex
                selectIndex = index
                // For example, moving from 2 to 5 rebinds only rows 2 and 5.
                notifyItemChanged(originIndex)
                notifyItemChanged(selectIndex)
            }
        }
    }

    public fun getSelectIndex(): Int{
        return selectIndex
    }

}
