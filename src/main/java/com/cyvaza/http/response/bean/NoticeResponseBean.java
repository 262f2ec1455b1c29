/*
 * Response holding a list of notices, each with a title, content and publish_time as strings.
 * getData returns the stored list itself, not a copy.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公告列表的响应
 */
public class NoticeResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until it is set, so callers should check it before iterating.
	 */
	private ArrayList<TData> data;

	public ArrayList<TData> getData() {
		return data;
	}

	public void setData(ArrayList<TData> data) {
		this.data = data;
	}

	public static class TData implements Serializable {
		private String title;
		private String content;
		private String publish_time;

		/**
		 * Arguments are stored in the order title, content, publish_time. All three are Strings,
		 * so swapping them still compiles.
		 */
		public TData(String title, String content, String publish_time) {
			this.title = title;
			this.content = content;
			this.publish_time = publish_time;
		}

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}

		/**
		 * publish_time is plain text, so sorting notices by it works only if the format sorts
		 * lexically.
		 */
		public String getPublish_time() {
			return publish_time;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setPublish_time(String publish_time) {
			this.publish_time = publish_time;
		}
	}
}
