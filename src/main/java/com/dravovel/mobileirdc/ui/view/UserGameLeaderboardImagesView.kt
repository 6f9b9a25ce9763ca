/*
 * Shows avatar images as a row of overlapping round thumbnails. The init block sets the layout
 * params in two passes: the first sets the width and the second sets the height. Each pass keeps
 * the other dimension as it was. addImages adds one 24dp bordered circle per path, places each one
 * further right, and loads it through Glide with a fallback avatar.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.append
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.wrap_content

import me.jessyan.autosize.utils.AutoSizeUtils

class UserGameLeaderboardImagesView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // Size the view through the custom layout helpers: width from wrap_content, height 24
        val widthValue = wrap_content
        // A non-positive dpToPx() result falls back to the raw wrap_content value converted with toInt().
        val width = if (dpToPx(widthValue) > 0) dpToPx(widthValue) else widthValue.toInt()
        // Keeps any existing height so this first pass changes only the width.
        val currentHeight = layoutParams?.height ?: 0

        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(width, currentHeight)
        } else {
            layoutParams.append {
                this.width = width
                this.height = currentHeight
            }
        }
        // Reads the width set by the first pass, so the second pass changes only the height.
        val currentWidth = layoutParams?.width ?: 0
        // Converts 24 dp, falling back to the raw 24 when the conversion is not positive.
        val height = if (dpToPx(24) > 0) dpToPx(24) else 24

        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(currentWidth, height)
        } else {
            layoutParams.append {
                this.width = currentWidth
                this.height = height
            }
        }
    }

    /**
     * Appends to existing children without removing any, so a second call adds another full set.
     */
    fun addImages(imagePathList: List<String>) {
        val border = AutoSizeUtils.dp2px(context, 1f)
        imagePathList.forEachIndexed { index, path ->

            val imageView = RoundedImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                isOval = true
                borderColor = ContextCompat.getColor(context, R.color.white)
                borderWidth = border.toFloat()
            }
            val layoutParams = LayoutParams(
                AutoSizeUtils.dp2px(context, 24f),
                AutoSizeUtils.dp2px(context, 24f),
            ).apply {
                // Example: index 2 starts at 28dp. Each 24dp circle starts 14dp after the previous
                // one, so neighbours overlap by 10dp.
                marginStart =
                    index * AutoSizeUtils.dp2px(context, 14f)
            }
            imageView.layoutParams = layoutParams
            // Avatars overlap; earlier ones are drawn above later ones
            imageView.elevation = (imagePathList.size - index).toFloat()
            addView(imageView)

            Glide.with(context).load(path).error(R.mipmap.img_user_avatar)
                .into(imageView)

        }
    }
}
