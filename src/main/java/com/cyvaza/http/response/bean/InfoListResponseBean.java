/*
 * Carries a list of TBData entries. Each entry is a static nested record of six strings, filled by
 * its constructor and changed through setters. The list is held by reference and exposed as a
 * concrete ArrayList.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InfoListResponseBean extends ResponseBaseBean{
	
	private static final long serialVersionUID = 1L;

	public static class TBData extends ResponseBaseBean implements Serializable{
		private String msg_data;
		private String title;
		private String sendtime;
		private String msg_status;
		private String iid;
		private String type;
		/**
		 * Arguments are matched only by position. All six are strings, so swapping two of them,
		 * such as iid and type, compiles without error.
		 */
		public TBData(String msg_data, String title, String sendtime,
				String msg_status, String iid, String type) {
			super();
			this.msg_data = msg_data;
			this.title = title;
			this.sendtime = sendtime;
			this.msg_status = msg_status;
			this.iid = iid;
			this.type = type;
		}
		public String getIid() {
			return iid;
		}
		public String getMsg_data() {
			return msg_data;
		}
		public String getMsg_status() {
			return msg_status;
		}
		public String getSendtime() {
			return sendtime;
		}
		public String getTitle() {
			return title;
		}
		public String getType() {
			return type;
		}
		public void setIid(String iid) {
			this.iid = iid;
		}
		public void setMsg_data(String msg_data) {
			this.msg_data = msg_data;
		}
		public void setMsg_status(String msg_status) {
			this.msg_status = msg_status;
		}
		public void setSendtime(String sendtime) {
			this.sendtime = sendtime;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setType(String type) {
			this.type = type;
		}
		
	}
	
	/**
	 * Null until setData is called. getData returns the stored list itself, so adding or removing
	 * entries through it changes this bean.
	 */
	private ArrayList<TBData> data;
	public ArrayList<TBData> getData() {
		return data;
	}
	public void setData(ArrayList<TBData> data) {
		this.data = data;
	}
	
}
