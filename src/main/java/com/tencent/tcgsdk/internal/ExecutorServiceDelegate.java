/*
 * Wraps another ExecutorService and forwards each call to it unchanged, with one exception.
 * execute catches RejectedExecutionException, logs it and returns, so the command is dropped and
 * no exception reaches the caller. The submit, invokeAll and invokeAny forwards catch nothing, so
 * their callers still see rejections.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceDelegate implements ExecutorService {
    /**
     * All work and lifecycle calls go to this executor; the wrapper adds no queue or state of its
     * own.
     */
    private ExecutorService delegate;

    public ExecutorServiceDelegate(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean awaitTermination(long timeout, @NonNull TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // With the standard abort policy, rejection happens, for example, after shutdown(); the
        // caller gets no signal that the command never ran, only this log line.
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            TLog.e(false, "ExecutorServiceDelegate", "RejectedExecutionException for " + command + " " + e.toString());
        }
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @NonNull
    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        // Shuts down the wrapped executor itself, so any other code holding that same executor
        // also stops being able to submit work.
        delegate.shutdown();
    }

    @NonNull
    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @NonNull
    @Override
    public Future<?> submit(@NonNull Runnable task) {
        // Unlike execute, a rejected submit throws straight to the caller.
        return delegate.submit(task);
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Runnable task, T result) {
        return delegate.submit(task, result);
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Callable<T> task) {
        return delegate.submit(task);
    }
}
