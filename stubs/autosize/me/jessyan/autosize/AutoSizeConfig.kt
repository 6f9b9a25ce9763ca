// Stands in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize; not served by any registry here):
// the settings the app gives at start (design width in dp, design size in subunits, listener, cancelled
// activities), read by AutoSize when it adapts an activity's density.
package me.jessyan.autosize

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import me.jessyan.autosize.unit.UnitsManager

class AutoSizeConfig private constructor() {
    var designWidthInDp = 360
        private set
    var isCustomFragment = false
        private set
    var isExcludeFontScale = false
        private set
    var isLog = false
        private set
    var onAdaptListener: onAdaptListener? = null
        private set
    val unitsManager = UnitsManager()
    private val externalAdaptManager = ExternalAdaptManager()
    fun getExternalAdaptManager() = externalAdaptManager

    /** The density, dpi and scaled density the system gave before any adaptation. */
    val initMetrics: DisplayMetrics = DisplayMetrics().apply { setTo(Resources.getSystem().displayMetrics) }

    fun setDesignWidthInDp(dp: Int) = apply { designWidthInDp = dp }
    fun setCustomFragment(custom: Boolean) = apply { isCustomFragment = custom }
    fun setExcludeFontScale(exclude: Boolean) = apply { isExcludeFontScale = exclude }
    fun setLog(log: Boolean) = apply { isLog = log }
    fun setOnAdaptListener(listener: onAdaptListener) = apply { onAdaptListener = listener }

    class ExternalAdaptManager {
        private val cancelled = HashSet<String>()
        fun addCancelAdaptOfActivity(cls: Class<*>) = apply { cancelled.add(cls.name) }
        fun isCancelAdapt(cls: Class<*>) = cls.name in cancelled
    }

    companion object {
        private val holder by lazy { AutoSizeConfig() }

        @JvmStatic
        fun getInstance() = holder
    }
}

/** Told before and after AutoSize changes an activity's density. */
interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity?)
    fun onAdaptAfter(target: Any?, activity: Activity?)
}
