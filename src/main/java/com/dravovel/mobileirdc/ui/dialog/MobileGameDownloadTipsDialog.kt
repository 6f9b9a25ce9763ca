/*
 * A centered popup shows a game's logo and details, parses the game's download field as JSON into
 * download info for the layout, and on the download click requests storage permission before
 * passing the game and info to a listener. Only the three-argument constructor sets both lateinit
 * fields that initPopupContent and the permission callback read, so a dialog built with the
 * context alone fails on first access.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.DialogMobileGameDownloadTipsBinding
import com.lxj.xpopup.core.CenterPopupView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MobileGameDownloadTipsDialog: CenterPopupView {

    private lateinit var spareadGame: SpareadGame

    private lateinit var mobileGameDownloadTipsDialogListener: MobileGameDownloadTipsDialogListener

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        spareadGame: SpareadGame,
        mobileGameDownloadTipsDialogListener: MobileGameDownloadTipsDialogListener
    ): this(context) {
        this.spareadGame = spareadGame
        this.mobileGameDownloadTipsDialogListener = mobileGameDownloadTipsDialogListener
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The binding is null if contentView is not a data-binding layout, and every later use is
        // null-safe, so nothing is bound then.
        val binding = DataBindingUtil.bind<DialogMobileGameDownloadTipsBinding>(contentView)
        binding?.game = spareadGame
        binding?.clickProxy = MobileGameDownloadTipsDialogClickProxy()

        // A null URL becomes empty, which skips the parse below.
        var apkUrl = spareadGame.androidApkDownloadUrl ?: ""
        binding?.logo?.let {
            // Radius 8 and margin 0, rounding only the top corners.
            Glide.with(context).load(spareadGame.logo).apply(RequestOptions.bitmapTransform(
                RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP))).into(
                it
            )
        }

        // The download url field holds a JSON description of the package
        if(apkUrl.isNotEmpty()){
            // Malformed JSON is only logged, which leaves info unbound for the download view.
            try {
                val info = GsonUtils.fromJson(apkUrl, MobileGameDownloadInfo::class.java)
                binding?.info = info
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        binding?.close?.setOnClickListener {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_mobile_game_download_tips

    /**
     * The layout receives this as clickProxy and passes the bound info to downloadApp.
     */
    inner class MobileGameDownloadTipsDialogClickProxy{
        fun downloadApp(mobileGameDownloadInfo: MobileGameDownloadInfo){
            getDownloadPermission(mobileGameDownloadInfo)
        }
    }

    private fun getDownloadPermission(
        info: MobileGameDownloadInfo
    ){
        // The rationale step always asks again.
        PermissionUtils.permission("STORAGE").rationale { _, shouldRequest ->
            shouldRequest.again(true)
        }.callback(object : PermissionUtils.FullCallback {
            override fun onGranted(
                permissionsGranted: MutableList<String>
            ) {
                // This runs only once the permission is granted.
                dismiss()
                mobileGameDownloadTipsDialogListener.downloadApp(spareadGame, info)
            }

            override fun onDenied(
                permissionsDeniedForever: MutableList<String>,
                permissionsDenied: MutableList<String>
            ) {
               // Any denial, including a permanent one, only shows a toast, and the dialog stays
               // open.
               ToastUtils.showShort("没有存储app的权限")
            }
        }).request()
    }

    interface MobileGameDownloadTipsDialogListener {
        fun downloadApp(spareadGame: SpareadGame, mobileGameDownloadInfo: MobileGameDownloadInfo)
    }
}
