/*
 * Counts, per balloon name, how many times it was shown, in one private preferences file under
 * keys prefixed with SHOWED_UP. getInstance must run before any counting method, because it is
 * what sets the preferences.
 */
package com.skydoves.balloon

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class BalloonPersistence private constructor() {

  companion object {
    private const val SHOWED_UP = "SHOWED_UP"
    private lateinit var sharedPreferenceManager: SharedPreferences

    @Volatile private var instance: BalloonPersistence? = null

    @JvmStatic
    fun getPersistName(name: String) = SHOWED_UP + name

    @JvmStatic
    fun getInstance(context: Context): BalloonPersistence = instance ?: synchronized(this) {
      instance ?: BalloonPersistence().also {
        instance = it
        sharedPreferenceManager =
          context.getSharedPreferences("com.skydoves.balloon", Context.MODE_PRIVATE)
      }
    }
  }

  private fun getPersistedCounts(name: String): Int =
    sharedPreferenceManager.getInt(getPersistName(name), 0)

  private fun putCounts(balloonLayoutResName: String, count: Int) {
    sharedPreferenceManager.edit {
      putInt(getPersistName(balloonLayoutResName), count)
    }
  }

  fun putIncrementedCounts(name: String) {
    // An absent key reads as 0, so the first call stores 1.
    val show = getPersistedCounts(name)
    putCounts(name, show + 1)
  }

  fun clearAllPreferences() {
    sharedPreferenceManager.edit {
      // Removes every key in this preferences file, so every balloon's count starts from 0 again.
      clear() // remove all keys
    }
  }

  /**
   * With counts 3, true while the stored value is 0, 1 or 2.
   */
  fun shouldShowUp(name: String, counts: Int) =
    getPersistedCounts(name) < counts
}
