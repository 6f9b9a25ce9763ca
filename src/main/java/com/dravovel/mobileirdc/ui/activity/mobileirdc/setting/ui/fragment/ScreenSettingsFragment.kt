/*
 * Builds three horizontal option rows through one helper, setupList, each tied to a preference
 * key, a default value and a callback into the shared SettingsViewModel. The selected chip comes
 * from the stored value. A tap stores the new value under the key and then pushes it to the view
 * model. The resolution area is hidden and gets no list.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.databinding.FragmentScreenSettingsBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.ScreenSettingAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel

/**
 * 屏幕设置: the picture quality (the stream's bit rate, "picture_quality"), the frame rate ("fps")
 * and the picture size ("key_screen_size_for_tencent": 2049 keeps the aspect ratio, 2050 fills the
 * screen). A choice is stored where the streaming screen reads it and handed on through the shared
 * SettingsViewModel.
 */
class ScreenSettingsFragment : BaseFragment<BaseViewModel, FragmentScreenSettingsBinding>() {
    /**
     * Scoped to the host activity, so values posted here go to that activity's single instance.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_screen_settings

    override fun initView(savedInstanceState: Bundle?) {
        // The resolution title and list are hidden, and no adapter is attached to them.
        binding.resolutionTitleArea.visibility = View.GONE
        binding.resolutionList.visibility = View.GONE
        setupList(binding.definitionModeList, "picture_quality", 10000,
            listOf(ScreenSettingBean("流畅", 1500), ScreenSettingBean("标清", 3000), ScreenSettingBean("高清", 8000), ScreenSettingBean("超清", 10000))
        ) { settingsViewModel.pictureQuality.value = it }
        setupList(binding.fpsModeList, "fps", 30,
            listOf(ScreenSettingBean("30帧", 30), ScreenSettingBean("60帧", 60))
        ) { settingsViewModel.fps.value = it }
        setupList(binding.pictureSizeList, "key_screen_size_for_tencent", 2049,
            listOf(ScreenSettingBean("原始比例", 2049), ScreenSettingBean("全屏", 2050))
        ) { settingsViewModel.pictureAdaptation.value = it }
    }

    private fun setupList(list: RecyclerView, key: String, default: Int,
                          items: List<ScreenSettingBean>, onChosen: (Int) -> Unit) {
        // The adapter takes an ObservableArrayList, so the plain list is copied into one.
        val beans = ObservableArrayList<ScreenSettingBean>().apply { addAll(items) }
        val adapter = ScreenSettingAdapter(requireContext(), beans)
        // Example: if picture_quality holds 3000, indexOfFirst gives 1 and 标清 starts selected.
        // With nothing stored, the default is used; a stored value matching no item gives -1.
        adapter.setSelPosition(items.indexOfFirst { it.type == SPStaticUtils.getInt(key, default) })
        adapter.setOnItemClickListener { data: Any?, _: Int ->
            val item = data as ScreenSettingBean
            // Stored before onChosen runs, so the preference already holds the new value when the
            // view model is updated.
            SPStaticUtils.put(key, item.type)
            onChosen(item.type)
        }
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }

    companion object {
        fun getInstance(): ScreenSettingsFragment = ScreenSettingsFragment()
    }
}
