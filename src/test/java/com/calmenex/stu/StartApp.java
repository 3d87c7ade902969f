package com.calmenex.stu;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the backend stand-in, launches the launcher activity in Robolectric, lets the
 * main looper run, follows the activities the app starts, and prints the screen it reaches. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void start() throws InterruptedException {
        Activity screen = AppHost.launch();
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 5L) * 1000;
        while (System.currentTimeMillis() < end) {
            AppHost.idle();
            Activity next = AppHost.next();
            if (next != null) {
                screen = next;
            }
            Thread.sleep(50);
        }
        System.out.println("[start] screen: " + screen.getClass().getName());
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("[start]   " + text);
        }
    }
}
