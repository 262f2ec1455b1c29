/*
 * Holds the street list reply: the base fields plus data, which wraps a list of id and name pairs,
 * so the entries are read through getData().getData().
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 街道列表的响应
 */
public class StreetResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData implements Serializable {
		private ArrayList<Data> data;

		public ArrayList<Data> getData() {
			return data;
		}

		public void setData(ArrayList<Data> data) {
			this.data = data;
		}

		/**
		 * One street entry. Its id is a string rather than a number, so compare it with equals.
		 */
		public static class Data implements Serializable {
			private String id;
			private String name;

			public String getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setName(String name) {
				this.name = name;
			}
		}
	}
}
