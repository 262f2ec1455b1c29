/*
 * Holds the splash-page ad reply: the base status fields plus one nested data object, whose only
 * value is a url string that stays null until set.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

/**
 * 启动页广告的响应
 */
public class StartResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData implements Serializable {
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
