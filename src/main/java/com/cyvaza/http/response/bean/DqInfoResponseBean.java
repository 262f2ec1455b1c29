/*
 * Models a response whose payload is an array of TData entries, each describing one item with
 * rate, duration, limits and display fields plus an optional nested TPop group. Both nested
 * classes are static and implement Serializable, so Java serialization writes a TData together
 * with its TPop. Every value stays as the raw String it arrives as, except is_newer and totalTrue,
 * which are Integer.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class DqInfoResponseBean extends ResponseBaseBean{

	
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setData runs. setData stores the caller's array itself, so later changes to that
	 * array show through getData.
	 */
	private TData[] data;

	public TData[] getData() {
		return data;
	}

	public void setData(TData[] data) {
		this.data = data;
	}

/**
 * One entry of the data array. It can be built empty with the no-arg constructor and filled
 * through setters, or built all at once with the full constructor.
 */
public static class TData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Parameters come in a different order from the field declarations: ad_pic is first and
	 * duration comes before rate. Most of them are String, so swapping two arguments compiles
	 * without warning; match them by name, not by position.
	 */
	public TData(String ad_pic, String id, String duration,
			String rate, String minlimit, String update_time, String remark,
			String description, String totalDisplay, Integer is_newer,
			Integer totalTrue, TPop pop, String query_id,
			String product_type) {
		super();
		this.ad_pic = ad_pic;
		this.id = id;
		this.duration = duration;
		this.rate = rate;
		this.minlimit = minlimit;
		this.update_time = update_time;
		this.remark = remark;
		this.description = description;
		this.totalDisplay = totalDisplay;
		this.is_newer = is_newer;
		this.totalTrue = totalTrue;
		this.pop = pop;
		this.query_id = query_id;
		this.product_type = product_type;
	}
	private String id;
	private String rate;
	private String duration;
	private String update_time;
	private String remark;
	private String totalDisplay;
	/**
	 * is_newer and totalTrue are boxed Integers, so a missing value can be null; unboxing a null
	 * into an int throws NullPointerException.
	 */
	private Integer is_newer;
	private Integer totalTrue;
	private TPop pop;
	private String query_id;
	private String product_type;
	private String minlimit;
	/**
	 * Unlike its neighbours, this field is package-private, so other classes in the same package
	 * can read or write it without the accessors.
	 */
	String ad_pic;
	
	private String description;//产品描述
	
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Leaves every field null, pop included.
	 */
	public TData() {
		super();
	}
	public String getAd_pic() {
		return ad_pic;
	}
	public void setAd_pic(String ad_pic) {
		this.ad_pic = ad_pic;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTotalDisplay() {
		return totalDisplay;
	}
	public void setTotalDisplay(String totalDisplay) {
		this.totalDisplay = totalDisplay;
	}
	public Integer getIs_newer() {
		return is_newer;
	}
	public void setIs_newer(Integer is_newer) {
		this.is_newer = is_newer;
	}
	public Integer getTotalTrue() {
		return totalTrue;
	}
	public void setTotalTrue(Integer totalTrue) {
		this.totalTrue = totalTrue;
	}
	public TPop getPop() {
		return pop;
	}
	public void setPop(TPop pop) {
		this.pop = pop;
	}
	public String getQuery_id() {
		return query_id;
	}
	public void setQuery_id(String query_id) {
		this.query_id = query_id;
	}
	public String getProduct_type() {
		return product_type;
	}
	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}
	public String getMinlimit() {
		return minlimit;
	}
	public void setMinlimit(String minlimit) {
		this.minlimit = minlimit;
	}
	
	
}

/**
 * Nested group attached to a TData through pop. Its only constructor takes all six values, so code
 * that creates one directly must supply each of them, passing null where a value is unknown.
 */
public static class TPop implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Arguments are assigned in the same order the fields are declared below. All six are String,
	 * so a swapped pair compiles silently.
	 */
	public TPop(String pop_title, String left_total,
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
}
