/*
 * Holds two stateless helpers: randomArray draws n distinct integers from an inclusive range by
 * shrinking a pool of candidates, and getDefaultName maps numeric button codes to controller
 * labels.
 */
package com.dravovel.mobileirdc.ext

import java.util.Random

object KeyUtils {
    //获取JAVA随机数
    @JvmStatic
    fun randomArray(min: Int, max: Int, n: Int): IntArray? {
        var len = max - min + 1
        // Returns null when the range is reversed or asks for more values than it holds; n of 0
        // yields an empty array.
        if (max < min || n > len) {
            return null
        }
        //初始化给定范围的待选数组
        val source = IntArray(len)
        run {
            var i = min
            val size = source.size
            while (i < min + size) {
                source[i - min] = i
                i++
            }
        }
        val result = IntArray(n)
        val rd = Random()
        var index: Int
        var i = 0
        len = source.size
        // Each pass picks from the first len slots, then len-- moves the last live value into the
        // picked slot, so no value repeats. For example, with min 1 and max 5, picking index 1
        // returns 2 and slot 1 becomes 5.
        while (i < result.size) {
            //待选数组0到(len-1)随机一个下标
            index = Math.abs(rd.nextInt() % len--)
            //将随机到的数放入结果集
            result[i] = source[index]
            //将待选数组中被随机到的数，用待选数组(len-1)下标对应的数替换
            source[index] = source[len]
            i++
        }
        return result
    }

    fun getDefaultName(code: Int): String {
        var name = ""

        // Codes 28 and 29, and any code outside 20–33, fall through to an empty string.
        when (code) {
            20 -> {
                name = "RS"
            }
            21 -> {
                name = "LS"
            }
            22 -> {
                name = "X"
            }
            23 -> {
                name = "Y"
            }
            24 -> {
                name = "B"
            }
            25 -> {
                name = "A"
            }
            26 -> {
                name = "START"
            }
            27 -> {
                name = "SELECT"
            }
            30 -> {
                name = "LB"
            }
            31 -> {
                name = "LT"
            }
            32 -> {
                name = "RB"
            }
            33 -> {
                name = "RT"
            }
            else -> {
            }
        }
        return name
    }
}
