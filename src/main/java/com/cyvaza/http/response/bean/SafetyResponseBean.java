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

	public static class TData extends ResponseBaseBean {

		private String bank;
		private String mobile;
		private String name_true;
		private String password;
		private String security;
		private String truename;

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

	}

}
