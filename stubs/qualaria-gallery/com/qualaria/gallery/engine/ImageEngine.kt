// Stands in for the renamed photo picker's image engine (com.qualaria.gallery, not served): how the
// picker's screens load a photo into an ImageView, handed in by the app.
package com.qualaria.gallery.engine

import android.content.Context
import android.widget.ImageView

interface ImageEngine {
    fun loadPhoto(context: Context, path: String, imageView: ImageView)
}
