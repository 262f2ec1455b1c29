/*
 * Checks the web screens by fetching what each WebView loaded last. page reads the last loaded URL
 * from Robolectric's WebView shadow, which does not render, and downloads that URL whole through
 * java.net.URL. The first test compares a product's info page and a bought holding's contract with
 * their figures. The second recreates a details screen and checks that the page and the JavaScript
 * interface named android are set again on the new instance.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.JSApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends InvestorTestBase {

    /** The page the screen's WebView loaded last, as the stand-in answers it. */
    private static String page(Activity screen) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        // The \A delimiter matches only at the start of input, so next() returns the whole body as
        // one token; an empty body makes next() throw NoSuchElementException.
        Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
        String html = in.next();
        in.close();
        return html;
    }

    @Test
    public void infoTabAndContractShowTheFiguresOfWhatWasOpened() throws Exception {
        investor("13900000151");
        String info = page(AppHost.start(ManageHJLDetailsActivity.class, new Intent().putExtra("id", "501")));
        // The page is passed as the assertion message, so a failure prints what was loaded.
        assertTrue(info, info.contains("合聚利第01期") && info.contains("9.5%") && info.contains("1000元"));
        // Product 202 is bought for 1000, so the contract opened from the first holding's contact
        // tap must show 1000.00.
        buy(10402, "\"product_id\":\"202\",\"amount\":\"1000\"");
        Activity item = openFirstRow(AppHost.start(RegularActivity.class, new Intent()), R.id.pull_listview);
        tap(item, R.id.contact);
        String contract = page(AppHost.follow(item));
        assertTrue(contract, contract.contains("定期计划3个月") && contract.contains("1000.00元"));
    }

    /** Recreated, the 项目直投 info tab loads its page again and gives it the app's interface. */
    @Test
    public void infoTabShowsItsPageAgainWhenTheScreenIsRecreated() throws Exception {
        investor("13900000152");
        ActivityController<ManageZTDetailsActivity> details = Robolectric.buildActivity(ManageZTDetailsActivity.class,
                new Intent().putExtra("id", "401")).setup();
        // recreate destroys and rebuilds the activity; details.get() then returns the new
        // instance, which the checks below inspect.
        details.recreate();
        String info = page(details.get());
        assertTrue(info, info.contains("车贷项目A01"));
        // the page can still call the app
        assertTrue(shadowOf((WebView) details.get().findViewById(R.id.webview)).getJavascriptInterface("android")
                instanceof JSApiInterface);
    }
}
