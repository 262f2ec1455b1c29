package com.cyvaza.http.response.bean;

public class DqInfoResponseBean extends ResponseBaseBean{

	
	private static final long serialVersionUID = 1L;
	private DqInfoResponseBean$TData[] data;

	public DqInfoResponseBean$TData[] getData() {
		return data;
	}

	public void setData(DqInfoResponseBean$TData[] data) {
		this.data = data;
	}

}
