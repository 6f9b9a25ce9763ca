package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.entity.node.BaseNode

/** The answer shown under a help-centre question once it is expanded. */
class AnswerItem(val answer: String) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
