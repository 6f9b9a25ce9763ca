// Stand-in for Once (jonathanfinerty's "once" library, which no registry here serves): remembers when a tagged
// action was last done, in SharedPreferences (and, for the session scope, in memory), and answers whether
// it was done within a time span or a scope.
package jonathanfinerty.once

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

object Once {
    const val THIS_APP_VERSION = 1
    const val THIS_APP_SESSION = 2

    private var preferences: SharedPreferences? = null
    private var versionSince = 0L
    private val doneThisSession = HashSet<String>()

    @JvmStatic
    fun initialise(context: Context) {
        preferences = context.getSharedPreferences("once", Context.MODE_PRIVATE)
        versionSince = try {
            context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: Exception) {
            0L
        }
    }

    /** Whether [tag] was marked done within the last [amount] [timeUnit]s. */
    @JvmStatic
    fun beenDone(timeUnit: TimeUnit, amount: Long, tag: String): Boolean {
        val last = lastDone(tag) ?: return false
        return System.currentTimeMillis() - last <= timeUnit.toMillis(amount)
    }

    /** Whether [tag] was marked done since install, since this version was installed, or in this process. */
    @JvmStatic
    fun beenDone(scope: Int, tag: String): Boolean = when (scope) {
        THIS_APP_SESSION -> synchronized(doneThisSession) { tag in doneThisSession }
        THIS_APP_VERSION -> (lastDone(tag) ?: -1L) >= versionSince
        else -> lastDone(tag) != null
    }

    @JvmStatic
    fun markDone(tag: String) {
        synchronized(doneThisSession) { doneThisSession.add(tag) }
        prefs().edit().putLong(tag, System.currentTimeMillis()).apply()
    }

    private fun lastDone(tag: String): Long? = prefs().let { if (it.contains(tag)) it.getLong(tag, 0L) else null }

    private fun prefs(): SharedPreferences =
        preferences ?: throw IllegalStateException("Once.initialise(context) has not been called")
}
