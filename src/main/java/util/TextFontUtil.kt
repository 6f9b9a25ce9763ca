package util

import android.view.View
import android.widget.TextView
import com.dravovel.mobileirdc.ui.activity.VersionInfoBean

/** Binding helpers of the game row (layout_item_game). */
object TextFontUtil {

    /** The pay tag names the platform the product is sold for; with no product it is hidden. */
    @JvmStatic
    fun setPayTag(view: TextView, info: VersionInfoBean?) {
        view.visibility = if (info == null) View.GONE else View.VISIBLE
        view.text = info?.platform
    }
}
