package com.dravovel.mobileirdc.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.viewext.gone

/** Shows the view, or hides it without keeping its space (the key editor's panels). */
fun setViewVisible(view: View, visible: Boolean) = view.gone(!visible)

/** The key editor's tab lists: changed items are redrawn without the change animation. */
fun setupList(recyclerView: RecyclerView) {
    recyclerView.setItemAnimator()
}
