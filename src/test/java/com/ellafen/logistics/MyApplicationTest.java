/*
 * Checks that the application Robolectric creates is the same object MyApplication.getInstance
 * returns, and that the static context reports the same package.
 */
package com.ellafen.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void applicationStartsThroughItsInitialisation() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertEquals(app.getPackageName(), MyApplication.getIntanceContext().getPackageName());
    }
}
