package com.cyvaza.http.response.bean;

public class HJLListResponseBean extends ResponseBaseBean{
	
	
	public HJLListResponseBean(HJLListResponseBean$TData[] data) {
		super();
		this.data = data;
	}



	private HJLListResponseBean$TData[] data;



	public HJLListResponseBean$TData[] getData() {
		return data;
	}



	public void setData(HJLListResponseBean$TData[] data) {
		this.data = data;
	}
	
	
	
	
	
}
