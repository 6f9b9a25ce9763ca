// Stands in for the renamed photo picker's image engines (bare package engine, not served): both load
// a photo with Glide.
package engine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.qualaria.gallery.engine.ImageEngine

object GalleryImageEngine : ImageEngine {
    @JvmStatic
    fun getInstance() = this

    override fun loadPhoto(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}

object AlbumImageEngine : ImageEngine {
    @JvmStatic
    fun getInstance() = this

    override fun loadPhoto(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
