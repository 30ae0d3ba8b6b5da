// Plain stand-in for Play Core in-app update (com.google.android.play.core.appupdate.AppUpdateOptions),
// called members only; no update is ever offered here, so nothing reads the update type.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private AppUpdateOptions() {}

    /** appUpdateType: an AppUpdateType value. */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
