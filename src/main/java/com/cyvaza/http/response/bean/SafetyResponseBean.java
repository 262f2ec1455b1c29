/*
 * Holds a reply whose data carries bank, mobile, name and password strings, a security string, and
 * a SecurityInfo with four flags. Two shortcut getters on the outer bean reach into data, so
 * callers need not test data for null first.
 */
package com.cyvaza.http.response.bean;

/**
 *安全验证的响应对象
 */
public class SafetyResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;

	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/** 安全认证各项的状态 */
	public SecurityInfo getData_security() {
		// Returns null both when data is unset and when data holds no security_info, so a null
		// result does not tell those two cases apart.
		return data == null ? null : data.getSecurity_info();
	}

	/** 已完成的安全认证项数 */
	public String getData_numSafety() {
		return data == null ? null : data.getSecurity();
	}

	public static class TData extends ResponseBaseBean {

		private String bank;
		private String mobile;
		private String name_true;
		private String password;
		private String security;
		private String truename;
		private SecurityInfo security_info;

		public String getBank() {
			return bank;
		}

		public String getMobile() {
			return mobile;
		}

		public String getName_true() {
			return name_true;
		}

		public String getPassword() {
			return password;
		}

		public String getSecurity() {
			return security;
		}

		public String getTruename() {
			return truename;
		}

		public void setBank(String bank) {
			this.bank = bank;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setName_true(String nameTrue) {
			name_true = nameTrue;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setSecurity(String security) {
			this.security = security;
		}

		public void setTruename(String truename) {
			this.truename = truename;
		}

		public SecurityInfo getSecurity_info() {
			return security_info;
		}

		public void setSecurity_info(SecurityInfo security_info) {
			this.security_info = security_info;
		}

	}

}
