package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads the icons and pictures of the guide, game, welfare and feedback screens into their image
 * views with Glide: plain, centre-cropped, or with rounded corners given in dp.
 */
object GuideIconBinder {

    /** An icon, centre-cropped to its view. */
    @JvmStatic
    fun loadIcon(view: ImageView, url: String?) {
        Glide.with(view).load(url).centerCrop().into(view)
    }

    @JvmStatic
    fun bindIcon(view: ImageView, url: String?) = loadIcon(view, url)

    /** An icon centre-cropped with corners of radiusDp; nothing when there is no view. */
    @JvmStatic
    fun loadIcon(view: ImageView?, url: String?, radiusDp: Int) {
        view?.let { loadRoundUrl(it, url, radiusDp.toFloat()) }
    }

    /** A picture as it is. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun bind(view: ImageView, url: String?) = loadImage(view, url)

    @JvmStatic
    fun bindImage(view: ImageView, url: String?) = loadImage(view, url)

    /** A picture centre-cropped with corners of radiusDp. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, radiusDp: Int) = loadRoundUrl(view, url, radiusDp.toFloat())

    @JvmStatic
    fun loadRoundUrl(view: ImageView, url: String?, radiusDp: Float) {
        Glide.with(view).load(url)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radiusDp).coerceAtLeast(1)))
            .into(view)
    }

    /** A drawable or mipmap of the app. */
    @JvmStatic
    fun loadResource(view: ImageView, @DrawableRes resId: Int) {
        Glide.with(view).load(resId).into(view)
    }

    /** A drawable of the app, set as it is (binding: the welfare and reward lists). */
    @JvmStatic
    fun setIconRes(view: ImageView, @DrawableRes resId: Int) = view.setImageResource(resId)

    @JvmStatic
    fun setIcon(view: ImageView, @DrawableRes resId: Int) = view.setImageResource(resId)

    @JvmStatic
    fun bindIcon(view: ImageView, @DrawableRes resId: Int) = view.setImageResource(resId)

    /** Shows the red dot while there is something new, hides it otherwise. */
    @JvmStatic
    fun setRedDotVisible(view: ImageView, visible: Boolean) {
        view.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
