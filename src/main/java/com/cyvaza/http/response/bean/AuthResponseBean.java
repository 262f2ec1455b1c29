/*
 * Wraps one payload whose idcard, notice and truename strings each have a getter and setter; the
 * payload extends the same base type as the wrapper, so it also carries whatever that base
 * defines.
 */
package com.cyvaza.http.response.bean;

public class AuthResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;

	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData extends ResponseBaseBean {
		private String idcard;
		private String notice;
		private String truename;
		private String me;

		public String getIdcard() {
			return idcard;
		}

		public String getNotice() {
			return notice;
		}

		public String getTruename() {
			return truename;
		}

		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}

		public void setNotice(String notice) {
			this.notice = notice;
		}

		public void setTruename(String truename) {
			this.truename = truename;
		}

	}
}
