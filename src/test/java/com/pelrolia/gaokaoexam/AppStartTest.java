package com.pelrolia.gaokaoexam;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.pelrolia.gaokaoexam.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsOwnApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
    }
}
