// Stand-in for the Play in-app update InstallStateUpdatedListener (R8 name ib.a_2): a(state) gets
// each install state (a com.google.android.play.core.install.InstallState).
package ib;

public interface a_2 {
    void a(Object state);
}
