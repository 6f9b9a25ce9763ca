/*
 * Tree entry for a two-level expandable list, holding a title and an optional list of child nodes,
 * and starting collapsed.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class HelpCenterFirstNode(private var data: MutableList<BaseNode>?, val title: String) :
    BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = data

    init {
        isExpanded = false
    }
}
