/*
 * Wraps a single TData holding three strings (data, title and sendtime), set through its
 * constructor or its setters.
 */
package com.cyvaza.http.response.bean;

public class InfoListDetailResponseBean extends ResponseBaseBean{
		private static final long serialVersionUID = 1L;
		public static class TData extends ResponseBaseBean {
			private String data;
			private String title;
			private String sendtime;
			/**
			 * This is the only constructor, so a TData cannot be made without passing all three
			 * values, though any of them may be null.
			 */
			public TData(String data, String title, String sendtime) {
				super();
				this.data = data;
				this.title = title;
				this.sendtime = sendtime;
			}
			public String getData() {
				return data;
			}
			public String getSendtime() {
				return sendtime;
			}
			public String getTitle() {
				return title;
			}
			public void setData(String data) {
				this.data = data;
			}
			public void setSendtime(String sendtime) {
				this.sendtime = sendtime;
			}
			public void setTitle(String title) {
				this.title = title;
			}
			
		}
		/**
		 * Null until setData is called; getData returns the stored instance itself.
		 */
		private TData data;
		public TData getData() {
			return data;
		}
		public void setData(TData data) {
			this.data = data;
		}
		
}
