/*
 * Response holding a list of Address objects. getData returns the bean's own list rather than a
 * copy, so callers who change it change the bean.
 */
package com.cyvaza.http.response.bean;

import com.cyvaza.jr.ui.activity.Address;

import java.util.ArrayList;

/**
 * 收货地址的响应，每项即一条 Address
 */
public class GetAddressResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private ArrayList<Address> data;

	public ArrayList<Address> getData() {
		return data;
	}

	public void setData(ArrayList<Address> data) {
		this.data = data;
	}
}
