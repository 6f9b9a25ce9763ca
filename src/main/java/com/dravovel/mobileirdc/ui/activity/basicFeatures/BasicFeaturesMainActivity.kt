/*
 * Shows a reduced game screen in which the view model's game list feeds a multi-type binder
 * adapter with two card kinds, and tapping a card opens that game's detail page. The adapter is
 * lateinit, so it must be assigned before the list observer delivers data. The exit button opens
 * an exit dialog, which leads to the privacy authorization dialog. Its second callback clears the
 * stored flags, shows a toast and relaunches the app.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple8Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple9Data
import com.dravovel.mobileirdc.databinding.ActivityBasicFeaturesMainBinding
import com.dravovel.mobileirdc.ui.dialog.PrivacyAuthorizationDialog
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

class BasicFeaturesMainActivity :
    BaseActivity<BasicFeaturesViewModel, ActivityBasicFeaturesMainBinding>() {

    companion object {
        /**
         * Returns the companion itself, so callers can write launcher.start(context).
         */
        val launcher: Companion get() = this

        fun start(context: Context) {
            context.startActivity(Intent(context, BasicFeaturesMainActivity::class.java))
        }
    }

    private lateinit var adapter: BaseBinderAdapter

    /**
     * The first callback opens the detail page for the tapped card; the second opens
     * BasicFeaturesActivity with true.
     */
    private fun getCloudGameMultiple8ItemBinder(): BasicFeaturesMultiple8ItemBinder =
        BasicFeaturesMultiple8ItemBinder(
            { item ->
                // on game card clicked
                BasicFeaturesGameDetailActivity.start(this, item.gameId)
            },
            { BasicFeaturesActivity.start(this, true) }
        )

    private fun getCloudGameMultiple9ItemBinder(): BasicFeaturesMultiple9ItemBinder =
        BasicFeaturesMultiple9ItemBinder { item ->
            BasicFeaturesGameDetailActivity.start(this, item.gameId)
        }

    override fun createObserver() {
        // Requests the data before observing; each emission drops null entries and replaces the
        // adapter's whole list.
        viewModel.requestCloudGameData()
        viewModel.getGameListData().observe(this) { cloudGameData ->
            adapter.setList(cloudGameData.filterNotNull().toMutableList())
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // Marks basic-features mode as open; the privacy dialog's second callback removes this key
        // again.
        SPStaticUtils.put("open_basic_features", true)
        adapter = BaseBinderAdapter().apply {
            animationEnable = false
            // Items are routed to a binder by their class, so only these two data classes have a
            // layout here.
            addItemBinder(CloudGameMultiple8Data::class.java, getCloudGameMultiple8ItemBinder())
            addItemBinder(CloudGameMultiple9Data::class.java, getCloudGameMultiple9ItemBinder())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.buttonExitBasicSkill.apply {
            val bg = GradientDrawable()
            bg.shape = shape_rectangle
            bg.setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            text = getString(R.string.exit_basic_features_mode)
            gravity = Gravity.CENTER
            textSize = 12F
            // Converts 21dp to pixels for the current screen density.
            bg.cornerRadius =
                AutoSizeUtils.dp2px(context, 21F).toFloat()
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            background = bg
            setOnClickListener {
                showExitBasicFeaturesDialog()
            }
        }
    }

    private fun showExitBasicFeaturesDialog() {
        // The lambda passed to the exit dialog opens the privacy dialog.
        ExitBasicFeaturesDialog.show(this) {
            showPrivacyAuthorizationDialog()
        }
    }

    private fun showPrivacyAuthorizationDialog() {
        // The first callback does nothing; all the work happens in the second.
        PrivacyAuthorizationDialog.show(
            this,
            {
            },
            {
                // Clears privacy consent and the basic-features flag, so neither stored value
                // carries into the relaunch.
                SPStaticUtils.put("privacy_authorization_state", false)
                SPStaticUtils.remove("open_basic_features")
                showToast(getString(R.string.basic_features_relaunch_app))
                val app = applicationContext
                // relaunch() is called only when the application context is the App subclass.
                if (app is App) {
                    app.relaunch()
                }
                // After 2000 ms on the main thread, the page is finished and the whole app is
                // relaunched through AppUtils.
                ThreadUtils.getMainHandler().postDelayed({
                    exitProcess()
                }, 2000L)
            }
        )
    }

    private fun exitProcess() {
        finishPage()
        AppUtils.relaunchApp()
    }

    override fun getLayoutId(): Int = R.layout.activity_basic_features_main
}
