/*
 * Checks the calculator opened from the My tab. With simple interest, 10000 at 12% a year for 6
 * months earns 10000 × 0.12 × 6 / 12 = 600. Adding the principal gives a total of 10600.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest extends InvestorTestBase {

    @Test
    public void myTabCalculatorComputesSimpleInterestOverMonths() throws Exception {
        AppHost.grantManifestPermissions();
        Activity calculator = fromMyTab(R.id.compute_button1);
        ((EditText) calculator.findViewById(R.id.calc_amount)).setText("10000");
        ((EditText) calculator.findViewById(R.id.calc_rate)).setText("12");
        ((EditText) calculator.findViewById(R.id.calc_months)).setText("6");
        tap(calculator, R.id.calc_button);
        // Both results are shown with two decimals followed by 元.
        assertEquals("600.00元", text(calculator, R.id.calc_income));
        assertEquals("10600.00元", text(calculator, R.id.calc_total));
    }
}
