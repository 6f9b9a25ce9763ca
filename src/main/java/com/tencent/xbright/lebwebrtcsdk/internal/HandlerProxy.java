/*
 * Turns calls on an interface into asynchronous calls on a target object, run on a Handler's
 * thread rather than the caller's. create builds a dynamic proxy for one interface. invoke posts
 * each call as a Runnable that logs the method name under the tag, if there is one, and then calls
 * the same method reflectively on the target.
 */
package com.tencent.xbright.lebwebrtcsdk.internal;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.twebrtc.Logging;

public class HandlerProxy<T> implements InvocationHandler {

    public static <T> T create(Class<T> clz, T target, Handler handler) {
        return create(clz, target, handler, null);
    }

    /**
     * Proxy requires clz to be an interface. Because invoke returns null, its methods should
     * return void or an object type, since a null result for a primitive return type raises
     * NullPointerException.
     */
    public static <T> T create(Class<T> clz, T target, Handler handler, @Nullable String tag) {
        return (T)Proxy.newProxyInstance(HandlerProxy.class.getClassLoader(),
                new Class[] { clz},
                new HandlerProxy<T>(target, handler, tag));
    }

    public final T target;
    public final Handler handler;
    @Nullable public final String logTag;

    public HandlerProxy(@Nullable T target, @NonNull Handler handler, String tag) {
        this.target = target;
        this.handler = handler;
        // Tag "Foo" with a looper thread named "main" gives "Foo-main". A null tag turns logging
        // off.
        this.logTag = (tag != null) ? tag + "-" + handler.getLooper().getThread().getName() : null;
    }

    // Every call is posted to the handler's thread and always returns null to the caller.
    @Override
    public Object invoke(Object o, Method method, Object[] objects) {
        if (logTag == null && target == null) {
            return null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getLogTag(HandlerProxy.this) != null) {
                        Logging.v(getLogTag(HandlerProxy.this), method.getName());
                    }
                    if (getTarget(HandlerProxy.this) != null) {
                        // The argument array is used when the handler runs, so the target sees
                        // each argument's state at that time, not at call time.
                        method.invoke(getTarget(HandlerProxy.this), objects);
                    }
                } catch (Throwable e) {
                    // Exceptions are logged, not rethrown, because the caller has already
                    // returned. This includes those thrown by the target, which reflection wraps.
                    Logging.e(getLogTag(HandlerProxy.this), "invoke " + method.getName() + " failed, " + e);
                }
            }
        });
        return null;
    }

    public static String getLogTag(HandlerProxy h) {
        return h.logTag;
    }

    public static Object getTarget(HandlerProxy h) {
        return h.target;
    }
}
