// Plain stand-in for Play Core tasks (com.google.android.play.core.tasks.OnSuccessListener), called members only.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
