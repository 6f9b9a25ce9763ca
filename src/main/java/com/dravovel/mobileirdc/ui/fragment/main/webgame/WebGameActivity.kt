/*
 * Hosts a web game page inside a single fragment container. The companion either starts the screen
 * bare or puts a url extra on the intent. initView makes the status bar transparent with dark
 * icons, pushes the toolbar below it, then calls loadGameFragment. That method reads the "gid"
 * query parameter from the url extra, wires the back button and adds the matching WebGameFragment.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import com.blankj.utilcode.util.BarUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityWebGameBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WebGameActivity : BaseActivity<WebGameViewModel, ActivityWebGameBinding>() {

    companion object {
        private const val GID_KEY = "gid"
        private const val URL_KEY = "url"

        fun start(context: Context) {
            context.startActivity(Intent(context, WebGameActivity::class.java))
        }

        /**
         * The url is read back in loadGameFragment. For example, a url ending in "?gid=42" gives
         * gid "42".
         */
        fun startWithUrl(context: Context, url: String) {
            val intent = Intent(context, WebGameActivity::class.java).apply {
                putExtra(URL_KEY, url)
            }
            context.startActivity(intent)
        }

    }


    override fun layoutId(): Int = R.layout.activity_web_game

    private fun loadGameFragment() {
        // The game id comes from the "gid" query parameter of the passed url; empty when absent or unparsable
        val gid = try {
            val url = intent.getStringExtra(URL_KEY) ?: ""
            val uri = Uri.parse(url)
            uri.getQueryParameter(GID_KEY) ?: ""
        } catch (ex: Throwable) {
            ""
        }

        // finish() runs before the click is tracked, so the click is still recorded as the
        // activity closes.
        mDatabind.toolbarBack.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A fragment is added to layout_frame only when none is there yet, such as one restored
        // after the activity is recreated.
        if (supportFragmentManager.findFragmentById(R.id.layout_frame) == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                // A non-empty gid, such as "42", builds the fragment through
                // newInstanceWithUrl("42"). The plain start(), a missing extra or a url without a
                // gid all take newInstance().
                if (gid.isNotEmpty()) {
                    add(R.id.layout_frame, WebGameFragment.FACTORY.newInstanceWithUrl(gid))
                } else {
                    add(R.id.layout_frame, WebGameFragment.FACTORY.newInstance())
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        // With the status bar now transparent, this top margin keeps the toolbar from drawing
        // under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mDatabind.toolbar)
        loadGameFragment()
    }

}
