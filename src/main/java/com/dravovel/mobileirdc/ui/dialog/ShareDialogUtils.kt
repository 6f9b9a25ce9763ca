/*
 * Builds web-link share payloads for the social share SDK and shows a popup share dialog. The
 * constructor picks who gets the SDK's share results: the first two register this object, so a
 * result dismisses the dialog, shows a toast and, on success, calls the success callback; the
 * third sends results to an outside listener. The shareUrl field, set by the constructor or the
 * two URL setters, is read only by toShare, while each direct share method builds its own address.
 * Every share method casts context to Activity, and destroy drops the dialog and both listeners.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareDialogUtils : UMShareListener {
    /**
     * Held as Context but cast to Activity by every share method, so a non-Activity context throws
     * ClassCastException there.
     */
    private var context: Context? = null
    private var shareDialog: BasePopupView? = null
    private var uMShareListener: UMShareListener? = null
    private var shareListener: ShareDialog.ShareListener? = null
    /**
     * Starts at the app download address and stays there unless the first constructor or a URL
     * setter changes it.
     */
    private var shareUrl: String = ShareDialogUtils.Companion.shareAppUrl
    private var shareSuccessCallback: ShareSuccessCallBack? = null

    constructor(
        context: Context,
        shareListener: ShareDialog.ShareListener,
        url: String,
        shareSuccessCallback: ShareSuccessCallBack?
    ) {
        this.context = context
        this.shareListener = shareListener
        shareUrl = url
        uMShareListener = this
        this.shareSuccessCallback = shareSuccessCallback
    }

    /**
     * Keeps the default shareUrl, so toShare offers the app download address until a setter
     * changes it.
     */
    constructor(
        context: Context,
        shareListener: ShareDialog.ShareListener,
        shareSuccessCallback: ShareSuccessCallBack
    ) {
        this.context = context
        this.shareListener = shareListener
        uMShareListener = this
        this.shareSuccessCallback = shareSuccessCallback
    }

    /**
     * Results go to the given listener, so this class's onResult, onError and onCancel do not run
     * for these shares, and shareSuccessCallback stays null.
     */
    constructor(
        context: Context,
        shareListener: ShareDialog.ShareListener,
        uMShareListener: UMShareListener
    ) {
        this.context = context
        this.shareListener = shareListener
        this.uMShareListener = uMShareListener
    }

    /**
     * Only changes what a later toShare shows; the direct share methods ignore this field.
     */
    fun taskCenterShareUrl(boolean: Boolean){
        shareUrl = if(boolean){
            ShareDialogUtils.Companion.inviteFriendsUrl
        }else{
            ShareDialogUtils.Companion.shareAppUrl
        }
    }

    /**
     *
     * @param boolean 分享好友：true 分享中心：false
     */
    fun gameDetailShare(
        shareMedia: SHARE_MEDIA,
        gameId: Int,
        gameName: String,
        gameLogo: String,
        des: String?,
        boolean: Boolean
    ) {
        // This local name hides the shareUrl field, so the field is left unchanged.
        val shareUrl =
            "https://h5.vendor.example/h5Game/index.html#/game/game_detail/" + gameId + "?share=from_app"
        var web = UMWeb(shareUrl)
        // When true, the address is replaced by the share-detail page with the game id and the
        // stored user's id; for gameId 7 and userId "u1" it ends with
        // game_id=7&invited_user_id=u1.
        if (boolean) {
            val shareGameDetailUrl =
                "https://h5.vendor.example/h5Android/index.html#/game/shareDetail?game_id=" + gameId + "&invited_user_id=" + AppDatabase.getInstance()
                    .userInfoDao()
                    .getUserInfo()
                    .userId
            web = UMWeb(shareGameDetailUrl)
        }
        web.setTitle(gameName)
        web.setThumb(UMImage(context, gameLogo))
        // A null description is sent as an empty string.
        web.setDescription(des ?: "")
        ShareAction(context as Activity)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(uMShareListener)
            .share()
    }

    /**
     * 分享邀请好友
     * @param title 标题
     * @param description 内容 （描述）
     */
    fun shareAppUrl(
        shareMedia: SHARE_MEDIA,
        title: String,
        description: String
    ) {
        // Always uses the fixed app address and ignores the shareUrl field.
        val web = UMWeb(ShareDialogUtils.Companion.shareAppUrl)
        web.setTitle(title)
        web.setThumb(UMImage(context as Activity, R.mipmap.icon_share))
        web.setDescription(description)
        ShareAction(context as Activity).withMedia(web).setPlatform(shareMedia)
            .setCallback(uMShareListener).share()
    }

    /**
     * 分享邀请好友
     * @param title 标题
     * @param description 内容 （描述）
     * @param boolean 是否拼接用户id
     */
    fun taskCenterShare(
        shareMedia: SHARE_MEDIA,
        title: String,
        description: String,
        boolean: Boolean
    ) {
        var shareUrl = ShareDialogUtils.Companion.shareAppUrl
        var userId = ""
        // When true, the invite address gets "?userid=" plus the stored user id, so userId "42"
        // yields the invite address followed by ?userid=42.
        if (boolean) {
            userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId
            shareUrl =
                ShareDialogUtils.Companion.inviteFriendsUrl + "?userid=" + userId
        }
        val web = UMWeb(shareUrl)
        web.setTitle(title)
        web.setThumb(UMImage(context as Activity, R.mipmap.icon_share))
        web.setDescription(description)
        ShareAction(context as Activity).withMedia(web).setPlatform(shareMedia)
            .setCallback(uMShareListener).share()
    }

    /**
     * 游戏详情中心的分享地址
     * @param boolean 是否拼接邀请用户id
     * @param gameId 游戏id
     */
    fun gameDetailCenterShareUrl(
        boolean: Boolean,
        gameId: Int
    ) {
        // Same address as gameDetailShare's true branch, but stored in the field for toShare to
        // use.
        shareUrl = if (boolean) {
            "https://h5.vendor.example/h5Android/index.html#/game/shareDetail?game_id=" + gameId + "&invited_user_id=" + AppDatabase.getInstance()
                .userInfoDao().getUserInfo().userId
        } else {
            ShareDialogUtils.Companion.shareAppUrl
        }
    }

    val dialog: BasePopupView?
        get() = shareDialog

    /**
     * After this, toShare has no listener and builds no ShareDialog, and share methods pass a null
     * callback to the SDK.
     */
    fun destroy() {
        if (shareDialog != null) {
            shareDialog!!.dismiss()
            shareDialog = null
        }
        if (uMShareListener != null) {
            uMShareListener = null
        }
        if (shareListener != null) {
            shareListener = null
        }
    }

    fun toShare() {
        // context!! throws if context is null; the ShareDialog is only created when both
        // shareListener and context are non-null, otherwise asCustom gets null.
        shareDialog = XPopup.Builder(context!!)
            .dismissOnTouchOutside(false)
            .asCustom(shareListener?.let {
                context?.let { it1 ->
                    ShareDialog(
                        it1,
                        it, shareUrl
                    )
                }
            })
        shareDialog?.show()
    }

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    override fun onStart(platform: SHARE_MEDIA?) {

    }

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        // The success callback runs before the dialog is dismissed and the toast is shown.
        if (shareSuccessCallback != null) {
            shareSuccessCallback!!.success(platform)
        }
        if (shareDialog != null) shareDialog!!.dismiss()
        ToastUtils.showShort("分享成功")
    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t        错误原因
     */
    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        ToastUtils.showShort("分享失败")
        if (shareDialog != null) shareDialog!!.dismiss()
    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    override fun onCancel(platform: SHARE_MEDIA?) {
        ToastUtils.showShort("取消分享")
        if (shareDialog != null) shareDialog!!.dismiss()
    }

    /**
     * 自定义分享回调接口
     */
    interface ShareSuccessCallBack {
        fun success(platform: SHARE_MEDIA?)
    }

    /**
     * Address and thumbnail both come from the caller; the shareUrl field is not used.
     */
    fun bannerShare(
        shareMedia: SHARE_MEDIA,
        url: String,
        title: String,
        img: String,
        description: String
    ) {
        val web = UMWeb(url)
        web.setTitle(title)
        web.setThumb(UMImage(context as Activity, img))
        web.setDescription(description)
        ShareAction(context as Activity).withMedia(web).setPlatform(shareMedia)
            .setCallback(uMShareListener).share()
    }
    companion object {
        /**
         * Also used as the shareUrl field's starting value and as the fallback in both URL
         * setters.
         */
        const val shareAppUrl: String = "https://h5.vendor.example/downloadM.html"

        /**
         * 好友邀请地址
         */
        val inviteFriendsUrl: String =
            "https://h5.vendor.example/h5Android/index.html#/mooncake/shareSimple"
    }
}
