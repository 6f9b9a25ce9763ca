/*
 * Applies a game picked in the selection dialog to PublishInvitationActivity. It shows the game's
 * icon and name and stores its id, name and icon on the activity. It then asks the view model to
 * update topics for the game with the current topicId, and clears the topic adapter's selection.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.CircleGameListBean
import com.dravovel.mobileirdc.databinding.ActivityPublishInvitationBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog

class GameSelectHandler(private val activity: PublishInvitationActivity) :
    InvitationGameSelectListDialog.GameSelectListener {
    override fun onGameSelected(bean: CircleGameListBean) {
        val binding: ActivityPublishInvitationBinding =
            activity.binding

        GuideIconBinder.loadIcon(binding.headIcon, bean.icon)

        binding.tvGameName.text = bean.name // 设置游戏名称
        activity.gameId = bean.id // 记录所选游戏的ID
        activity.gameName = bean.name.toString()
        // channelName receives the icon value, not a name.
        activity.channelName = bean.icon.toString()
        binding.gameClean.setImageResource(R.mipmap.problem_suggestions_delete) // 显示清除按钮

        // If bean.id is null this throws after the activity fields above are already set.
        activity.mViewModel.updateGameTopic(
            bean.id!!,
            activity.topicId
        )

        // -1 leaves no topic selected for the new game.
        activity.topicAdapter!!.setSelectedPosition(-1)
    }
}
