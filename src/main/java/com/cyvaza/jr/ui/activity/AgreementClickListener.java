/*
 * Opens the agreement page: a click starts HelpActivity with the activity's url and the flag
 * "agree".
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener {
    private final SuellyInvestActivity activity;

    AgreementClickListener(SuellyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads activity.url at click time, the value InvestInfoCallback stored there.
        activity.startActivity(new Intent(activity, HelpActivity.class).
                putExtra("url", activity.url).putExtra("flag", "agree"));
    }
}
