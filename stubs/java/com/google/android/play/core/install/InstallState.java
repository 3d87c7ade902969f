// Stand-in for the Play in-app update InstallState (not served): the state that an install state
// listener (ib.a_2) gets; installStatus() is its status (11 = downloaded). The app-store stand-in
// never downloads an update, so no state is ever made for the app's listener.
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
