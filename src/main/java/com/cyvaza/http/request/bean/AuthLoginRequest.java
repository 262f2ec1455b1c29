/*
 * Builds a request object that pairs a token with a nested TData holding a device name and two
 * further string settings. The constructor hands NetConstans.PHONE_CODE to the RequestBaseBean
 * constructor and then fills token and data. The setters allow either of them to be replaced
 * afterwards.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class AuthLoginRequest extends RequestBaseBean{

	private String token;
	private TData data;

	
	/**
	 * All four arguments are stored as given, with no null or empty checks, so a null deviceName
	 * simply leaves device_name null inside TData.
	 */
	public AuthLoginRequest(String token, String deviceName,
			String avoidDisturb, String notReceive) {
		super(NetConstans.PHONE_CODE);
		this.token = token;
		this.data = new TData(deviceName, avoidDisturb, notReceive);
	}

	public static class TData {

		public TData(String device_name, String avoid_disturb, String not_receive) {
			this.device_name = device_name;
			this.avoid_disturb = avoid_disturb;
			this.not_receive = not_receive;
		}

		private String device_name;
		private String avoid_disturb;
		private String not_receive;

		public String getAvoid_disturb() {
			return avoid_disturb;
		}

		public String getDevice_name() {
			return device_name;
		}

		public String getNot_receive() {
			return not_receive;
		}

		public void setAvoid_disturb(String avoidDisturb) {
			this.avoid_disturb = avoidDisturb;
		}

		public void setDevice_name(String deviceName) {
			this.device_name = deviceName;
		}

		public void setNot_receive(String notReceive) {
			this.not_receive = notReceive;
		}
	}

	public TData getData() {
		return data;
	}

	public String getToken() {
		return token;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
