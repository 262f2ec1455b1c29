package com.cyvaza.http.response.bean;

public class GetInvestmentResponseBean extends ResponseBaseBean{
	
	private static final long serialVersionUID = 1L;
	public GetInvestmentResponseBean() {
		super();
	}
	private GetInvestmentResponseBean$TData data;
	
	public GetInvestmentResponseBean$TData getData() {
		return data;
	}
	public void setData(GetInvestmentResponseBean$TData data) {
		this.data = data;
	}

	
	
}
