// Plain stand-in for Google Play services tasks (com.google.android.gms.tasks.Tasks), called members only;
// forResult / forException give a task that is already complete; its listeners are posted to the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {}

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        // Unlike the real library, which rejects a null exception, forException(null) here makes a
        // task that counts as successful.
        return new Done<>(null, e);
    }

    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override public boolean isSuccessful() { return exception == null; }

        @Override public TResult getResult() {
            // The real library throws RuntimeExecutionException here; this throws a plain
            // RuntimeException wrapping the cause.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }

        @Override public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            return getResult();
        }

        @Override public Exception getException() { return exception; }

        @Override public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            if (exception == null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
            return this;
        }

        @Override public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
            return this;
        }

        @Override public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }
}
