/*
 * Groups static helpers for Java and Kotlin callers: a notification check that reports through a
 * callback, a UTF-16 scan that flags emoji-like characters, a filter that rewrites code units, a
 * test of whether a file at a path parses as a package, and a focus request for a text field.
 * containsEmoji gates filterEmoji, which then tests each code unit with isEmojiCharacter. The two
 * use different rules, so a string can be flagged yet come back unchanged. No state is kept
 * between calls.
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.LogUtils
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import com.umeng.socialize.utils.ContextUtil

class SystemUtils {
    interface PushOpenListener {
        fun pushOpen()
    }

    companion object {
        /**
         * @description 检测推送状态，未开启时回调 pushOpenListener
         */
        @JvmStatic
        fun checkPushStatus(context: Context, pushOpenListener: PushOpenListener) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            if (notificationManagerCompat.areNotificationsEnabled()) {
                LogUtils.d("通知权限已经被打开\n手机型号:"+ Build.MODEL +"\nSDK版本:"+ Build.VERSION.SDK_INT+"\n系统版本:"+ Build.VERSION.RELEASE+"\n软件包名:"+ContextUtil.getPackageName());
            } else {
                pushOpenListener.pushOpen()
                LogUtils.d("通知权限没有被开启，点击去开启")
            }
        }

        @JvmStatic
        fun containsEmoji(source: String): Boolean {
            val len = source.length
            var i = 0
            while (i < len) {
                val hs = source[i++]
                // A high surrogate is combined with the next unit into a code point. For example,
                // 0xD83D followed by 0xDE00 gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, which is
                // inside the range below. i is not advanced past the low unit, so that unit is
                // scanned again on the next pass, where no single-unit check matches its range. A
                // trailing high surrogate with nothing after it is skipped.
                if (hs.toInt() in 0xd800..0xdbff) {
                    if (source.length > 1 && i < source.length) {
                        val ls = source[i].toInt()
                        val uc = (hs.toInt() - 0xd800) * 0x400 + (ls - 0xdc00) + 0x10000
                        if (uc in 0x1D000..0x1F77F) {
                            return true
                        }
                    }
                } else {
                    if (hs.toInt() in 0x2100..0x27ff && hs.toInt() != 0x263b) {
                        return true
                    }
                    if (hs.toInt() in 0x2B05..0x2b07) {
                        return true
                    }
                    if (hs.toInt() in 0x2934..0x2935) {
                        return true
                    }
                    if (hs.toInt() in 0x3297..0x3299) {
                        return true
                    }
                    if (hs.toInt() == 0xa9 || hs.toInt() == 0xae || hs.toInt() == 0x303d || hs.toInt() == 0x3030 || hs.toInt() == 0x2b55 || hs.toInt() == 0x2b1c || hs.toInt() == 0x2b1b || hs.toInt() == 0x2b50 || hs.toInt() == 0x231a) {
                        return true
                    }
                    // Any character followed by 0x20E3 counts as a match. The last character has
                    // no follower, so this check is skipped for it.
                    if (!(source.length > 1 && i < source.length)) {
                        continue
                    }
                    val ls = source[i].toInt()
                    if (ls == 0x20e3) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun filterEmoji(source: String): String? {
            // A string with no match is returned as the same instance.
            if (!containsEmoji(source)) {
                return source
            }
            var buf: StringBuilder? = null
            val len = source.length
            for (i in 0 until len) {
                val codePoint = source[i]
                // A Char never exceeds 0xFFFF, so the last range in isEmojiCharacter cannot match.
                // As a result each surrogate unit is replaced, and a pair becomes "11". Control
                // units other than 0x0, 0x9, 0xA and 0xD, and 0xFFFE and 0xFFFF, are also
                // replaced. BMP symbols flagged by containsEmoji are kept as they are.
                if (isEmojiCharacter(codePoint)) {
                    if (buf == null) {
                        buf = StringBuilder(source.length)
                    }
                    buf.append('1')
                } else {
                    if (buf == null) {
                        buf = StringBuilder(source.length)
                    }
                    buf.append(codePoint)
                }
            }
            return if (buf == null) {
                source //如果没有找到 emoji表情，则返回源字符串
            } else {
                // Because of the one-for-one replacement, the content is compared to decide whether
                // the source is returned.
                if (source.contentEquals(buf)) { //这里的意义在于尽可能少的toString，因为会重新生成字符串
                    source
                } else {
                    buf.toString()
                }
            }
        }

        private fun isEmojiCharacter(codePoint: Char): Boolean {
            return !(codePoint.toInt() == 0x0 || codePoint.toInt() == 0x9 || codePoint.toInt() == 0xA || codePoint.toInt() == 0xD
                    || codePoint.toInt() >= 0x20 && codePoint.toInt() <= 0xD7FF || codePoint.toInt() >= 0xE000 && codePoint.toInt() <= 0xFFFD || codePoint.toInt() >= 0x10000 && codePoint.toInt() <= 0x10FFFF)
        }

        /**
         * 判断本地安装包是否可以解析
         *
         * @param context
         * @param filePath
         * @return
         */
        @JvmStatic
        fun getInstallApkInfo(context: Context, filePath: String): Boolean {
            // Returns true only when the package manager parses the file into non-null info
            // without throwing. Any exception maps to false.
            var canParseSuccess = false
            try {
                val info = context.packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
                if (info != null) {
                    canParseSuccess = true
                }
            } catch (e: Exception) {
                canParseSuccess = false
            }
            return canParseSuccess
        }

        @JvmStatic
        fun showSoftInputFromWindow(editText: EditText) {

            // Only focus is requested here. No input-method call is made.
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            //获取焦点 光标出现

        }
    }

}
