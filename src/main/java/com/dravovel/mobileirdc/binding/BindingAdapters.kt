/*
 * Data-binding adapters that map layout attribute values onto views: visibility from flags, counts
 * and task lists, typefaces, image and background resources, and text for sign-in items, an online
 * time and a version label. Each one sets a single view property, and JvmName fixes the name of
 * the generated class.
 */
@file:JvmName("BindingAdapters")

package com.dravovel.mobileirdc.binding

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.viewext.gone

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@BindingAdapter("gone")
fun bindGone(view: View, shouldBeGone: Boolean) {
    // Delegates to the View.gone extension, so true hides the view with GONE and false shows it.
    view.gone(shouldBeGone)
}

@BindingAdapter("userInfoRedCount", "isShowPayRedCircle", "isShowUserCenterCloudAdvertRedCircle")
fun bindMainRedCircleState(
    view: View,
    userInfoRedCount: Int,
    isShowPayRedCircle: Boolean,
    isShowUserCenterCloudAdvertRedCircle: Boolean
) {
    // The view is shown when the count is nonzero or the cloud-advert flag is set; for example, a
    // count of 0 with the flag false hides it.
    view.visibility = if (userInfoRedCount == 0 && !isShowUserCenterCloudAdvertRedCircle) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * 签到奖励
 */
@BindingAdapter("signRewardText")
fun bindSignItemMessage(textView: TextView, signRewardText: Int) {
    textView.text = signRewardText.toString()
}

/**
 * 签到提示信息
 */
@BindingAdapter("signItemMessage", "signState")
fun bindSignItemMessage(textView: TextView, text: String, signState: Boolean) {
    // A true sign state replaces the bound text with the fixed signed label.
    if (signState) {
        textView.text = "已签"
    } else {
        textView.text = text
    }
}

@BindingAdapter("customFamilyName", "customFamilyIsBold")
fun bindTextViewTypeFace(textView: TextView, typeFaceConfig: String, isBold: Boolean) {
    val style = if (isBold) Typeface.BOLD else Typeface.NORMAL
    textView.typeface = Typeface.create(typeFaceConfig, style)
}

@BindingAdapter("isTodayFirstOpenTaskCenter", "bindUserCenterTaskItem")
fun bindUserCenterTaskItem(
    view: View,
    isTodayFirstOpenTaskCenter: Boolean,
    taskCenterData: TaskCenterData?
) {
    // orEmpty turns null data or a null info list into an empty list, so the view then depends
    // only on the first-open flag.
    val hasTask = taskCenterData?.info.orEmpty().any { it.status == 1 }
    view.visibility = if (hasTask || isTodayFirstOpenTaskCenter) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("bindImageResource")
fun setImageViewResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("bindMobileIrdcOnlineTime")
fun setMobileIrdcOnlineTime(textView: TextView, time: Long) {
    // Using UTC keeps any zone offset out, so the seconds value reads as elapsed time; for
    // example, 3725 becomes 01:02:05.
    val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    textView.text = TimeUtils.millis2String(time.times(1000), formatter)
}

@BindingAdapter("bindViewBackground")
fun setViewBackgroundResource(view: View, resource: Int) {
    view.setBackgroundResource(resource)
}

@BindingAdapter("bindMobileGameDownloadTipsDialogVersionName")
fun setViewBackgroundResource(textView: TextView, versionName: String) {
    textView.text = "版本号 $versionName"
}
