/*
 * Shows the beginner guide's games as cards and tracks which ones the user picked, up to three, in
 * picking order. updateItem edits the picked positions and requests a partial rebind with a
 * payload. The payload convert then switches the card between the selected and default look
 * without reloading the icon, while a full bind reads the picked list directly.
 */
package com.dravovel.mobileirdc.ui.activity.beginnersguide

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

class BeginnerGuideSelectGameAdapter(spareadGameList: List<SpareadGame>) : BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_beginner_guide_select_game, spareadGameList.toMutableList()) {
    /**
     * Adapter positions of the picked games, oldest first, never more than MAX_SELECT_GAME_COUNT
     * entries.
     */
    private val selectGamePositionList = ArrayList<Int>()

    companion object{
        // Payload values passed to notifyItemChanged to tell the partial bind which look to apply.
        private const val REMOVE_INDEX = 1
        private const val ADD_INDEX = 2
        private const val MAX_SELECT_GAME_COUNT = 3
    }

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        val imageViewGameIcon = holder.getView<ImageView>(R.id.image_view_game_icon)
        Glide.with(context).load(item.logo).fitCenter()
            .apply(RequestOptions.bitmapTransform(
                RoundedCorners(25)
            )).into(imageViewGameIcon)
        holder.setText(R.id.text_view_game_name, item.name)

        val checkBox = holder.getView<ImageView>(R.id.checkBox)
        val container = holder.getView<ViewGroup>(com.jalvirel.game.R.id.container)
        checkBox.setImageResource(R.mipmap.icon_beginner_select_game_check_box_default)
        container.setBackgroundResource(R.drawable.shape_beginner_guide_game_default)
        // layoutPosition is checked against the picked list so that recycled views show the right
        // state.
        if(selectGamePositionList.contains(holder.layoutPosition)){
            container.setBackgroundResource(R.drawable.shape_beginner_guide_game_select)
            checkBox.setImageResource(R.mipmap.icon_beginner_select_game_check_box_select)
        }else{
            container.setBackgroundResource(R.drawable.shape_beginner_guide_game_default)
            checkBox.setImageResource(R.mipmap.icon_beginner_select_game_check_box_default)
        }
    }

    /**
     * Partial bind: only the checkbox icon and card background are repainted, and payloads other
     * than the two constants change nothing.
     */
    override fun convert(holder: BaseViewHolder, item: SpareadGame, payloads: List<Any>) {
        for(payload in payloads){
            if(payload is Int){
                val checkBox = holder.getView<ImageView>(R.id.checkBox)
                val container = holder.getView<ViewGroup>(com.jalvirel.game.R.id.container)
                if(payload == REMOVE_INDEX){
                    container.setBackgroundResource(R.drawable.shape_beginner_guide_game_default)
                    checkBox.setImageResource(R.mipmap.icon_beginner_select_game_check_box_default)
                }else if(payload == ADD_INDEX){
                    container.setBackgroundResource(R.drawable.shape_beginner_guide_game_select)
                    checkBox.setImageResource(R.mipmap.icon_beginner_select_game_check_box_select)
                }
            }
        }
    }

    fun getSelectGameList(): List<SpareadGame>{
        val selectGameList = ArrayList<SpareadGame>()
        for(selectGamePosition : Int in selectGamePositionList){
            // Positions index data directly, so they must still match the list; games come out in
            // picking order.
            selectGameList.add(data[selectGamePosition])
        }
        return selectGameList
    }

    fun getSelectGamePositionList(): ArrayList<Int>{
        // Returns the live list, not a copy, so any change a caller makes alters the adapter's
        // selection.
        return selectGamePositionList
    }

    /**
     * 更新选中item
     */
    fun updateItem(position : Int){
            // remove here takes the Int as an element value, not an index, so the tapped position
            // itself is deselected.
            if(selectGamePositionList.contains(position)){
                selectGamePositionList.remove(position)
                notifyItemChanged(position, REMOVE_INDEX)
            }else{
                // When three are already picked, the oldest is evicted first: with [2, 5, 7]
                // picked, tapping 9 clears 2 and leaves [5, 7, 9].
                if(selectGamePositionList.size == MAX_SELECT_GAME_COUNT){
                    val removeIndex = selectGamePositionList[0]
                    selectGamePositionList.remove(removeIndex)
                    notifyItemChanged(removeIndex, REMOVE_INDEX)
                }
                selectGamePositionList.add(position)
                notifyItemChanged(position, ADD_INDEX)
            }
    }

}
