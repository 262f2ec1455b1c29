package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class DqInfoResponseBean$TPop implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public DqInfoResponseBean$TPop(String pop_title, String left_total,
			String product_name, String hold_amount, String maxlimit,
			String left_can) {
		super();
		this.pop_title = pop_title;
		this.left_total = left_total;
		this.product_name = product_name;
		this.hold_amount = hold_amount;
		this.maxlimit = maxlimit;
		this.left_can = left_can;
	}
	private String pop_title;
	private String left_total;
	private String product_name;
	private String hold_amount;
	private String maxlimit;
	private String left_can;
	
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
	public String getProduct_name() {
		return product_name;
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
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	
	
}
