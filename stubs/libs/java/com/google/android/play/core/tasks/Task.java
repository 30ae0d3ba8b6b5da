// Plain stand-in for Play Core tasks (com.google.android.play.core.tasks.Task), called members only;
// every task here is already complete (see Tasks); listeners run on the main thread, as with the real library.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);
}
