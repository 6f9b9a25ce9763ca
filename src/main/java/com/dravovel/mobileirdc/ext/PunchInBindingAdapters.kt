@file:JvmName("PunchInBindingAdaptersKt")

package com.dravovel.mobileirdc.ext

import android.widget.TextView

/**
 * Binding adapters of the welfare reward lists: the reward's description text.
 */
fun setDescText(view: TextView, desc: String?) {
    view.text = desc.orEmpty()
}

fun bindDesText(view: TextView, desc: String?) = setDescText(view, desc)

// The punch-in calendar's day cells (item_punch_in_calendar_list). Blank cells have an empty date.

/** The reward area shows only on a day that has rewards. */
fun bindRewardLayout(view: android.widget.FrameLayout, config: com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig?) {
    view.visibility = if (config?.rewards.isNullOrEmpty()) android.view.View.INVISIBLE else android.view.View.VISIBLE
}

/** The day of the month; nothing on a blank cell. */
fun bindDayText(view: TextView, config: com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig?) {
    view.text = if (config?.date.isNullOrEmpty() || (config?.day ?: 0) == 0) "" else "${config?.day}"
}

/** A dated cell shows its frame, selected while its reward waits to be claimed (status 1). */
fun bindStatusLayout(view: android.widget.FrameLayout, config: com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig?) {
    view.visibility = if (config?.date.isNullOrEmpty()) android.view.View.INVISIBLE else android.view.View.VISIBLE
    view.isSelected = config?.status == 1
}

/** The day's reward icon. */
fun bindRewardImage(view: android.widget.ImageView, config: com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig?) {
    if (config?.icon.isNullOrEmpty()) {
        view.setImageDrawable(null)
    } else {
        com.bumptech.glide.Glide.with(view).load(config?.icon).into(view)
    }
}
