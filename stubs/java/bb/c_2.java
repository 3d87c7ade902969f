// Stand-in for the Play in-app update AppUpdateOptions (R8 name bb.c_2); c() gives the default
// options (an immediate update), as SplashResolutionListener and AppUpdateResultListener ask for.
package bb;

public class c_2 {

    /** Update type: 1 = immediate. */
    public final int a;

    public c_2(int appUpdateType) {
        this.a = appUpdateType;
    }

    public static c_2 c() {
        return new c_2(1);
    }
}
