/*
 * Looks up one host name off the calling thread through AsyncTask, returning its InetAddress, or
 * null when the name cannot be resolved.
 */
package cn.jpush.android.action;

import android.os.AsyncTask;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class DnsResolveTask extends AsyncTask {
	@Override
	protected final Object doInBackground(Object[] params) {
		return DnsResolveTask.resolveAddress((String[]) params);
	}

	private static InetAddress resolveAddress(String... params) {
		InetAddress addr = null;
		try {
			// Only the first parameter is looked up; any others are ignored.
			addr = InetAddress.getByName(params[0]);
		} catch (UnknownHostException ex) {
		}
		return addr;
	}
}
