package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBinding
import com.dravovel.mobileirdc.ui.activity.main.MainActivity

/**
 * 欢迎页：the first-run guide. The pages are swiped through, a light dot follows the page, and the
 * last page shows the button to the main screen. Once left, the guide is not shown again.
 */
class WelcomeActivity : AppCompatActivity() {

    private val pages = intArrayOf(
        R.drawable.img_welcome_page_1,
        R.drawable.img_welcome_page_2,
        R.drawable.img_welcome_page_3
    )

    private lateinit var binding: ActivityWelcomeBinding

    /** Distance in pixels between two neighbouring dots. */
    private val dotDistance = SizeUtils.dp2px(16f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        initDots()
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, any: Any): Boolean = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(pages[position])
                }
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.ivLightDots.translationX = dotDistance * (position + positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // Only the last page offers the way to the main screen.
                binding.btnToMain.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
            }
        })
        binding.btnToMain.setOnClickListener { toMain() }
    }

    /** One grey dot per page; the light dot starts on the first. */
    private fun initDots() {
        val size = SizeUtils.dp2px(8f)
        pages.forEachIndexed { index, _ ->
            val dot = ImageView(this).apply { setImageResource(R.drawable.shape_welcome_dot_normal) }
            val params = LinearLayout.LayoutParams(size, size)
            if (index > 0) params.leftMargin = dotDistance - size
            binding.inLl.addView(dot, params)
        }
    }

    private fun toMain() {
        // SplashActivity opens the guide while this is 1, its default.
        SPStaticUtils.put("is_to_welcome", 0)
        startActivity(Intent(this, MainActivity::class.java).apply { putExtra("source", 1) })
        finish()
    }
}
