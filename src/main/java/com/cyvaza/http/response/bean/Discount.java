/*
 * Pairs one coupon with a boolean flag; the only constructor sets both, and setters can change
 * them later. The stored coupon has the type DiscountChooseResponseBean.coupon, while this file
 * also declares its own nested coupon class with the same fields. The two are separate types, so
 * an instance of one cannot be stored where the other is expected.
 */
package com.cyvaza.http.response.bean;

public class Discount extends ResponseBaseBean {
private DiscountChooseResponseBean.coupon coupon;
/**
 * Starts false, but the constructor always overwrites it with its argument.
 */
boolean flag=false;
public static   class coupon extends ResponseBaseBean {
	private String amount;
	private String coupon_id;
	private String description;
	private String expiredate;
	private String expiretime;
	private String type;
	private String type_msg;
	private String unit;

	public String getAmount() {
		return amount;
	}

	public String getCoupon_id() {
		return coupon_id;
	}
	/**
	 * Passes straight through to the inherited accessor and adds no behaviour.
	 */
	public String getDesc() {
		return super.getDesc();
	}
	public String getDescription() {
		return description;
	}

	public String getExpiredate() {
		return expiredate;
	}

	public String getExpiretime() {
		return expiretime;
	}

	/**
	 * As with getDesc, status reads and writes go to the inherited ResponseBaseBean accessors
	 * rather than to a field of this class.
	 */
	public Integer getStatus() {
		return super.getStatus();
	}

	public String getType() {
		return type;
	}

	public String getType_msg() {
		return type_msg;
	}

	public String getUnit() {
		return unit;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setDesc(String desc)  {
		super.setDesc(desc);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExpiredate(String expiredate) {
		this.expiredate = expiredate;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public void setStatus(Integer status) {
		super.setStatus(status);
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setType_msg(String type_msg) {
		this.type_msg = type_msg;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
public Discount(DiscountChooseResponseBean.coupon coupon,boolean flag){
	super();
	this.coupon=coupon;
	this.flag=flag;
}
public DiscountChooseResponseBean.coupon getCoupon() {
	return coupon;
}
public boolean isFlag() {
	return flag;
}
public void setCoupon(DiscountChooseResponseBean.coupon coupon) {
	this.coupon = coupon;
}
public void setFlag(boolean flag) {
	this.flag = flag;
}
	}
