// Plain stand-in for Play Core in-app update (com.google.android.play.core.appupdate.AppUpdateInfo),
// called members only; this host has no store to offer an update, so the info always reads "no update".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    AppUpdateInfo() {}

    public int availableVersionCode() {
        return 0;
    }

    /** An UpdateAvailability value. */
    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}
