package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] into this view; a null url clears it. */
fun ImageView.loadUrl(url: String?) {
    Glide.with(context).load(url).into(this)
}
