/*
 * Response for advertisement data, nested three levels deep. data holds financial, which holds
 * status, url and an android block of action and json strings. Any level stays null if it was
 * never set, so readers must check each step.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

/**
 * 理财首页广告活动的响应
 */
public class AdvertisementResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * The nested classes implement Serializable because Java serialization requires it of every
	 * object reachable from a bean being serialized.
	 */
	public static class TData implements Serializable {
		private Financial financial;

		public Financial getFinancial() {
			return financial;
		}

		public void setFinancial(Financial financial) {
			this.financial = financial;
		}

		/**
		 * status and url are kept as raw strings, so any numeric meaning of status must be parsed
		 * by the caller.
		 */
		public static class Financial implements Serializable {
			private String status;
			private String url;
			private Android android;

			public String getStatus() {
				return status;
			}

			public String getUrl() {
				return url;
			}

			public Android getAndroid() {
				return android;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public void setAndroid(Android android) {
				this.android = android;
			}

			/**
			 * json is held as plain text, not as a parsed object. A reader must parse it
			 * separately before using its contents.
			 */
			public static class Android implements Serializable {
				private String action;
				private String json;

				public String getAction() {
					return action;
				}

				public String getJson() {
					return json;
				}

				public void setAction(String action) {
					this.action = action;
				}

				public void setJson(String json) {
					this.json = json;
				}
			}
		}
	}
}
