/*
 * Checks that both launch paths in AppRunner end on the main tabs, and that the manage tab shows
 * the ad picture the local server hands out.
 */
package com.cyvaza.jr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTestBase {

    @Test
    public void firstRunGuideAndLaterRunSplashEachReachTheMainTabs() throws Exception {
        // The later run comes second in the same test, after the first run.
        assertEquals(TabMainActivity.class, AppRunner.firstRun(false).getClass());
        assertEquals(TabMainActivity.class, AppRunner.laterRun(false).getClass());
    }

    @Test
    public void manageTabShowsTheAdPictureTheServerHandsOut() throws Exception {
        // Tab index 1 opens the manage tab. The test passes once the ad view gets a drawable, and
        // idleUntil fails it after ten seconds.
        TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 1));
        final ImageView ad = (ImageView) tabs.findViewById(R.id.img_thermal_thegain);
        idleUntil(new Condition() {
            public boolean holds() {
                return ad.getDrawable() != null;
            }
        });
    }
}
