// Stands in for the renamed photo picker's selection tracker (bare package tracker, not served): the
// selection the picker's preview shows, kept in step when the app removes a photo.
package tracker

import com.qualaria.gallery.engine.ImageEngine
import com.qualaria.gallery.models.album.entity.Photo

object GalleryTracker {
    internal val selected = ArrayList<Photo>()
    internal var engine: ImageEngine? = null

    @JvmStatic
    fun onPhotoRemoved(position: Int) {
        if (position in selected.indices) selected.removeAt(position)
    }
}
