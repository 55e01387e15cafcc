package com.ellafen.logistics;

import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.stub.ServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start under Robolectric (see README): the server stand-in on loopback, the app
 * pointed at it, MyApplication created as Android does, and MainActivity, the launcher.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The stub is started first so the host it listens on can be printed beside the package.
        String host = ServerStub.start();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        System.out.println("application started: " + app.getPackageName() + ", server stand-in at " + host);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty rounds of 50 ms give background replies about a second to arrive. Each round runs
        // what they posted to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("MainActivity shows: " + TestApp.texts(main.getWindow().getDecorView()));
        ServerStub.stop();
    }
}
