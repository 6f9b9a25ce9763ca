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
