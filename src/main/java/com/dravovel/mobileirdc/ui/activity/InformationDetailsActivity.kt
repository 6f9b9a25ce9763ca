/*
 * Builds a WebView in code, adds it to the layout's web container and loads the url extra, while
 * the toolbar shows the title extra. The url property reads the intent on every access, so sharing
 * sends the same address that was loaded. The collect and like handlers only flip selected states
 * on the screen; nothing in them is sent or stored.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityInformationDetailsBinding

/**
 * 资讯详情: the article page (its url and title from the intent) in layout_information_web, with
 * back, share, and the collect and like marks of the bottom bar.
 */
class InformationDetailsActivity : BaseActivity<EmptyViewModel, ActivityInformationDetailsBinding>() {

    private val url: String get() = intent.getStringExtra(EXTRA_URL) ?: ""

    override fun layoutId(): Int = R.layout.activity_information_details

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickHandler = InformationDetailsClickHandler()
        binding.toolbarTitle.text = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val webView = WebView(this)
        // Width fills the container while height wraps content, so the container's height follows
        // the loaded page.
        binding.layoutInformationWeb.addView(webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        webView.loadUrl(url)
    }

    inner class InformationDetailsClickHandler {
        fun onBackClick() {
            finish()
        }

        fun onShareClick() {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
            // The chooser's title is the toolbar text, which initView set from the title extra.
            startActivity(Intent.createChooser(send, binding.toolbarTitle.text))
        }

        fun onCollectClick() {
            // The button's new state is copied to its icon so the two stay in step; onLikeClick
            // pairs its button and icon the same way.
            binding.btnCollectClick.isSelected = !binding.btnCollectClick.isSelected
            binding.ivCollectDefault.isSelected = binding.btnCollectClick.isSelected
        }

        fun onLikeClick() {
            binding.btnLikeClick.isSelected = !binding.btnLikeClick.isSelected
            binding.ivLikeDefault.isSelected = binding.btnLikeClick.isSelected
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
