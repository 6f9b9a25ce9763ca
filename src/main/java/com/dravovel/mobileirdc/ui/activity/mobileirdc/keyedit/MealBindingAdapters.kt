package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean

/** Binding adapters of the member plans and the settings lists. */
object MealBindingAdapters {

    /** The icon above a setting's title; 0 shows none. */
    @JvmStatic
    @BindingAdapter("drawableTopResource")
    fun setTextViewDrawableResource(view: TextView, resId: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, if (resId == 0) 0 else resId, 0, 0)
    }

    /** Marks a choice kept for members: type 2 for members, 3 for super members. */
    @JvmStatic
    @BindingAdapter("settingType")
    fun bindType(view: TextView, type: Int) {
        view.text = when (type) {
            2 -> "会员"
            3 -> "超级会员"
            else -> ""
        }
    }

    @JvmStatic
    @BindingAdapter("priceText")
    fun setPriceText(view: TextView, item: OpenMemberBean.DataDTO?) {
        view.text = item?.productPrice?.let { "¥$it" } ?: ""
    }

    /** The price before the discount, struck through. */
    @JvmStatic
    @BindingAdapter("originalPriceText")
    fun setOriginalPriceText(view: TextView, item: OpenMemberBean.DataDTO?) {
        view.text = item?.originalPrice?.let { "¥$it" } ?: ""
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
