/*
 * Holds the supported-bank list reply: the base fields plus data, whose bank_info list holds one
 * Bank_info per bank. Bank_info is declared beside TData, not inside it, so it can also be built
 * by hand with its four-argument constructor.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 支持的银行列表的响应
 */
public class SupportBankResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData implements Serializable {
		private ArrayList<Bank_info> bank_info;

		public ArrayList<Bank_info> getBank_info() {
			return bank_info;
		}

		public void setBank_info(ArrayList<Bank_info> bank_info) {
			this.bank_info = bank_info;
		}
	}

	/**
	 * Declared static so it can be created without an outer or TData instance; every field is a
	 * plain string.
	 */
	public static class Bank_info implements Serializable {
		private String bank_name;
		private String bank_code;
		private String description;
		private String type;

		/**
		 * Arguments go in the order name, code, description, type. Because all four are strings,
		 * swapping two still compiles and stores the values in the wrong fields.
		 */
		public Bank_info(String bank_name, String bank_code, String description, String type) {
			this.bank_name = bank_name;
			this.bank_code = bank_code;
			this.description = description;
			this.type = type;
		}

		public String getBank_name() {
			return bank_name;
		}

		public String getBank_code() {
			return bank_code;
		}

		public String getDescription() {
			return description;
		}

		public String getType() {
			return type;
		}

		public void setBank_name(String bank_name) {
			this.bank_name = bank_name;
		}

		public void setBank_code(String bank_code) {
			this.bank_code = bank_code;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
