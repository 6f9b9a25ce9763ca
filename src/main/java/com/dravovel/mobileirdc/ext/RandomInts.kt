package com.dravovel.mobileirdc.ext

import kotlin.random.Random

/** [count] random numbers from [min] to [max], both included; null when the range is empty. */
fun randomInts(min: Int, max: Int, count: Int): IntArray? {
    if (min > max) return null
    return IntArray(count) { Random.nextInt(min, max + 1) }
}
