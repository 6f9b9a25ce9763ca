package com.dravovel.mobileirdc.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import com.dravovel.mobileirdc.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The welcome screen's layout, inflated from the real resources, binds each of its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    @Test
    fun welcomeLayoutBindsItsViews() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_welcome, null)

        val binding = ActivityWelcomeBindingImpl(null, root)

        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.view_pager), binding.viewPager)
        assertSame(root.findViewById<View>(R.id.btn_to_main), binding.btnToMain)
        assertSame(root.findViewById<View>(R.id.iv_light_dots), binding.ivLightDots)
    }
}
