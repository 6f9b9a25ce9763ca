/*
 * Tracks one Activity's start and stop through application-wide lifecycle callbacks and passes
 * them on as Observable notifications, with 0 for started and 1 for stopped. attach stores a weak
 * reference to the Activity and registers the callbacks on its Application the first time only.
 * Later attach calls just swap the tracked Activity. detach unregisters the callbacks and clears
 * both fields, so observers hear nothing until the next attach.
 */
package com.tencent.tcgsdk.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Observable;

public final class ActivityMonitor extends Observable {
    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when getInstance first
     * touches this class.
     */
    static final class InstanceHolder {
        public static final ActivityMonitor INSTANCE = new ActivityMonitor();
    }

    public static ActivityMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ActivityMonitor() {
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override
        public final void onActivityStarted(@NonNull Activity activity) {
            // Callbacks fire for every Activity in the app, so only an identity match with the
            // tracked one is reported. A cleared weak reference returns null and never matches.
            if (ActivityMonitor.this.activity != null && ActivityMonitor.this.activity.get() == activity) {
                // Without setChanged, Observable.notifyObservers does nothing.
                setChanged();
                // 0 表示被监控的 Activity 已启动
                notifyObservers(0);
            }
        }

        @Override
        public final void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public final void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public final void onActivityStopped(@NonNull Activity activity) {
            if (ActivityMonitor.this.activity != null && ActivityMonitor.this.activity.get() == activity) {
                setChanged();
                // 1 表示被监控的 Activity 已停止
                notifyObservers(1);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public final void onActivityDestroyed(@NonNull Activity activity) {
        }
    };
    /**
     * Weak, so the monitor does not keep a finished Activity alive.
     */
    private WeakReference<Activity> activity;
    private Application application;

    @MainThread
    public final void attach(@NonNull Activity theActivity) {
        activity = new WeakReference<>(theActivity);
        // Registering only when no Application is held avoids adding the same callbacks twice on
        // repeated attach calls.
        if (application == null) {
            application = theActivity.getApplication();
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 解除 ActivityMonitor 状态，生命周期将不会回调
     */
    @MainThread
    public final void detach() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            application = null;
        }
        this.activity = null;
    }
}
