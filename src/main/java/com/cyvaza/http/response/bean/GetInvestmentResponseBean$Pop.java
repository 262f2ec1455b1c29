package com.cyvaza.http.response.bean;

public class GetInvestmentResponseBean$Pop extends ResponseBaseBean{
	public GetInvestmentResponseBean$Pop(String maxlimit, String hold_amount,
			String left_can, String left_total, String pop_title) {
		super();
		this.maxlimit = maxlimit;
		this.hold_amount = hold_amount;
		this.left_can = left_can;
		this.left_total = left_total;
		this.pop_title = pop_title;
	}
	private String maxlimit;
	private String hold_amount;
	private String left_can;
	private String left_total;
	private String pop_title;
	
	public String getHold_amount() {
		return hold_amount;
	}
	public String getLeft_can() {
		return left_can;
	}
	public String getLeft_total() {
		return left_total;
	}
	public String getMaxlimit() {
		return maxlimit;
	}
	public String getPop_title() {
		return pop_title;
	}
	public void setHold_amount(String hold_amount) {
		this.hold_amount = hold_amount;
	}
	public void setLeft_can(String left_can) {
		this.left_can = left_can;
	}
	public void setLeft_total(String left_total) {
		this.left_total = left_total;
	}
	public void setMaxlimit(String maxlimit) {
		this.maxlimit = maxlimit;
	}
	public void setPop_title(String pop_title) {
		this.pop_title = pop_title;
	}
	
	
}
