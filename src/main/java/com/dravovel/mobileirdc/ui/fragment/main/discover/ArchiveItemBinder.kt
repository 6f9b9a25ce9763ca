/*
 * Binds one archive list row. It gives the row and its buy area outlined, rounded backgrounds,
 * loads the model's first image with rounded corners, and rebuilds the tag chips from the model's
 * tags. Every size is converted from dp on each bind. The tag container is emptied before it is
 * refilled, so a recycled row keeps no chips from its previous item.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.timmy.customlayout.shape_rectangle

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Stateless singleton used as the bind callback. Each call reads the holder's model as an
 * ArchiveModBean, so the row must hold that model type.
 */
object ArchiveItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        holder.findView<View>(R.id.item_root_layout).apply {
            // A new drawable is built on every bind, with a 1 dp stroke, 10 dp corners and no fill
            // colour.
            background = GradientDrawable().apply {
                shape = shape_rectangle
                setStroke(
                    AutoSizeUtils.dp2px(holder.context, 1f),
                    ContextCompat.getColor(holder.context, R.color.color_e1e2e4)
                )
                cornerRadius = AutoSizeUtils.dp2px(holder.context, 10f).toFloat()
            }
        }

        holder.findView<View>(R.id.layout_buy).apply {
            background = GradientDrawable().apply {
                shape = shape_rectangle
                setStroke(
                    AutoSizeUtils.dp2px(holder.context, 1f),
                    ContextCompat.getColor(holder.context, R.color.color_c1c2c4)
                )
                // The buy area uses 14 dp corners, against 10 dp for the whole row.
                cornerRadius = AutoSizeUtils.dp2px(holder.context, 14f).toFloat()
            }
        }

        // 图片加载
        val corner = AutoSizeUtils.dp2px(holder.context, 8f)
        // Rounds all corners with an 8 dp radius and a zero margin.
        val roundedCorners =
            RoundedCornersTransformation(corner, 0)

        val imageView = holder.findView<ImageView>(R.id.image_view)
        val archiveBean = holder.getModel<ArchiveModBean>()
        // first entry of the comma-separated image list, empty on failure
        val img = runCatching {
            // For example, "a.jpg,b.jpg" gives "a.jpg", and a value with no comma is used whole.
            archiveBean.imgUrl.split(",")[0]
        }.getOrDefault("")

        ImageLoader.with(holder.context)
            .load(img)
            .apply(RequestOptions.bitmapTransform(roundedCorners))
            .into(imageView)

        // layout mod tag
        val layout: ViewGroup = holder.findView<LinearLayout>(R.id.layout_mod_tag)
        // Rows are reused, so without this clear the chips would pile up across binds.
        layout.removeAllViews()
        val paddingX = AutoSizeUtils.dp2px(holder.context, 3f)
        val paddingY = AutoSizeUtils.dp2px(holder.context, 1f)
        // Every chip, including the last, gets a 4 dp right margin. A null tag list is treated as
        // empty and leaves the container blank.
        val margin = AutoSizeUtils.dp2px(holder.context, 4f)
        (archiveBean.tags ?: arrayListOf()).forEach { s ->
            val tag = TextView(holder.context)
            tag.apply {
                setTextColor(ContextCompat.getColor(holder.context, R.color.color_525252))
                setPadding(paddingX, paddingY, paddingX, paddingY)
                // The unit is sp, the TextView default, while padding and corners are in dp.
                textSize = 10f
                text = s
                background = GradientDrawable().apply {
                    shape = shape_rectangle
                    setColor(
                        ContextCompat.getColor(
                            holder.context,
                            R.color.color_e9
                        )
                    )
                    cornerRadius = AutoSizeUtils.dp2px(holder.context, 4f).toFloat()
                }
            }
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, 0, margin, 0)
            layout.addView(tag, lp)
        }
    }
}
