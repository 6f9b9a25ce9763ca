/*
 * A Glide target that receives a loaded bitmap and turns it into a pinned shortcut through the
 * fragment. The shortcut uses the given URL and name. The request runs only on Android O and
 * above, and always on the UI thread.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapResourceTarget(private val fragment: WebFragment,
                           private val urlStr: String,
                           private val name: String): CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Below API 26 the loaded bitmap is dropped and no shortcut is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Glide may deliver the result off the main thread, so shortcut creation is posted to
            // the UI thread.
            fragment.mActivity.runOnUiThread { saveImage(fragment,resource, urlStr, name) }
        }
    }

    private fun saveImage(fragment:WebFragment,resource: Bitmap, urlStr: String, name: String) {
        fragment.createPinShortcut(fragment.mActivity,resource, urlStr, name)
    }

    /**
     * Empty because the bitmap is not kept after onResourceReady, so there is nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
