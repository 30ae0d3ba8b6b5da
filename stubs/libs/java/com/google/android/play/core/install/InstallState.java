// Plain stand-in for Play Core in-app update (com.google.android.play.core.install.InstallState), called members only;
// the stand-in never installs anything, so it never reports a state (see AppUpdateManagerFactory).
package com.google.android.play.core.install;

public abstract class InstallState {
    /** An InstallStatus value. */
    public abstract int installStatus();
}
