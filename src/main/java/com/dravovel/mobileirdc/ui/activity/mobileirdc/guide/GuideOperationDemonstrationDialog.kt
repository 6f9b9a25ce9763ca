/*
 * Pages through five gesture demonstrations in a banner and keeps the title and the next button in
 * step with the shown page. The binding exists only between onCreateView and onDestroyView.
 * showPage and the button handler check it for null and do nothing outside that window. The page
 * list is lazy because it needs getString, and it is first read in onCreateView, once the dialog
 * has a context.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogGuideOperationDemonstrationBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner.BannerInfoBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseDialog

/**
 * Shows, one page each, the touch gestures of the stream (BaseControlFragment's gesture listener):
 * tap, double tap, long press and drag, slide, two-finger tap. "Next" turns the page; on the last
 * page it closes the dialog and runs onFinish.
 */
class GuideOperationDemonstrationDialog(private val onFinish: () -> Unit) : BaseDialog() {

    private var binding: DialogGuideOperationDemonstrationBinding? = null

    private val pages by lazy {
        listOf(
            BannerInfoBean(R.drawable.kaopu_guide_tap, getString(R.string.kaopu_guide_tap)),
            BannerInfoBean(R.drawable.kaopu_guide_double_tap, getString(R.string.kaopu_guide_double_tap)),
            BannerInfoBean(R.drawable.kaopu_guide_long_press, getString(R.string.kaopu_guide_long_press)),
            BannerInfoBean(R.drawable.kaopu_guide_move, getString(R.string.kaopu_guide_move)),
            BannerInfoBean(R.drawable.kaopu_guide_two_fingers, getString(R.string.kaopu_guide_two_fingers))
        )
    }

    override fun getBackgroundRes(): Int = R.drawable.kaopu_guide_background

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogGuideOperationDemonstrationBinding.inflate(inflater, container, false)
        binding = b
        b.listener = OperationDemonstrationListener()
        // Each banner item shows the drawable named by its BannerInfoBean's gitId.
        b.bannerGuideContent.loadImage { _, model, view, _ ->
            view.findViewById<ImageView>(R.id.guide_demo_image).setImageResource((model as BannerInfoBean).gitId)
        }
        b.bannerGuideContent.setBannerData(R.layout.item_guide_demonstration, pages)
        b.bannerGuideContent.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // The first page's title and label are set directly instead of waiting for a page change.
        showPage(0)
        return b.root
    }

    private fun showPage(position: Int) {
        val b = binding ?: return
        b.modeTile.text = pages[position].title
        // With five pages, only index 4 gets the done label.
        b.next.setText(if (position == pages.size - 1) R.string.kaopu_guide_done else R.string.kaopu_guide_next)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The "next" button of the layout. */
    inner class OperationDemonstrationListener {
        fun onClick(view: View) {
            val banner = binding?.bannerGuideContent ?: return
            // On the last of five pages next is 5, which is not below realCount. The dialog then
            // closes first and onFinish runs after.
            val next = banner.bannerCurrentItem + 1
            if (next < banner.realCount) {
                banner.setBannerCurrentItem(next, true)
            } else {
                dismiss()
                onFinish()
            }
        }
    }
}
