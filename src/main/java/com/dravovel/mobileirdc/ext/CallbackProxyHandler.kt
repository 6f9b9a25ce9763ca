package com.dravovel.mobileirdc.ext

import android.view.Window
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Stands between a window and its own callback (ScreenDetectionMonitor.inject): every call goes on
 * to that callback, and a touch first restarts the monitor's countdown.
 */
class CallbackProxyHandler(private val callback: Window.Callback) : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.name == "dispatchTouchEvent") {
            ScreenDetectionMonitor.get().update()
        }
        return if (args == null) method.invoke(callback) else method.invoke(callback, *args)
    }
}
