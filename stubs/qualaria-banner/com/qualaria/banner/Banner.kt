// Stands in for the renamed banner library's Banner, XBanner (com.qualaria.banner, not served): a
// ViewPager of pages inflated from one layout, one page a model, each filled by the caller's loader:
// setBannerData sets the layout and models, loadImage the loader, setBannerCurrentItem goes to a page.
package com.qualaria.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qualaria.banner.entity.BaseBannerInfo

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewPager = ViewPager(context)
    private var layoutResId = 0
    private var models: List<*> = emptyList<Any?>()
    private var loader: ((banner: Banner, model: Any?, view: View, position: Int) -> Unit)? = null

    init {
        viewPager.id = View.generateViewId()
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = if (layoutResId == 0) 0 else models.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun getItemPosition(obj: Any): Int = POSITION_NONE

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = LayoutInflater.from(container.context).inflate(layoutResId, container, false)
                val model = models[position]
                if (model is BaseBannerInfo) page.contentDescription = model.xBannerTitle
                container.addView(page)
                loader?.invoke(this@Banner, model, page, position)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    /** The number of pages. */
    val realCount: Int get() = viewPager.adapter?.count ?: 0

    /** The page shown. */
    val bannerCurrentItem: Int get() = viewPager.currentItem

    fun setBannerData(layoutResId: Int, models: List<*>?) {
        this.layoutResId = layoutResId
        this.models = models ?: emptyList<Any?>()
        viewPager.adapter?.notifyDataSetChanged()
    }

    fun loadImage(loader: (banner: Banner, model: Any?, view: View, position: Int) -> Unit) {
        this.loader = loader
        viewPager.adapter?.notifyDataSetChanged()
    }

    fun setBannerCurrentItem(position: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(position, smoothScroll)
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(listener)
    }
}
