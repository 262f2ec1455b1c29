/*
 * Opens product 501's detail page, waits for its title, and opens the calculator from the help
 * icon. It then checks the income computed for 36500 yuan. The expected values are worked out from
 * today's date, so they hold on whatever day the test runs.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HJLCalculatorActivityTest extends InvestorTestBase {

    @Test
    public void computesTheIncomeOfTheAmountTypedOverTheTerm() throws Exception {
        AppHost.grantManifestPermissions();
        final Activity details = AppHost.start(ManageHJLDetailsActivity.class, new Intent().putExtra("id", "501"));
        idleUntil(new Condition() {
            public boolean holds() {
                return "合聚利第01期".equals(text(details, R.id.tv_load_course));
            }
        });
        tap(details, R.id.iv_help_question);
        Activity calculator = AppHost.follow(details);
        ((EditText) calculator.findViewById(R.id.cal_money)).setText("36500");
        tap(calculator, R.id.compute_button);
        // 9.5% a year on 36500 yuan is 9.5 yuan a day, over the days of 3 months counted from today, plus one
        double income = 9.5 * (ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusMonths(3)) + 1);
        assertEquals(String.format(Locale.US, "%.2f元", income), text(calculator, R.id.cal_gm));
        // The total is principal plus income: with the 92-day example, 36500 + 883.50 = 37383.50.
        assertEquals(String.format(Locale.US, "%.2f元", 36500 + income), text(calculator, R.id.cal_gmm));
    }
}
