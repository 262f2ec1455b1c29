package com.cyvaza.jr.ui.activity;

import android.view.View;

class GratisccessActivity$1 implements View.OnClickListener {
	final GratisccessActivity this$0;

	GratisccessActivity$1(GratisccessActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void onClick(View view) {
		this.this$0.onBackPressed();
	}
}
