/*
 * Data-binding adapters that turn raw numbers from bound data into a view's text, text color or
 * image. Each one is a static extension that the binding layer calls when its attribute's value
 * changes, and they share no state.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.dravovel.mobileirdc.R
import kotlin.math.round

/**
 * @description BindingAdapter扩展
 */
object CloudComputerViewAdapter {
    @JvmStatic
    @BindingAdapter("showBusyInfo")
    fun TextView.setBusyInfo(busyLevel: Int) {
        // Only exactly 1 gets the first label and color; every other value, including 0 and
        // negatives, falls to the second pair.
        if (busyLevel == 1) {
            text = "爆满"
            setTextColor(Color.parseColor("#FA6400"))
        } else {
            text = "流畅"
            setTextColor(Color.parseColor("#44D7B6"))
        }
    }

    @JvmStatic
    @BindingAdapter("showPingValue")
    fun TextView.setPingValue(avg: Float) {
        // Any negative average shows the timeout text, while 0 still shows a delay of 0 ms.
        if (avg < 0) {
            text = "超时"
        } else {
            // round rounds half to even, so 12.5 shows as 12 ms and 13.5 as 14 ms.
            text = "延迟" + round(avg).toInt() + " ms"
        }
    }

    @JvmStatic
    @BindingAdapter("showTopRankingIndex")
    fun AppCompatImageView.setTopRankingIndex(index: Int) {
        // Only ranks 1 through 10 set an image; any other index has no branch and leaves the
        // view's current drawable unchanged.
        when (index) {
            1 -> {
                this.setImageResource(R.mipmap.no1)
            }
            2 -> {
                this.setImageResource(R.mipmap.no2)
            }
            3 -> {
                this.setImageResource(R.mipmap.no3)
            }
            4 -> {
                this.setImageResource(R.mipmap.no4)
            }
            5 -> {
                this.setImageResource(R.mipmap.no5)
            }
            6 -> {
                this.setImageResource(R.mipmap.no6)
            }
            7 -> {
                this.setImageResource(R.mipmap.no7)
            }
            8 -> {
                this.setImageResource(R.mipmap.no8)
            }
            9 -> {
                this.setImageResource(R.mipmap.no9)
            }
            10 -> {
                this.setImageResource(R.mipmap.no10)
            }
        }
    }
}
