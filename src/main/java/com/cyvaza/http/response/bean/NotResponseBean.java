/*
 * Holds an announcement response: two text flags on the outer bean plus one TData with a title,
 * content and publish time.
 */
package com.cyvaza.http.response.bean;

/**
 * 公告返回了
 * @类别:NotResponseBean
 */
public class NotResponseBean extends ResponseBaseBean {
	
	/**
	 * Non-static inner class, so a TData can only be built through an existing NotResponseBean
	 * instance, for example outer.new TData(title, content, publish_time).
	 */
	public class TData {
		private String title;
		private String content;
		private String publish_time;

		public TData(String title, String content, String publish_time) {
			super();
			this.title = title;
			this.content = content;
			this.publish_time = publish_time;
		}
		public String getContent() {
			return content;
		}
		
		public String getPublish_time() {
			return publish_time;
		}
		public String getTitle() {
			return title;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setPublish_time(String publish_time) {
			this.publish_time = publish_time;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Stores both flags and the record as given. The fields are declared below this constructor,
	 * but Java assigns them the same way wherever they appear in the class.
	 */
	public NotResponseBean(String institution_show, String is_show,
			             TData data) {
		super();
		this.institution_show = institution_show;
		this.is_show = is_show;
		this.data = data;
	}
	private String institution_show;
	
	private String is_show;
	
	private  TData data;
	
	public TData getData() {
		return data;
	}
	public String getInstitution_show() {
		return institution_show;
	}
	public String getIs_show() {
		return is_show;
	}
	public void setData(TData data) {
		this.data = data;
	}
	public void setInstitution_show(String institution_show) {
		this.institution_show = institution_show;
	}
	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}
	
}
