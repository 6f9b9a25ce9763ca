/*
 * Shows one game's details in basic-features mode. The game id arrives as the "gameId" extra set
 * by start. createObserver asks the view model to load that game and observes the detail LiveData,
 * and each emitted game goes to bindGameDetail. initViews applies fixed styling and the
 * expand/collapse handler for the introduction. bindGameDetail fills images and texts, then
 * decides after layout whether the introduction needs that handler. The post-layout check and the
 * click handler share one piece of state, the introduction's maxLines, where 3 means collapsed.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ActivityBasicFeaturesGameDetailBinding
import com.timmy.customlayout.dp
import com.timmy.customlayout.rectangleShape

/**
 * 基本功能模式游戏展示界面
 */
class BasicFeaturesGameDetailActivity : BaseActivity<BasicFeaturesViewModel,ActivityBasicFeaturesGameDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_basic_features_game_detail

    override fun createObserver() {
        // A missing extra gives 0, which is still passed to the view model as the id.
        val gameId = intent.getIntExtra("gameId", 0)
        viewModel.getGameDetailByGameId(gameId)
        // Observing with this activity as lifecycle owner rebinds the whole page on every emitted
        // game while the activity is active.
        viewModel.getGameDetailData().observe(this){
            bindGameDetail(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The transparent status bar lets content draw under it, so the toolbar gets a top margin
        // of the bar height.
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
        binding.ivBack.setOnClickListener { finish() }

        binding.tvGameName.apply {
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        }

        binding.tvGameDescription.apply {
            textSize = 11f
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
        }

        binding.layoutGameIntroduction.apply {
            // A white rectangle with 10 dp rounded corners is used as the introduction card
            // background.
            background = GradientDrawable().apply {
                shape = rectangleShape
                setColor(ContextCompat.getColor(this@BasicFeaturesGameDetailActivity,R.color.white))
                cornerRadius = 10.dp.toFloat()
            }
        }

        binding.indicatorDetails.apply {
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context,R.color.color_35))
        }

        binding.tvGameIntroduction.apply {
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(context,R.color.color_1c))
        }


        // The state is read from maxLines. Any value other than 3 means expanded, so a click
        // collapses to 3 lines, shows the ellipsis and labels the button "展开". At 3 it expands to
        // Integer.MAX_VALUE lines, hides the ellipsis and shows "收起". For an 8-line text collapsed
        // at 3, one click shows all 8 lines.
        binding.openAllGameIntroduction.setOnClickListener {
            val showTextView = binding.tvGameIntroduction
            if (showTextView.maxLines != 3) {
                showTextView.maxLines = 3
                binding.openAllGameIntroduction.text = "展开"
                binding.tvGameIntroductionEllipsis.visibility = View.VISIBLE
            } else {
                binding.openAllGameIntroduction.text = "收起"
                showTextView.maxLines = Integer.MAX_VALUE
                binding.tvGameIntroductionEllipsis.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定游戏详情数据
     */
    private fun bindGameDetail(it: SpareadGame) {
        // logoDetail fills the top background image and picVertical fills the logo view.
        ImageLoader.with(this)
            .load(it.logoDetail)
            .into(binding.ivPageTopBg)

        ImageLoader.with(this)
            .load(it.picVertical)
            .into(binding.ivGameLogo)

        binding.tvGameName.text = it.name
        binding.tvGameDescription.text = it.gameIntroduction1
        binding.tvGameIntroduction.text = it.gameIntroduction2

        // lineCount is read in a posted runnable so that the view has been laid out with the
        // new text before the expand controls are decided.
        binding.tvGameIntroduction.post {
        // At 3 lines or fewer, the ellipsis and the toggle are both hidden and maxLines is left as
        // is. Above 3, say 5 lines, the text is clamped to 3 with the ellipsis and toggle shown,
        // so the next click expands it.
        val lineCount = binding.tvGameIntroduction.lineCount
        if (lineCount <= 3){
            binding.tvGameIntroductionEllipsis.visibility = View.GONE
            binding.openAllGameIntroduction.visibility = View.GONE
        }else{
            binding.tvGameIntroductionEllipsis.visibility = View.VISIBLE
            binding.openAllGameIntroduction.visibility = View.VISIBLE
            binding.tvGameIntroduction.maxLines = 3
        }
        }
    }

    companion object {
        /**
         * The id is stored under the same "gameId" key that createObserver reads.
         */
        fun start(context: Context, gameId: Int) {
            val starter = Intent(context, BasicFeaturesGameDetailActivity::class.java)
                .putExtra("gameId", gameId)
            context.startActivity(starter)
        }
    }
}
