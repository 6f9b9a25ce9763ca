package com.dravovel.mobileirdc.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.WelfareMenuBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** DataBindingUtil finds the app's mapper, which builds the layout's binding and binds its variable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperTest {

    @Test
    fun dataBindingUtilInflatesTheAppsBinding() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)

        val binding = DataBindingUtil.inflate<ItemScreenSettingListBinding>(
            LayoutInflater.from(context), R.layout.item_screen_setting_list, null, false
        )
        binding.screenSettingBean = ScreenSettingBean("1080P")
        binding.executePendingBindings()

        assertEquals("1080P", binding.settingTitle.text.toString())
    }

    @Test
    fun aLayoutTheAppsMapperLacksIsBuiltByTheExtraMapper() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)

        val binding = DataBindingUtil.inflate<ItemWelfareListBinding>(
            LayoutInflater.from(context), R.layout.item_welfare_list, null, false
        )
        binding.welfareMenu = WelfareMenuBean(1, R.drawable.main_bottom_game_mall_checked, true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.redDot.visibility)

        binding.welfareMenu = WelfareMenuBean(1, R.drawable.main_bottom_game_mall_checked, false)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.redDot.visibility)
    }
}
