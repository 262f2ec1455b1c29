package com.cyvaza.http.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收货地址的响应
 */
public class GetAddressResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private ArrayList<TData> data;

	public ArrayList<TData> getData() {
		return data;
	}

	public void setData(ArrayList<TData> data) {
		this.data = data;
	}

	public static class TData implements Serializable {
		private String name;
		private String mobile;
		private String address;
		private String province;
		private String province_id;
		private String city;
		private String city_id;
		private String area;
		private String area_id;
		private String street;
		private String street_id;

		public String getName() {
			return name;
		}

		public String getMobile() {
			return mobile;
		}

		public String getAddress() {
			return address;
		}

		public String getProvince() {
			return province;
		}

		public String getProvince_id() {
			return province_id;
		}

		public String getCity() {
			return city;
		}

		public String getCity_id() {
			return city_id;
		}

		public String getArea() {
			return area;
		}

		public String getArea_id() {
			return area_id;
		}

		public String getStreet() {
			return street;
		}

		public String getStreet_id() {
			return street_id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public void setProvince_id(String province_id) {
			this.province_id = province_id;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setArea_id(String area_id) {
			this.area_id = area_id;
		}

		public void setStreet(String street) {
			this.street = street;
		}

		public void setStreet_id(String street_id) {
			this.street_id = street_id;
		}
	}
}
