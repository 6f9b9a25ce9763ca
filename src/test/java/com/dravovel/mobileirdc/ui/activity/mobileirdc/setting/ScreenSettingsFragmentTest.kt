package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.ScreenSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J13: the in-game screen settings store the chosen frame rate and picture size where the stream reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ScreenSettingsFragmentTest {

    private fun click(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun choicesAreStoredAndHandedToTheStream() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Utils.init(activity.application)
        val page = ScreenSettingsFragment.getInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]

        click(page.binding.fpsModeList, 1)
        click(page.binding.pictureSizeList, 1)

        assertEquals(60, SPStaticUtils.getInt("fps", 30))
        assertEquals(60, settings.fps.value)
        assertEquals(2050, SPStaticUtils.getInt("key_screen_size_for_tencent", 2049))
        assertEquals(2050, settings.pictureAdaptation.value)
    }
}
