// Stands in for the renamed photo picker (com.qualaria.gallery, not served). It hands the picking to
// the system's own picker (ACTION_GET_CONTENT for images, and videos with the complex selector) and
// returns the selection it was given plus what was picked, up to the count; when the user backs out,
// or nothing on the device can pick, the caller's callback hears onCancel. GalleryPicker is the
// second name callers use for it. Camera, puzzle, clean and original-size options belong to the
// library's own album screen, which the system picker replaces: they are taken and change nothing.
package com.qualaria.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import callback.SelectCallback
import com.qualaria.gallery.engine.ImageEngine
import com.qualaria.gallery.models.album.entity.Photo
import tracker.GalleryTracker

typealias GalleryPicker = Gallery

object Gallery {

    @JvmStatic
    fun createAlbum(activity: Activity, showCamera: Boolean, showPuzzle: Boolean, engine: ImageEngine) =
        Builder(activity, engine)

    @JvmStatic
    fun createAlbum(fragment: Fragment, showCamera: Boolean, showPuzzle: Boolean, engine: ImageEngine) =
        Builder(fragment.requireActivity(), engine)

    class Builder(private val activity: Activity, private val engine: ImageEngine) {
        private var count = 1
        private var videos = false
        private val selected = ArrayList<Photo>()

        fun setFileProviderAuthority(authority: String) = this
        fun setCameraEnabled(enabled: Boolean) = this
        fun setOriginalEnabled(enabled: Boolean) = this
        fun setPuzzleMenu(enabled: Boolean) = this
        fun setCleanMenu(enabled: Boolean) = this
        fun setVideoMinSecond(seconds: Int) = this
        fun setVideoMaxSecond(seconds: Int) = this
        fun setVideoMaxSize(bytes: Int) = this

        fun setMaxCount(count: Int) = apply { this.count = count }
        fun setCount(count: Int) = apply { this.count = count }

        /** Images only when [complex] is off; with it, videos (up to [videoCount]) as well. */
        fun setSelectionLimits(complex: Boolean, videoCount: Int, pictureCount: Int) = setComplexSelector(complex, videoCount, pictureCount)

        fun setComplexSelector(complex: Boolean, videoCount: Int, pictureCount: Int) = apply {
            videos = complex && videoCount > 0
        }

        fun setSelectedPhotos(photos: List<Photo>) = apply {
            selected.clear()
            selected.addAll(photos)
        }

        fun start(callback: SelectCallback) {
            GalleryTracker.engine = engine
            GalleryTracker.selected.clear()
            GalleryTracker.selected.addAll(selected)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType(if (videos) "*/*" else "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count - selected.size > 1)
            if (videos) intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            if (count <= selected.size || intent.resolveActivity(activity.packageManager) == null) {
                callback.onCancel()
                return
            }
            val fragment = PickFragment()
            fragment.request = Request(intent, ArrayList(selected), count, callback)
            activity.fragmentManager.beginTransaction().add(fragment, "gallery_pick").commitAllowingStateLoss()
        }
    }

    internal class Request(val intent: Intent, val selected: ArrayList<Photo>, val count: Int, val callback: SelectCallback)

    /** A view-less fragment that runs the system picker and turns its answer into Photos. */
    @Suppress("DEPRECATION")
    class PickFragment : android.app.Fragment() {
        internal var request: Request? = null

        override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
            super.onActivityCreated(savedInstanceState)
            val request = request ?: return
            startActivityForResult(request.intent, 7002)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val request = request ?: return
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val uris = ArrayList<Uri>()
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) data?.data?.let { uris.add(it) }
            if (resultCode != Activity.RESULT_OK || uris.isEmpty()) {
                request.callback.onCancel()
                return
            }
            val photos = request.selected
            for (uri in uris) {
                if (photos.size >= request.count) break
                photos.add(toPhoto(uri))
            }
            GalleryTracker.selected.clear()
            GalleryTracker.selected.addAll(photos)
            request.callback.onResult(photos, false)
        }

        private fun toPhoto(uri: Uri): Photo {
            val resolver = activity.contentResolver
            val type = resolver.getType(uri) ?: "image/*"
            var path = uri.toString()
            runCatching {
                resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                    if (c.moveToFirst() && !c.isNull(0)) path = c.getString(0)
                }
            }
            return Photo(path, type)
        }
    }
}
