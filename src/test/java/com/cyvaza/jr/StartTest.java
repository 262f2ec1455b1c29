package com.cyvaza.jr;

import static org.junit.Assert.assertEquals;

import com.cyvaza.StandInTestBase;
import com.cyvaza.jr.fragment.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTestBase {

    @Test
    public void firstRunGuideAndLaterRunSplashEachReachTheMainTabs() throws Exception {
        assertEquals(TabMainActivity.class, AppRunner.firstRun(false).getClass());
        assertEquals(TabMainActivity.class, AppRunner.laterRun(false).getClass());
    }
}
