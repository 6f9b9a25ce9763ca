/*
 * Shows a full-screen popup with a vertical tab list on the left and a vertical ViewPager2 of
 * fragments beside it. On create it gets a HaveFunViewModel, sets up the views, reads the game id
 * from the local database and asks the view model for archives and mods. Each time archiveList
 * emits, the tabs and one fragment per tab are rebuilt from the same list, so tab index and page
 * index always match. Actions from child fragments first dismiss the popup and then run the
 * caller's restart or use-mod lambda.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.CheaterGameConfig
import com.dravovel.mobileirdc.data.videmodel.HaveFunViewModel
import com.dravovel.mobileirdc.ui.fragment.HaveFunFullChildFragment
import com.dravovel.mobileirdc.ui.fragment.ModifierFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.timmy.customlayout.layoutGradientOrientation
import com.timmy.customlayout.layoutGradientType

class HaveFunFullControlDialog(
    context: Context,
    restartArchiveMod: () -> Unit,
    useArchiveMod: () -> Unit
) : FullScreenPopupView(context) {

    private lateinit var tabLayout: RecyclerView
    private lateinit var viewPager: ViewPager2
    private lateinit var haveFunViewModel: HaveFunViewModel
    private var gameId: Int = 0

    /**
     * Each action passes its lambda to dismissWith, so the caller's code runs after the popup has
     * been dismissed.
     */
    private val childFragmentCallback = object : HaveFunFullChildFragment.ActionListener {
        override fun onRestartGame() {
            dismissWith { restartArchiveMod() }
        }

        override fun onUseMod() {
            dismissWith { useArchiveMod() }
        }
    }

    companion object {

        fun show(
            context: Context,
            restartArchiveMod: () -> Unit,
            useArchiveMod: () -> Unit
        ) {
            // Back press cannot close the popup, so only the close button or a child action
            // dismisses it; destroy-on-dismiss lets onDestroy run.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation) // 禁用动画
                .dismissOnBackPressed(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(HaveFunFullControlDialog(context, restartArchiveMod, useArchiveMod))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_have_fun_full_control

    override fun onCreate() {
        // NewInstanceFactory builds a fresh view model on every onCreate, with no owner to share
        // it with other screens.
        haveFunViewModel =
            ViewModelProvider.NewInstanceFactory().create(HaveFunViewModel::class.java)
        // initViews must come first because the observer fills tabLayout and viewPager, and
        // loadArchiveMods sets gameId before any fragment is built with it.
        initViews()
        loadArchiveMods()
        createObservable()
    }

    override fun getInternalFragmentNames(): MutableList<String> {
        return mutableListOf(
            HaveFunFullChildFragment::class.java.simpleName,
            ModifierFragment::class.java.simpleName
        )
    }

    private fun loadArchiveMods() {
        // 从本地连接配置中读取 gameId
        val connectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        // If there is no current config or cloudGameId is null, gameId stays 0 and is passed
        // unchanged to every fragment.
        gameId = connectConfig?.cloudGameId ?: 0
        haveFunViewModel.getArchiveAndMod()
    }

    private fun initViews() {
        // 设置背景渐变 #19283D -> #314765
        var layoutLeft = findViewById<View>(R.id.layout_left)
        // Gradient type and orientation come from layoutGradientType and
        // layoutGradientOrientation; only the two colors are set here.
        val shape =  GradientDrawable().apply {
            gradientType = layoutGradientType
            orientation = layoutGradientOrientation
            colors = listOf(
                "#19283D",
                "#314765"
            ).map { Color.parseColor(it) }.toIntArray()
        }
        layoutLeft.background = shape
        // 初始化关闭按钮
        findViewById<View>(R.id.dialog_close).setOnClickListener { dismiss() }

        // 初始化 ViewPager2
        viewPager = findViewById<ViewPager2>(R.id.view_pager)
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Swiping is off, so the page changes only through tab clicks and cannot drift away from
        // the checked tab.
        viewPager.isUserInputEnabled = false

        // 初始化竖向 TabLayout (RecyclerView)
        tabLayout = findViewById<RecyclerView>(R.id.tab_layout)
        initVerticalTabLayout()
    }

    private fun initVerticalTabLayout() {
        tabLayout.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        tabLayout.setup {
            addType<HaveFunFullTag>(R.layout.item_have_fun_control_tab)
            // 选中状态变化时同步到 Tab 数据并刷新
            onToggle { position, isChecked, _ ->
                val tag = getModel<HaveFunFullTag>(position)
                // Copies the adapter's checked state into the model and calls notifyChange so the
                // tab's binding redraws.
                tag.checked = isChecked
                tag.notifyChange()
            }
            onClick(R.id.item) {
                val item = getModel<HaveFunFullTag>()
                // Clicking the tab that is already checked does nothing; otherwise it is checked
                // and the pager jumps there without animation.
                if (!item.checked) {
                    this@setup.setChecked(adapterPosition, true)
                    viewPager.setCurrentItem(modelPosition, false)
                }
            }
        }
        // Single mode allows one checked tab at a time, so checking a new tab unchecks the old
        // one.
        tabLayout.bindingAdapter.singleMode = true
    }

    fun createObservable() {
        haveFunViewModel.archiveList.observe(this) { archiveModList ->
            val tabs = mutableListOf<HaveFunFullTag>()
            var currentCheaterGameConfig =
                haveFunViewModel.cheaterGameConfig.value

            // 1. 修改器 Tab
            if (currentCheaterGameConfig?.jsonConfig.isNullOrEmpty().not()) {
                tabs.add(HaveFunFullTag("修改器"))
            }

            // 2. 全部 Tab
            if (archiveModList.isNotEmpty()) {
                tabs.add(HaveFunFullTag("全部", archiveModList.size, true))
            }

            // 3. 根据标签分类Tab
            val tagCounts = mutableMapOf<String, Int>()
            // Archives tagged [a, b] and [a] give a=2, b=1; mutableMapOf keeps insertion order, so
            // the tag tabs follow first appearance, and an archive with null tags counts only
            // toward the all-archives tab.
            archiveModList.forEach { bean ->
                bean.tags?.forEach { tagName ->
                    tagCounts[tagName] = (tagCounts[tagName] ?: 0) + 1
                }
            }
            tagCounts.forEach { (tagName, archiveCount) ->
                tabs.add(HaveFunFullTag(tagName, archiveCount, true))
            }
            tabLayout.models = tabs
            if (tabs.isNotEmpty()) {
                // With an empty list nothing is checked and the pager gets no pages.
                tabLayout.bindingAdapter.setChecked(0, true)
            }
            // 设置 ViewPager
            initViewPage(tabs, currentCheaterGameConfig)
        }
    }

    private fun initViewPage(tabs: List<HaveFunFullTag>, currentCheaterGameConfig: CheaterGameConfig?) {
        val fragments = tabs.map { tab ->
            val tabName = tab.tagName
            // The modifier tab is added only when jsonConfig is non-empty, which also means the
            // config is non-null; every other tab gets a child fragment wired to
            // childFragmentCallback.
            if(tabName == "修改器" && currentCheaterGameConfig != null){
                ModifierFragment.newInstance(tabName,gameId, currentCheaterGameConfig)
            }else{
                HaveFunFullChildFragment.newInstance(tabName, gameId).also { fragment ->
                    fragment.setListener(childFragmentCallback)
                }
            }
        }

        // The cast throws if the popup's context is not a FragmentActivity; each emission installs
        // a new adapter over the newly built fragments.
        viewPager.adapter = object : FragmentStateAdapter(
            (context as FragmentActivity).supportFragmentManager,
            lifecycle
        ) {
            // Returns the prebuilt instances instead of creating new ones, so createFragment hands
            // back the same fragment for a given position.
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理 Adapter 引用
        viewPager.adapter = null
    }
}
