package com.dravovel.mobileirdc.ui.fragment.main.discover

import com.dravovel.mobileirdc.data.model.bean.v2.GameTag
import com.dravovel.mobileirdc.ui.view.GameDetailTagViewLayout

/** Binding adapters of the discover detail page. */
object DiscoverBindingAdapters {

    /** Shows the game's name, then the archive's or mod's own tags, as one row of chips. */
    @JvmStatic
    fun setTagGroup(layout: GameDetailTagViewLayout, tags: List<String>?, gameName: String?) {
        layout.removeAllViews()
        val names = listOfNotNull(gameName) + tags.orEmpty()
        layout.addTags(names.mapIndexed { index, name -> GameTag("", null, null, 0, index, name, "") })
    }
}
