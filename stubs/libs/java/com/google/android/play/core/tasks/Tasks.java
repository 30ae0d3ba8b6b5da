// Plain stand-in for Play Core tasks (com.google.android.play.core.tasks.Tasks), called members only;
// forResult (named as in Play services tasks) gives a task that has already succeeded; listeners are posted
// to the main thread.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {}

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<ResultT>() {
            @Override
            public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
                return this;
            }
        };
    }
}
