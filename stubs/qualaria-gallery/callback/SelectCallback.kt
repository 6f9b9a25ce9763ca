// Stands in for the renamed photo picker's callback (bare package callback, not served): told the
// whole selection when the user picks, or that the picker was left without picking.
package callback

import com.qualaria.gallery.models.album.entity.Photo

interface SelectCallback {
    fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean)

    fun onCancel()
}
