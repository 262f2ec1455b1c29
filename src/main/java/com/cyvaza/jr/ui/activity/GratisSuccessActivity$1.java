package com.cyvaza.jr.ui.activity;

import android.view.View;

class GratisSuccessActivity$1 implements View.OnClickListener {
	final GratisSuccessActivity this$0;

	GratisSuccessActivity$1(GratisSuccessActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void onClick(View view) {
		this.this$0.onBackPressed();
	}
}
