/*
 * Holds an action and type pair together with a Json record of eight text fields, all read and
 * written through plain getters and setters.
 */
package com.cyvaza.http.response.bean;

/**
 * Unlike its siblings, it does not extend ResponseBaseBean and declares no constructor. It
 * therefore gets the default constructor and starts with every field null.
 */
public class ReceiverResponseBean {
		
	/**
	 * Fields have package access, so classes in this package can read and set them directly
	 * without the accessors.
	 */
	String action;
	String type;
	Json json;
	public String getAction() {
		return action;
	}
	public Json getJson() {
		return json;
	}
	public String getType() {
		return type;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setJson(Json json) {
		this.json = json;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * An inner, not static, class: a Json instance belongs to one enclosing ReceiverResponseBean
	 * and is created through it.
	 */
	public class Json {
		String id;
		String index;
		String minlimit;
		String product_type;
		String query_id;
		String t;
		String t2;
		String url;
		public String getId() {
			return id;
		}
		public String getIndex() {
			return index;
		}
		public String getMinlimit() {
			return minlimit;
		}
		public String getProduct_type() {
			return product_type;
		}
		public String getQuery_id() {
			return query_id;
		}
		public String getT() {
			return t;
		}
		public String getT2() {
			return t2;
		}
		public String getUrl() {
			return url;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIndex(String index) {
			this.index = index;
		}
		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}
		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}
		public void setQuery_id(String query_id) {
			this.query_id = query_id;
		}
		public void setT(String t) {
			this.t = t;
		}
		public void setT2(String t2) {
			this.t2 = t2;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		
	}
}
