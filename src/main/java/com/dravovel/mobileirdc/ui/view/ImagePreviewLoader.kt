package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.previewlibrary.loader.IZoomMediaLoader

/** Loads a previewed picture (a post's images opened full screen) with Glide. */
class ImagePreviewLoader : IZoomMediaLoader {
    override fun displayImage(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
