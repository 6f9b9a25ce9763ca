// Stands in for the renamed photo picker's preview screen (com.qualaria.gallery, not served): the
// photos of the picker's selection in a pager, loaded by the app's image engine, opened at a
// position; a tap closes it. The album index is that of the library's albums; -1, the selection, is
// the only one here.
package com.qualaria.gallery.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import tracker.GalleryTracker

class PreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photos = ArrayList(GalleryTracker.selected)
        val pager = ViewPager(this)
        pager.id = View.generateViewId()
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = photos.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(this@PreviewActivity)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                container.addView(image, ViewGroup.LayoutParams(-1, -1))
                GalleryTracker.engine?.loadPhoto(this@PreviewActivity, photos[position].path, image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        setContentView(pager)
        pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
    }

    companion object {
        private const val EXTRA_POSITION = "preview_position"

        @JvmStatic
        fun start(activity: Activity, albumItemIndex: Int, position: Int) {
            activity.startActivity(Intent(activity, PreviewActivity::class.java).putExtra(EXTRA_POSITION, position))
        }
    }
}
