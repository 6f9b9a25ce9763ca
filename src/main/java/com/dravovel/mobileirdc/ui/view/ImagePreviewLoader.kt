package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.previewlibrary.loader.IZoomMediaLoader

/** Loads the pictures of the full-screen image preview through Glide. */
class ImagePreviewLoader : IZoomMediaLoader {
    override fun displayImage(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
