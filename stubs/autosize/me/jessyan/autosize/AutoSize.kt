// Stands in for AndroidAutoSize's AutoSize and AutoSizeCompat (me.jessyan.autosize; not served): sets an
// activity's (or a Resources') density so that the screen width, or height, spans the given number of dp,
// and the subunit (mm) so that the screen spans the design size. initCompatMultiProcess adapts every
// activity as it is created: CancelAdapt and cancelled activities keep the system density, CustomAdapt
// ones give their own size, the rest use the configured design width.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import me.jessyan.autosize.internal.CancelAdapt
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.unit.Subunits

object AutoSize {
    private var registeredApp: Application? = null

    @JvmStatic
    fun initCompatMultiProcess(context: Context) {
        val app = context.applicationContext as? Application ?: return
        if (registeredApp === app) return
        registeredApp = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = adapt(activity)
            override fun onActivityStarted(activity: Activity) = adapt(activity)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun adapt(activity: Activity) {
        val config = AutoSizeConfig.getInstance()
        when {
            activity is CancelAdapt || config.getExternalAdaptManager().isCancelAdapt(activity.javaClass) -> cancelAdapt(activity)
            activity is CustomAdapt -> autoConvertDensity(activity, activity.getSizeInDp(), activity.isBaseOnWidth())
            else -> autoConvertDensity(activity, config.designWidthInDp.toFloat(), true)
        }
    }

    @JvmStatic
    fun autoConvertDensity(activity: Activity?, sizeInDp: Float, isBaseOnWidth: Boolean) {
        activity ?: return
        val config = AutoSizeConfig.getInstance()
        config.onAdaptListener?.onAdaptBefore(activity, activity)
        AutoSizeCompat.autoConvertDensity(activity.resources, sizeInDp, isBaseOnWidth)
        if (activity.application != null) AutoSizeCompat.autoConvertDensity(activity.application.resources, sizeInDp, isBaseOnWidth)
        config.onAdaptListener?.onAdaptAfter(activity, activity)
    }

    /** Puts back the system's density on the activity and the application. */
    @JvmStatic
    fun cancelAdapt(activity: Activity?) {
        activity ?: return
        val init = AutoSizeConfig.getInstance().initMetrics
        for (metrics in listOfNotNull(activity.resources.displayMetrics, activity.application?.resources?.displayMetrics)) {
            metrics.density = init.density
            metrics.densityDpi = init.densityDpi
            metrics.scaledDensity = init.scaledDensity
            metrics.xdpi = init.xdpi
        }
    }
}

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensity(resources: Resources, sizeInDp: Float, isBaseOnWidth: Boolean) {
        val config = AutoSizeConfig.getInstance()
        val metrics: DisplayMetrics = resources.displayMetrics
        val init = config.initMetrics
        val screenPx = if (isBaseOnWidth) metrics.widthPixels else metrics.heightPixels
        if (screenPx <= 0 || sizeInDp <= 0f) return
        val density = screenPx / sizeInDp
        val fontScale = if (config.isExcludeFontScale) 1f else init.scaledDensity / init.density
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        metrics.scaledDensity = density * fontScale
        val units = config.unitsManager
        if (units.supportSubunits == Subunits.MM && units.designWidth > 0f) {
            // one mm of the design spans screenPx / designSize pixels
            val designSize = if (isBaseOnWidth) units.designWidth else units.designHeight
            metrics.xdpi = screenPx / designSize * 25.4f
        }
    }
}
