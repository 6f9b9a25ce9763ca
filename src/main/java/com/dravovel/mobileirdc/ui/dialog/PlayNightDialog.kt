package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

class PlayNightDialog {

    companion object {
        /** The night-play offer may show when it has not shown today and the time is in its window. */
        fun canShow(): Boolean = !checkCache() && checkCacheVIPNot()

        /**
         * Check show play night dialog
         */
        fun checkCache(): Boolean {
            // True only when the stored key exists and its value equals the TimeUtils.getNowString result for a
            // date-only pattern; any other stored value or type gives false.
            if (SPStaticUtils.contains("last_show_play_night_dialog_time")) {
                val lastTime: Any? = SPStaticUtils.getString("last_show_play_night_dialog_time", null)
                if (lastTime == TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))) {
                    return true
                }
            }
            return false
        }

        @SuppressLint("SimpleDateFormat")
        fun checkCacheVIPNot(): Boolean {
            val nowTimeStr: String = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            // The first 11 characters of the pattern are the date plus the trailing space, so this
            // builds the same day at 22:00:00 in the same pattern and T0 can read it back.
            val makeTime1st: String = nowTimeStr.substring(0, 11) + "22:00:00"
            val makeTime2nd: String = nowTimeStr.substring(0, 11) + "09:00:00"
            val nowTime: Date = TimeUtils.string2Date(nowTimeStr)
            val makeTimeDate: Date = TimeUtils.string2Date(makeTime1st)
            val makeTimeDate2: Date = TimeUtils.string2Date(makeTime2nd)
            val differ1st: Long = TimeUtils.getTimeSpan(nowTime, makeTimeDate, 1000)
            val differ2nd: Long = TimeUtils.getTimeSpan(nowTime, makeTimeDate2, 1000)
            // True when either difference condition holds; the two checks are joined by OR, so
            // only a time that fails both returns false.
            if (differ1st >= 0 || differ2nd <= 0) {
                return true
            }
            return false
        }
    }
}
