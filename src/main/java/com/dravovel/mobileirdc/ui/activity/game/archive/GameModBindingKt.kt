/*
 * Turns a RecyclerView into a linear list of `GameModData` rows and returns the BRV adapter so the
 * caller can supply the models. Each bound row gets a rounded background and an image with rounded
 * corners, loaded from the first entry of the item's comma-separated URL string. Checkbox taps go
 * through BRV's `setChecked`, whose `onToggle` handler writes the checked flag into the model and
 * notifies its bindings. Taps on the buy area or on the row itself are passed to the caller's
 * callback with the model and its position.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.GameModData
import com.timmy.customlayout.shape_rectangle
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * @description 游戏 Mod binding
 */
fun RecyclerView.setGameMod(onItemContainerClick: (GameModData, Int) -> Unit): BindingAdapter =
    linear().setup {
        addType<GameModData>(R.layout.item_game_mod)

        onBind {
            val itemRootLayout = findView<View>(R.id.item_root_layout)
            // A new drawable is made on every bind, so rows never share one background instance.
            val gradientBackground = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_f6))
                cornerRadius = AutoSizeUtils.dp2px(context, 10.0f).toFloat()
            }
            itemRootLayout.background = gradientBackground

            // Corners are rounded by 8dp converted to pixels, with a margin of 0, applied as a
            // Glide bitmap transformation.
            val roundedCornersTransformation =
                RoundedCornersTransformation(
                    AutoSizeUtils.dp2px(
                        context, 8f
                    ),
                    0
                )
            val imageView: ImageView = findView(R.id.image_view)
            val content = getModel<GameModData>()
            // Only the first URL is used: for "a.png,b.png" this loads "a.png". Any exception
            // while reading or splitting falls back to an empty string instead of failing the
            // bind.
            val imgUrl = runCatching {
                content.imgUrl.split(",")[0]
            }.getOrDefault("")
            ImageLoader.with(context)
                .load(imgUrl)
                .apply(RequestOptions.bitmapTransform(roundedCornersTransformation))
                .into(imageView)

        }
        onToggle { position, toggle, modelField ->
            val item = getModel<GameModData>(position)
            // The checked state lives in the model, and `notifyChange` refreshes the views bound
            // to it, so the checkbox reflects the model rather than its own view state.
            item.checked = toggle
            item.notifyChange()
        }

        onClick(R.id.checkbox) {
            // Passes the inverse of the model's current checked value to setChecked, which then
            // fires onToggle for this position.
            val toggled = !getModel<GameModData>().checked
            setChecked(layoutPosition, toggled)
        }
        onClick(R.id.layout_buy, R.id.item_root_layout) {
            // The position passed is `modelPosition`, the index within the model list, not the
            // adapter layout position used for `setChecked` above.
            onItemContainerClick(getModel(), modelPosition)
        }
    }
