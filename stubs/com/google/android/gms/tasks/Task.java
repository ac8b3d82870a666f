// Stand-in for Google Play services tasks (com.google.android.gms.tasks), not served here: a task
// that is already complete, with a result or an exception; listeners run on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task completed with result. */
    public static <T> Task<T> succeeded(T result) {
        return new Task<>(result, null);
    }

    /** A task completed with exception. */
    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    /**
     * Always true in this stub, whose tasks are born finished, whereas a Play services task can
     * still be pending.
     */
    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked once, when the post runs; the Play services version instead drops the
            // listener when the activity stops.
            if (!activity.isFinishing() && !activity.isDestroyed()) listener.onComplete(this);
        });
        return this;
    }

    public static class RuntimeExecutionException extends RuntimeException {
        public RuntimeExecutionException(Throwable cause) {
            super(cause);
        }
    }
}
