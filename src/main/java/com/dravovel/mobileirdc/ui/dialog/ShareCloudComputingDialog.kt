/*
 * Shows a centered share popup whose icons pass a SHARE_MEDIA target to a caller-supplied
 * ShareListener, copy a link, or close the popup. Setup gives the text views a typeface and wires
 * every icon to onClick. onClick logs the channel through the listener, checks that the target app
 * is installed and, for the two QQ targets, first asks for storage permission. Views come from an
 * id-keyed cache, and dismiss drops the listener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareCloudComputingDialog(context: Context) : CenterPopupView(context), View.OnClickListener {

    /**
     * Nullable so the one-argument constructor works and dismiss can clear it; every call goes
     * through ?. and is skipped while it is null.
     */
    private var shareListener: ShareListener? = null

    /**
     * Text put on the clipboard by the copy icon; only the three-argument constructor replaces it.
     */
    private var shareUrl = "https://download.example/downloadM.html"

    constructor(context: Context, shareListener: ShareListener) : this(context) {
        this.shareListener = shareListener
    }

    constructor(
        context: Context,
        shareListener: ShareListener,
        url: String
    ) : this(context) {
        this.shareListener = shareListener
        this.shareUrl = url
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_computing_share
    }

    override fun initPopupContent() {
        super.initPopupContent()
        setupViews()
    }

    /**
     *  初始化View
     */
    private fun setupViews() {
        // Each lookup ends in !!, so a layout without this id, or with a view that is not a
        // TextView, throws here.
        getCachedView<TextView>(R.id.text_title)!!.typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        getCachedView<TextView>(R.id.text_wei_xin_friend)!!.typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        getCachedView<TextView>(R.id.text_wei_xin_moments)!!.typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        getCachedView<TextView>(R.id.text_wei_xin_qq)!!.typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        getCachedView<TextView>(R.id.text_qq_zone)!!.typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        getCachedView<TextView>(R.id.text_copy_url)!!.typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        // All six clickable views share this class as listener, so onClick tells them apart by
        // view id.
        getCachedView<ImageView>(R.id.image_wei_xin_friend)!!.setOnClickListener(this)
        getCachedView<ImageView>(R.id.image_wei_xin_moments)!!.setOnClickListener(this)
        getCachedView<ImageView>(R.id.image_qq)!!.setOnClickListener(this)
        getCachedView<ImageView>(R.id.image_qq_zone)!!.setOnClickListener(this)
        getCachedView<ImageView>(R.id.image_copy_url)!!.setOnClickListener(this)
        getCachedView<RelativeLayout>(R.id.rl_cancel)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_wei_xin_friend -> {
                // The log is sent before the install check, so a tap is logged even when a toast
                // is shown instead of sharing.
                shareListener?.sendShareLog(SHARE_MEDIA.WEIXIN.name)
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    shareListener?.share(SHARE_MEDIA.WEIXIN)
                } else {
                    ToastUtils.showShort(R.string.please_install_weixin)
                }
            }

            R.id.image_wei_xin_moments -> {
                shareListener?.sendShareLog(SHARE_MEDIA.WEIXIN_CIRCLE.name)
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    shareListener?.share(SHARE_MEDIA.WEIXIN_CIRCLE)
                } else {
                    ToastUtils.showShort(R.string.please_install_weixin)
                }
            }

            R.id.image_qq -> {
                shareListener?.sendShareLog(SHARE_MEDIA.QQ.name)
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    // QQ and QZONE share only from the permission callback, while the two WEIXIN
                    // targets call share directly.
                    requestPermission(SHARE_MEDIA.QQ)
                } else {
                    ToastUtils.showShort(R.string.please_install_qq)
                }
            }

            R.id.image_qq_zone -> {
                shareListener?.sendShareLog(SHARE_MEDIA.QZONE.name)
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    requestPermission(SHARE_MEDIA.QZONE)
                } else {
                    ToastUtils.showShort(R.string.please_install_qq)
                }
            }

            // Needs no installed app; it copies shareUrl, logs the fixed channel "copy", and
            // leaves the popup open.
            R.id.image_copy_url -> {
                ClipboardUtils.copyText(shareUrl)
                shareListener?.sendShareLog("copy")
                ToastUtils.showShort(R.string.copy_success)
            }

            R.id.rl_cancel -> {
                dismiss()
            }
        }
    }

    interface ShareListener {

        fun share(method: SHARE_MEDIA)

        fun sendShareLog(channel: String)

    }

    /**
     *  每次都请求权限
     */
    private fun requestPermission(shareMedia: SHARE_MEDIA) {
        // A new request is built on every call; the rationale handler answers again(true), so the
        // request goes on without pausing for an explanation.
        val permission = PermissionUtils.permission(PermissionConstants.STORAGE)
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
        permission.callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                // If the popup was dismissed before the result arrives, shareListener is null and
                // the share is skipped.
                shareListener?.share(shareMedia)
            }

            override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                // Shown whether permissions are denied once or forever; no share follows.
                ToastUtils.showShort("没有存储权限，分享失败")
            }
        }).request()
    }

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * 清空view Cache
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 获取被缓存的View
     */
    fun <T : View> getCachedView(@IdRes viewId: Int): T? {
        // getOrPut also recomputes when the stored value is null, so an id with no view is
        // searched again on each call; as? T yields null when the view is not a T.
        return viewCache.getOrPut(viewId) {
            findViewById(viewId)
        } as? T
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after super.dismiss, so later clicks and late permission results no longer reach
        // the caller.
        shareListener = null
    }

}
