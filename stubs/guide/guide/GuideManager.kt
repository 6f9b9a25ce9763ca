// Stands in for the renamed newbie-guide library's entry (bare package guide, not served): shows a
// label's pages one after another over the activity's content, once per label unless always shown;
// a page's named ids (or, when cancelable, any tap) move to the next page.
package guide

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dravovel.mobileirdc.ext.guide.model.GuideStep

class GuideManager private constructor(private val activity: Activity) {

    companion object {
        @JvmStatic
        fun with(activity: Activity) = GuideManager(activity)
    }

    private var label = ""
    private var alwaysShow = false
    private val pages = ArrayList<GuideStep>()

    fun setLabel(label: String) = apply { this.label = label }

    fun setAlwaysShow(alwaysShow: Boolean) = apply { this.alwaysShow = alwaysShow }

    fun addPage(page: GuideStep) = apply { pages.add(page) }

    fun show() {
        val prefs = activity.getSharedPreferences("guide_manager", Context.MODE_PRIVATE)
        if (!alwaysShow && prefs.getBoolean(label, false)) return
        prefs.edit().putBoolean(label, true).apply()
        showPage(0)
    }

    private fun showPage(index: Int) {
        if (index >= pages.size) return
        val page = pages[index]
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layer = FrameLayout(activity)
        LayoutInflater.from(activity).inflate(page.layoutId, layer, true)
        val next = {
            content.removeView(layer)
            showPage(index + 1)
        }
        layer.isClickable = true
        if (page.cancelable) layer.setOnClickListener { next() }
        page.clickIds.forEach { id -> layer.findViewById<android.view.View>(id)?.setOnClickListener { next() } }
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
