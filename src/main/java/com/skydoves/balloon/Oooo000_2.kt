package com.skydoves.balloon

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class Oooo000_2 private constructor() {

  companion object {
    private const val OooO0Oo = "SHOWED_UP"
    private lateinit var sharedPreferenceManager: SharedPreferences

    @Volatile private var OooO0O0: Oooo000_2? = null

    @JvmStatic
    fun OooO0O0(name: String) = OooO0Oo + name

    @JvmStatic
    fun OooO00o(context: Context): Oooo000_2 = OooO0O0 ?: synchronized(this) {
      OooO0O0 ?: Oooo000_2().also {
        OooO0O0 = it
        sharedPreferenceManager =
          context.getSharedPreferences("com.skydoves.balloon", Context.MODE_PRIVATE)
      }
    }
  }

  private fun OooO0oO(name: String): Int =
    sharedPreferenceManager.getInt(OooO0O0(name), 0)

  private fun OooO0oo(balloonLayoutResName: String, count: Int) {
    sharedPreferenceManager.edit {
      putInt(OooO0O0(balloonLayoutResName), count)
    }
  }

  fun OooO(name: String) {
    // An absent key reads as 0, so the first call stores 1.
    val show = OooO0oO(name)
    OooO0oo(name, show + 1)
  }

  fun OooO0Oo() {
    sharedPreferenceManager.edit {
      clear() // remove all keys
    }
  }

  /**
   * With counts 3, true while the stored value is 0, 1 or 2.
   */
  fun OooOO0(name: String, counts: Int) =
    OooO0oO(name) < counts
}
