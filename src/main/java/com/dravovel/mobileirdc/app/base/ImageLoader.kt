package com.dravovel.mobileirdc.app.base

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's Glide entry (the generated API is not built here: GlideRequest stays out), so
 * `ImageLoader.with(context).load(url).into(view)` goes straight to Glide.
 */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun get(context: Context): RequestManager = Glide.with(context)
}
