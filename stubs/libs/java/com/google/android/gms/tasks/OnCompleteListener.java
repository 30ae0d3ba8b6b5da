// Plain stand-in for Google Play services tasks (com.google.android.gms.tasks.OnCompleteListener), called members only.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
