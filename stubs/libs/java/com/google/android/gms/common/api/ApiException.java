// Plain stand-in for Google Play services (com.google.android.gms.common.api.ApiException), called members only;
// the failure of a Play services call, carrying its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": ");
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
