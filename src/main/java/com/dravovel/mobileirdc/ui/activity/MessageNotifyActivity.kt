/*
 * Shows MessageNotifyBean rows fetched once from the server in initView. The empty view is set
 * before the request starts, so it shows until data arrives and stays when none does. The request
 * runs in rxLifeScope bound to this activity, whose second block turns any thrown error into a
 * toast.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.ActivityMessageNewnotifyBinding

/**
 * The messages sent to the user: each with its title, text and time.
 */
class MessageNotifyActivity : BaseActivity<EmptyViewModel, ActivityMessageNewnotifyBinding>() {

    private val messageAdapter = object :
        BaseQuickAdapter<MessageNotifyBean, BaseViewHolder>(R.layout.item_message_notify) {
        override fun convert(holder: BaseViewHolder, item: MessageNotifyBean) {
            // Each row shows the bean's title, content and push_time as plain text, in that order.
            holder.setText(R.id.tv_message_title, item.title)
                .setText(R.id.tv_message_content, item.content)
                .setText(R.id.tv_message_time, item.push_time)
        }
    }

    override fun layoutId(): Int = R.layout.activity_message_newnotify

    override fun initDataBind() {
        super.initDataBind()
        binding.click = MessageNotifyClickHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarTitle.text = "消息通知"
        binding.recyclerViewMessage.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewMessage.adapter = messageAdapter
        messageAdapter.setEmptyView(R.layout.item_message_notify_empty)
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().getMessageList()
            // Only code 0 fills the list; any other code leaves the rows unchanged and shows no
            // message.
            if (result.code == 0) messageAdapter.setList(result.data)
        }, {
            ToastUtils.showShort("网络错误, 获取消息失败")
        })
    }

    inner class MessageNotifyClickHandler {
        fun onClick() = finish()
    }
}
