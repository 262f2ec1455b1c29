/*
 * Describes the account summary response: the outer bean carries one TData, which groups the
 * user's balances, holdings, earnings, security details and a promotion map. Each value can be
 * read and replaced through getters and setters. TData itself extends ResponseBaseBean, so the
 * nested record carries whatever that base type defines, next to the outer bean's own copy.
 * Amounts are kept as Strings, leaving parsing and formatting to callers. formatbalance sits
 * beside balance as a separate field, and nothing here keeps the two in step.
 */
package com.cyvaza.http.response.bean;

import java.util.Map;

/**
 * 请求用户信息的响应
 * @类别:MyPropertyResponseBean
 */
public class MyPropertyResponseBean extends ResponseBaseBean {
	/**
	 * Fixed serial version for Java serialization of the outer bean. Changing it makes earlier
	 * serialized instances fail to match this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * No constructor takes this value, so it stays null until setData is called.
	 */
	private TData data;
	
	
	/**
	 * 用户信息数据类
	 */
	public static class TData extends ResponseBaseBean {
		private String available_coupon;
		private String balance;
		private String capital_all;
		private String current_hold;
		private String formatbalance;
		private String freeze_amount;
		private String increased_hold;
		private String institution_hold;
		private String institution_show;
		private String invest_hold;
		private String newmsg_status;
		private String regular_hold;
		private String security;
		/**
		 * One of only two fields that is not a String. Its getter returns the same SecurityInfo
		 * instance that was set, so changes made to that object show through this record.
		 */
		private SecurityInfo security_info;
		/**
		 * totalInterest and waitingIncome use camelCase while the other fields use underscores.
		 * Each accessor name follows its own field's spelling.
		 */
		private String totalInterest;
		private String waitingIncome;
		/**
		 * zero_hold and zero_hold2 are separate values with separate accessors; setting one leaves
		 * the other untouched.
		 */
		private String zero_hold;
		private String total_property;
		private String total_earnings;
		private String accumulated_earnings;
		private String zero_hold2;
		private String fhjl_hold;
		/**
		 * Maps string keys to string values. It stays null unless setUser_promote is called, so
		 * lookups need a null check first.
		 */
		private Map<String, String> user_promote;
		
		public String getAvailable_coupon() {
			return available_coupon;
		}

		public String getBalance() {
			return balance;
		}

		public String getCapital_all() {
			return capital_all;
		}

		public String getCurrent_hold() {
			return current_hold;
		}

		public String getFormatbalance() {
			return formatbalance;
		}

		public String getFreeze_amount() {
			return freeze_amount;
		}

		public String getIncreased_hold() {
			return increased_hold;
		}

		public String getInstitution_hold() {
			return institution_hold;
		}

		public String getInstitution_show() {
			return institution_show;
		}

		public String getInvest_hold() {
			return invest_hold;
		}

		public String getNewmsg_status() {
			return newmsg_status;
		}

		public String getRegular_hold() {
			return regular_hold;
		}

		public String getSecurity() {
			return security;
		}

		public SecurityInfo getSecurity_info() {
			return security_info;
		}

		public String getTotalInterest() {
			return totalInterest;
		}

		public String getWaitingIncome() {
			return waitingIncome;
		}

		public String getZero_hold() {
			return zero_hold;
		}

		public void setAvailable_coupon(final String available_coupon) {
			this.available_coupon = available_coupon;
		}

		public void setBalance(final String balance) {
			this.balance = balance;
		}

		public void setCapital_all(final String capital_all) {
			this.capital_all = capital_all;
		}

		public void setCurrent_hold(final String current_hold) {
			this.current_hold = current_hold;
		}

		public void setFormatbalance(final String formatbalance) {
			this.formatbalance = formatbalance;
		}

		public void setFreeze_amount(final String freeze_amount) {
			this.freeze_amount = freeze_amount;
		}

		public void setIncreased_hold(final String increased_hold) {
			this.increased_hold = increased_hold;
		}

		public void setInstitution_hold(final String institution_hold) {
			this.institution_hold = institution_hold;
		}

		public void setInstitution_show(final String institution_show) {
			this.institution_show = institution_show;
		}

		public void setInvest_hold(final String invest_hold) {
			this.invest_hold = invest_hold;
		}

		public void setNewmsg_status(final String newmsg_status) {
			this.newmsg_status = newmsg_status;
		}

		public void setRegular_hold(final String regular_hold) {
			this.regular_hold = regular_hold;
		}

		public void setSecurity(final String security) {
			this.security = security;
		}

		public void setSecurity_info(final SecurityInfo security_info) {
			this.security_info = security_info;
		}

		public void setTotalInterest(final String totalInterest) {
			this.totalInterest = totalInterest;
		}

		public void setWaitingIncome(final String waitingIncome) {
			this.waitingIncome = waitingIncome;
		}

		public void setZero_hold(final String zero_hold) {
			this.zero_hold = zero_hold;
		}

		public String getTotal_property() {
			return total_property;
		}

		public void setTotal_property(final String total_property) {
			this.total_property = total_property;
		}

		public String getTotal_earnings() {
			return total_earnings;
		}

		public void setTotal_earnings(final String total_earnings) {
			this.total_earnings = total_earnings;
		}

		public String getAccumulated_earnings() {
			return accumulated_earnings;
		}

		public void setAccumulated_earnings(final String accumulated_earnings) {
			this.accumulated_earnings = accumulated_earnings;
		}

		public String getZero_hold2() {
			return zero_hold2;
		}

		public void setZero_hold2(final String zero_hold2) {
			this.zero_hold2 = zero_hold2;
		}

		public String getFhjl_hold() {
			return fhjl_hold;
		}

		public void setFhjl_hold(final String fhjl_hold) {
			this.fhjl_hold = fhjl_hold;
		}

		/**
		 * Returns the stored map itself, so callers that put or remove entries change this
		 * record's data.
		 */
		public Map<String, String> getUser_promote() {
			return user_promote;
		}

		public void setUser_promote(final Map<String, String> user_promote) {
			this.user_promote = user_promote;
		}
	
	}
	
	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

}
