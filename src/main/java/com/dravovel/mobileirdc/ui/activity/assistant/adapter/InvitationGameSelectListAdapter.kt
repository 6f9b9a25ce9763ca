/*
 * Binds game entries into select-list rows, loading each game's logo through GuideIconBinder and
 * showing its name. Implementing LoadMoreModule lets the base adapter offer paging for this list.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.CircleGameListBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder

class InvitationGameSelectListAdapter :
	BaseQuickAdapter<CircleGameListBean, BaseViewHolder>(
		R.layout.item_invitation_select_game_list,
		arrayListOf()
	),
	LoadMoreModule {
	override fun convert(holder: BaseViewHolder, item: CircleGameListBean) {
		GuideIconBinder.loadImage(holder.getView<ImageView>(R.id.game_select_logo), item.gameLogo)
		holder.setText(R.id.game_select_name, item.gameName)
	}
}
