// Stands in for com.yy.circlewheelview (a private module, not served): told when a key of the wheel
// key view goes down and up.
package com.yy.circlewheelview

import android.view.MotionEvent
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean

interface OnWheelClickListener {
    fun onWheelKeyDown(jVkeyBean: JVkeyBean, e: MotionEvent)

    fun onWheelKeyUp(jVkeyBean: JVkeyBean, e: MotionEvent)
}
