/*
 * Shows a list of archive mod entries as rounded white cards. setupView styles the status bar,
 * builds the list adapter and then asks the view model to load the list. createObserver subscribes
 * to archiveMods, and each list it emits replaces the list's models. Tapping a card opens the game
 * detail screen for that item's gameId.
 */
package com.dravovel.mobileirdc.ui.activity.archive

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.videmodel.ArchiveModViewModel
import com.dravovel.mobileirdc.databinding.ActivityArchiveModBinding
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.timmy.customlayout.backgroundShape
import me.jessyan.autosize.utils.AutoSizeUtils

class ArchiveModActivity : BaseActivity<ArchiveModViewModel, ActivityArchiveModBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ArchiveModActivity::class.java))
        }
    }

    private fun initAdapter() {
        // The 10dp divider gap is converted to pixels through AutoSizeUtils, so the spacing scales
        // the same way as the rest of the layout.
        mDatabind.recyclerView.linear().divider(AutoSizeUtils.dp2px(this, 10f)).setup {
            addType<ArchiveModBean>(R.layout.item_archive_mod)

            onBind {
                val item = getModel<ArchiveModBean>()
                // A fresh drawable is built on each bind, so every card gets its own white
                // background with a 10dp corner radius.
                val cornerBackground = GradientDrawable().apply {
                    shape = backgroundShape
                    setColor(ContextCompat.getColor(context, R.color.white))
                    cornerRadius = AutoSizeUtils.dp2px(context, 10f).toFloat()
                }
                findView<View>(R.id.item_root_layout).background = cornerBackground

                val icon = findView<ImageView>(R.id.image_view)
                // imgUrl holds a comma-separated list; only the first image is shown
                val imgUrl = kotlin.runCatching { item.imgUrl.split(",")[0] }.getOrDefault("")
                Glide.with(this@ArchiveModActivity).load(imgUrl).into(icon)

                // createTime is parsed with TimeUtils' default pattern, then reformatted to show
                // only the day as "yyyy.MM.dd".
                val time = TimeUtils.millis2String(TimeUtils.string2Millis(item.createTime), "yyyy.MM.dd")
                findView<TextView>(R.id.tv_archive_mod_date).text = time
            }

            onFastClick(R.id.item_root_layout) {
                val item = getModel<ArchiveModBean>()
                GameDetailActivity.start(context, item.gameId)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.archiveMods.observe(this) {
            // Each emission replaces the whole model list rather than appending to it.
            mDatabind.recyclerView.models = it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_archive_mod
    }

    override fun setupView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // The status bar is made transparent first, so the toolbar needs a top margin to keep it
        // from sitting under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mDatabind.toolbar)
        BarUtils.setStatusBarLightMode(this, true)
        mDatabind.toolbarBack.setOnClickListener { finish() }

        initAdapter()

        // Loading starts only after the adapter is set up, so a returned list always has a setup
        // recycler view to fill.
        mViewModel.loadArchiveModList()
    }
}
