/*
 * Hosts an AgentWeb web view inside a fragment that shares state with its activity. initView pads
 * the top view to the status bar height, requests a URL from the view model, builds the web view,
 * and then starts observing. URLs arriving on resultData are loaded into the web view, and a
 * "dysdk" script object can push strings back into the same loader. When the activity's task title
 * matches, the fragment resets the game tab, switches the status bar to light mode and installs
 * back handling. Pause, resume and destroy are forwarded to the web view, and resume also reloads
 * the page.
 */
package com.dravovel.mobileirdc.ui.fragment.main.makmoney

import com.blankj.utilcode.util.BarUtils
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentMakeMoneyBinding
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.just.agentweb.AgentWeb

class MakeMoneyFragment : BaseFragment<MakeMoneyViewModel, FragmentMakeMoneyBinding>() {

    /**
     * Scoped to the host activity, so it is shared with MainActivity's other fragments and
     * supplies the task title observed below.
     */
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Assigned in initWeb. onDestroyView and the script callback check isInitialized, but onPause
     * and onResume use it directly.
     */
    private lateinit var mAgentWeb: AgentWeb

    companion object {
        fun newInstance() = MakeMoneyFragment()
        const val sdkKey = "YOUR_SDK_KEY" //移动应用key
        const val sdkAppId = "YOUR_APP_ID"//移动应用ID
    }

    override fun layoutId() = R.layout.fragment_make_money
    override fun initView(savedInstanceState: Bundle?) {
        val statusH = BarUtils.getStatusBarHeight()//状态栏高度
        // Sizes the placeholder view to the status bar height, so a 24px bar gives viewTop a
        // height of 24.
        val layoutParams = mDatabind.viewTop.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = statusH
        mDatabind.viewTop.layoutParams = layoutParams
        mViewModel.fetchReceiveChAuthentication()
        // initWeb runs before initObserve, so mAgentWeb already exists when a URL is delivered.
        initWeb()
        initObserve()
    }

    private fun initObserve() {
        // 监听结果并加载 URL
        mViewModel.resultData.observe(viewLifecycleOwner) { event ->
            event.getContent()?.let { url ->
                mAgentWeb.urlLoader.loadUrl(url)
            }
        }
        // Observed with the view as owner, so this is removed with a destroyed view;
        // the back callback itself is tied to the view lifecycle and is dropped with it.
        sharedViewModel.taskTitle.observe(viewLifecycleOwner){
            // Only this exact title triggers the tab reset, light status bar and back handling.
            if(it=="玩游戏赚钱"){
                (mActivity as? MainActivity)?.resetGameTab()
                BarUtils.setStatusBarLightMode(mActivity, true)
                // 注册返回事件
                registerBackCallback()
            }
        }


    }

    private fun initWeb() {
        // The parent is filled with -1 (match parent) in both directions, and the progress
        // indicator uses the accent color at a height of 3.
        mAgentWeb  = AgentWeb.with(this)
            .setAgentWebParent(mDatabind.layout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(mActivity, R.color.colorAccent), 3)
            .createAgentWeb()
            .get()
        // Strings sent back by the interface go to loadUrl, so a javascript: string runs in the
        // page. They are dropped if mAgentWeb is unset.
        val dySdkInterface = DySdkInterface(mActivity) { javaScriptString ->
            if (::mAgentWeb.isInitialized) {
                mAgentWeb.urlLoader.loadUrl(javaScriptString)
            }
        }
        // Page scripts reach the interface under the name dysdk.
        mAgentWeb.jsInterfaceHolder.addJavaObject("dysdk", dySdkInterface)
    }

    private fun registerBackCallback() {
        // 创建一个 OnBackPressedCallback 并添加到 dispatcher
        val callback = object : OnBackPressedCallback(true /* enabled */) {
            override fun handleOnBackPressed() {
                // 如果 WebView 可以返回，则返回上一个页面
                if (!mAgentWeb.back()) {
                    // The callback is disabled so the dispatcher passes this press to the next
                    // handler. It is then re-enabled so later presses reach the web view again.
                    isEnabled = false
                    mActivity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
        // 将回调添加到 onBackPressedDispatcher
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This guard covers a view that is destroyed before initWeb has assigned the web view.
        if (::mAgentWeb.isInitialized) { // 检查 mAgentWeb 是否已初始化
            mAgentWeb.clearWebCache()
            mAgentWeb.webLifeCycle.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.webLifeCycle?.onResume()
        // Each resume reloads the current page, including after returning from another screen.
        mAgentWeb.urlLoader.reload()
    }
}
