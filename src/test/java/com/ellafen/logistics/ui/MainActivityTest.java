package com.ellafen.logistics.ui;

import static org.junit.Assert.assertTrue;

import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void homeTabShowsWhatTheServerHolds() {
        MainActivity main = TestApp.launch(MainActivity.class);
        String shown = TestApp.texts(main.getWindow().getDecorView());
        System.out.println("SHOWN: " + shown);
        assertTrue(shown, shown.contains("首页"));
    }
}
