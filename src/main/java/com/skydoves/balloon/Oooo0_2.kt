/*
 * Holds a single internal constant equal to the smallest Int value.
 */
package com.skydoves.balloon

internal object Oooo0_2 {
  const val OooO0O0 = Int.MIN_VALUE
}
