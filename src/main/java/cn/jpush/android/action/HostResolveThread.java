/*
 * Fetches a response from host over HTTP on its own thread and passes a good body to
 * PushActionHandler.handleAction. If every attempt fails, it reports failure events for msgId
 * instead, one carrying network info for host.
 */
package cn.jpush.android.action;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.util.HttpUtil;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.NetworkUtil;

final class HostResolveThread extends Thread {
	final Context context;
	final String host;
	final String msgId;

	HostResolveThread(String host, Context context, String msgId) {
		this.host = host;
		this.context = context;
		this.msgId = msgId;
	}

	@Override
	public final void run() {
		String json = "";
		boolean resolved = false;

		// Makes up to four attempts and stops at the first response that HttpUtil does not flag as
		// an error, so json holds the last attempt's body.
		for (int i = 0; i < 4; ++i) {
			json = HttpUtil.httpGet(host, 5, 8000L);
			resolved = !HttpUtil.isErrorResponse(json);
			if (resolved)
				break;
		}

		// An error-free but empty body still counts as a failure and takes the reporting branch.
		if (resolved && !TextUtils.isEmpty(json)) {
			PushActionHandler.handleAction(context, json);
		} else {
			EventReporter.report(msgId, 1021, NetworkUtil.getNetworkInfo(context, host), context);
			EventReporter.report(msgId, 996, null, context);
			Logger.warning();
		}
	}
}
