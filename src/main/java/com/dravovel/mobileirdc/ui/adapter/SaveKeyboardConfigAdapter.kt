package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import java.io.File

/**
 * The keyboard configs saved on this device, one file each; a row's delete button is its child
 * click.
 */
class SaveKeyboardConfigAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_save_keyboard_config) {
    init {
        addChildClickViewIds(R.id.iv_delete_keyboard_config)
    }

    override fun convert(holder: BaseViewHolder, item: File) {
        holder.setText(R.id.tv_keyboard_name, item.name)
    }
}
