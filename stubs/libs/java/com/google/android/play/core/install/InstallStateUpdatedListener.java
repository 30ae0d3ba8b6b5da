// Plain stand-in for Play Core in-app update (com.google.android.play.core.install.InstallStateUpdatedListener),
// called members only.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
