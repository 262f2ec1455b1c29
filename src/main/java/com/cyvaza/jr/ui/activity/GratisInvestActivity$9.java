package com.cyvaza.jr.ui.activity;

import android.view.View;

class GratisInvestActivity$9 implements View.OnClickListener {
	final GratisInvestActivity this$0;

	GratisInvestActivity$9(GratisInvestActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void onClick(View view) {
		// Intentionally does nothing.
	}
}
