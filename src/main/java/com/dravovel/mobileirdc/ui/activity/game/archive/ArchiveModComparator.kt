package com.dravovel.mobileirdc.ui.activity.game.archive

import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean

/**
 * Orders archives and mods by how many users want to play them, most first; equal counts keep
 * the newer one first.
 */
class ArchiveModComparator : Comparator<ArchiveModBean> {
    override fun compare(o1: ArchiveModBean, o2: ArchiveModBean): Int {
        val byWant = o2.wantToPlayNum.compareTo(o1.wantToPlayNum)
        return if (byWant != 0) byWant else o2.createTime.compareTo(o1.createTime)
    }
}
