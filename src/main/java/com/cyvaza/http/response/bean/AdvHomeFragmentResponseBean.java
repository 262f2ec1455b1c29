/*
 * Holds one payload made of five strings and an Android sub-object, each with a getter and setter;
 * the outer class only carries that payload.
 */
package com.cyvaza.http.response.bean;

public class AdvHomeFragmentResponseBean extends ResponseBaseBean{
	private TData data;
	public TData getData() {
		return data;
	}
	public void setData(TData data) {
		this.data = data;
	}
	/**
	 * The only way to build this is the six-argument constructor, which copies url, type,
	 * end_time, is_share, status and android in that order. There is no no-argument form, so code
	 * that creates it must pass all six values, and null is accepted for any of them.
	 */
	public static class TData {
		AdvertisementResponseBean.TData.Financial.Android android;
		public AdvertisementResponseBean.TData.Financial.Android getAndroid() {
			return android;
		}
		public void setAndroid(AdvertisementResponseBean.TData.Financial.Android android) {
			this.android = android;
		}
		public TData(String url, String type, String end_time, String is_share,
				String status, AdvertisementResponseBean.TData.Financial.Android android) {
			super();
			this.url = url;
			this.type = type;
			this.end_time = end_time;
			this.is_share = is_share;
			this.status = status;
			this.android=android;
		}
		String url;
		String type;
		String end_time;
		String is_share;
		String status;
		public String getEnd_time() {
			return end_time;
		}
		public String getIs_share() {
			return is_share;
		}
		public String getStatus() {
			return status;
		}
		public String getType() {
			return type;
		}
		public String getUrl() {
			return url;
		}
		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
		public void setIs_share(String is_share) {
			this.is_share = is_share;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		
	}
}
