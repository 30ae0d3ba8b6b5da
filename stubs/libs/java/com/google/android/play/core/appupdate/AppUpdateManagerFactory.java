// Plain stand-in for Play Core in-app update (com.google.android.play.core.appupdate.AppUpdateManagerFactory),
// called members only; the manager answers "no update": the info says UPDATE_NOT_AVAILABLE, no install state is
// ever reported, and no update flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Tasks.forResult(new AppUpdateInfo());
            }

            @Override public void registerListener(InstallStateUpdatedListener listener) {}

            @Override public void unregisterListener(InstallStateUpdatedListener listener) {}

            @Override public Task<Void> completeUpdate() {
                return Tasks.forResult(null);
            }

            @Override public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                                                              Activity activity, int requestCode) {
                return false;
            }
        };
    }
}
