package com.calmenex.stu;

import android.content.IntentSender;

public class SplashResolutionListener implements kb.b_2 {

    public final Splash splash;

    public SplashResolutionListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void b(Object o) {
        bb.a_2 result = (bb.a_2) o;
        int statusCode = result.a;
        Splash splash = this.splash;
        // Status 2 with a non-null result.a(bb.c_2.c()) goes to resolver.d. If that throws, the
        // exception is printed and routing continues.
        if ((statusCode == 2) && ((result.a(bb.c_2.c()) != null))) {
            try {
                splash.resolver.d(result, splash);
            }
            catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                splash.routeAfterLaunch();
            }
        }
        else {
            splash.routeAfterLaunch();
        }
    }
}
