package com.dravovel.mobileirdc.ui.fragment.main.webgame

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.AppConfig
import com.dravovel.mobileirdc.databinding.FragmentWebGameBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.just.agentweb.AgentWeb
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The web-game page: the partner's H5 game site in a web view below the status bar. It first has
 * the host's WebGameViewModel check the user's partner sign-in, then opens the site (the game
 * [gameId] when one is given) with the sdw_simple mode that check returned. A page can pin a game
 * to the launcher through the "android" bridge.
 */
open class WebFragment : BaseFragment<BaseViewModel, FragmentWebGameBinding>() {

    private val webGameViewModel: WebGameViewModel by activityViewModels()

    private var agentWeb: AgentWeb? = null

    /** The partner game this page opens; empty for the site's start page. */
    protected open val gameId: String get() = ""

    override fun layoutId(): Int = R.layout.fragment_web_game

    override fun initView(savedInstanceState: Bundle?) {
        val layoutParams = mDatabind.viewTop.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        mDatabind.viewTop.layoutParams = layoutParams
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(mDatabind.layout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(mActivity, R.color.colorAccent), 3)
            .createAgentWeb()
            .get()
        agentWeb?.jsInterfaceHolder?.addJavaObject("android", WebGameJsInterface(bridge))
        webGameViewModel.getUserVerifiedStatus().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { sdwSimple -> agentWeb?.urlLoader?.loadUrl(gameUrl(sdwSimple)) }
        }
        webGameViewModel.searchUserVerified()
    }

    private fun gameUrl(sdwSimple: Int): String {
        val game = if (gameId.isNotEmpty()) "&gid=$gameId" else ""
        return "${AppConfig.PARTNER_H5_URL}/?sdw_simple=$sdwSimple$game"
    }

    /** True when the page now shown has the same scheme, host and port as the partner site. */
    private fun isPartnerPage(): Boolean {
        val task = FutureTask<String?> { agentWeb?.webCreator?.webView?.url }
        mActivity.runOnUiThread(task)
        val page = runCatching { task.get(1, TimeUnit.SECONDS) }.getOrNull()?.let { Uri.parse(it) } ?: return false
        val partner = Uri.parse(AppConfig.PARTNER_H5_URL)
        return page.scheme.equals(partner.scheme, ignoreCase = true) &&
            page.host.equals(partner.host, ignoreCase = true) && page.port == partner.port
    }

    private val bridge = object : WebGameJsCallback() {
        override fun close() = mActivity.runOnUiThread { mActivity.finish() }

        override fun queryNativeValue(data: String): String = when (data) {
            "statusBarHeight" -> BarUtils.getStatusBarHeight().toString()
            "userid" -> if (isPartnerPage()) AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()?.userId ?: "" else ""
            "token" -> if (isPartnerPage()) Config.getToken() else ""
            else -> ""
        }

        override fun addShortcut(url: String, name: String, icon: String) {
            mActivity.runOnUiThread {
                Glide.with(this@WebFragment).asBitmap().load(icon).into(BitmapResourceTarget(this@WebFragment, url, name))
            }
        }
    }

    /** Asks the launcher to pin [name] with [icon]; the shortcut opens the game [urlStr] in WebGameActivity. */
    fun createPinShortcut(activity: Activity, icon: Bitmap, urlStr: String, name: String) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) return
        val intent = Intent(activity, WebGameActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("url", urlStr)
        val shortcut = ShortcutInfoCompat.Builder(activity, urlStr)
            .setShortLabel(name)
            .setIcon(IconCompat.createWithBitmap(icon))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onDestroyView() {
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroyView()
    }
}
