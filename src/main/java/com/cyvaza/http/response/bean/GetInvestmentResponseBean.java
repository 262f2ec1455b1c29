/*
 * Models a response carrying one TData record about a product offer: names, balances, limits,
 * timing strings and a nested Pop group. TData and Pop both extend ResponseBaseBean themselves, so
 * each nested object also carries whatever that base class declares. Neither nested class has a
 * no-arg constructor, so building one directly means passing every value. TData's toString renders
 * every field, pop included, into one string.
 */
package com.cyvaza.http.response.bean;

public class GetInvestmentResponseBean extends ResponseBaseBean{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Leaves data null until setData runs.
	 */
	public GetInvestmentResponseBean() {
		super();
	}
	private TData data;
	
	public TData getData() {
		return data;
	}
	public void setData(TData data) {
		this.data = data;
	}

	
	
	/**
	 * The full constructor is its only one, so every instance has all seventeen fields assigned,
	 * even when some arguments are null.
	 */
	public static class TData extends ResponseBaseBean{

		/**
		 * Package-private, unlike the other fields, so same-package code can reach it without
		 * getPop or setPop.
		 */
		Pop pop;
		private String totalDisplay;
		/**
		 * Kept as a String here, whereas DqInfoResponseBean.TData holds a field of the same name
		 * as Integer. Values do not move between the two beans without conversion.
		 */
		private String totalTrue;
		private String product_name;
		private String formatbalance;
		private String balance;
		private String profit_time;
		private String end_time;
		private String showNotice;
		private String minlimit;
		private String agreement;
		private String description;
		private String name;
		private String start_amount;
		private String step;
		private String invest_end_time;
		private String now_time;
	
	
	
	
		/**
		 * Arguments follow the field declaration order except pop, which is declared first but
		 * passed last. Sixteen String parameters in a row make swapped arguments easy to miss.
		 */
		public TData(String totalDisplay, String totalTrue,
				String product_name, String formatbalance, String balance,
				String profit_time, String end_time, String showNotice,
				String minlimit, String agreement, String description,
				String name, String start_amount, String step,
				String invest_end_time, String now_time,
				Pop pop) {
			// Runs ResponseBaseBean's no-arg constructor before these fields are assigned.
			super();
			this.totalDisplay = totalDisplay;
			this.totalTrue = totalTrue;
			this.product_name = product_name;
			this.formatbalance = formatbalance;
			this.balance = balance;
			this.profit_time = profit_time;
			this.end_time = end_time;
			this.showNotice = showNotice;
			this.minlimit = minlimit;
			this.agreement = agreement;
			this.description = description;
			this.name = name;
			this.start_amount = start_amount;
			this.step = step;
			this.invest_end_time = invest_end_time;
			this.now_time = now_time;
			this.pop = pop;
		}
		public String getAgreement() {
			return agreement;
		}
		public String getBalance() {
			return balance;
		}
		public String getDescription() {
			return description;
		}
		public String getEnd_time() {
			return end_time;
		}
		public String getFormatbalance() {
			return formatbalance;
		}
		public String getInvest_end_time() {
			return invest_end_time;
		}
		public String getMinlimit() {
			return minlimit;
		}
		public String getName() {
			return name;
		}
		public String getNow_time() {
			return now_time;
		}
		public Pop getPop() {
			return pop;
		}
		public String getProduct_name() {
			return product_name;
		}
		public String getProfit_time() {
			return profit_time;
		}
		public String getShowNotice() {
			return showNotice;
		}
		public String getStart_amount() {
			return start_amount;
		}
		public String getStep() {
			return step;
		}
		public String getTotalDisplay() {
			return totalDisplay;
		}
		public String getTotalTrue() {
			return totalTrue;
		}
		public void setAgreement(String agreement) {
			this.agreement = agreement;
		}
		public void setBalance(String balance) {
			this.balance = balance;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
		public void setFormatbalance(String formatbalance) {
			this.formatbalance = formatbalance;
		}
		public void setInvest_end_time(String invest_end_time) {
			this.invest_end_time = invest_end_time;
		}
		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setNow_time(String now_time) {
			this.now_time = now_time;
		}
		public void setPop(Pop pop) {
			this.pop = pop;
		}
		public void setProduct_name(String product_name) {
			this.product_name = product_name;
		}
		public void setProfit_time(String profit_time) {
			this.profit_time = profit_time;
		}
		public void setShowNotice(String showNotice) {
			this.showNotice = showNotice;
		}
		public void setStart_amount(String start_amount) {
			this.start_amount = start_amount;
		}
		public void setStep(String step) {
			this.step = step;
		}
		public void setTotalDisplay(String totalDisplay) {
			this.totalDisplay = totalDisplay;
		}
		public void setTotalTrue(String totalTrue) {
			this.totalTrue = totalTrue;
		}
		@Override
		public String toString() {
			// String concatenation prints a null field as "null", so a TData built with every
			// argument null renders as "TData [totalDisplay=null, totalTrue=null, ... ,
			// pop=null]". pop is appended through whatever toString Pop inherits, since Pop
			// declares none itself.
			return "TData [totalDisplay=" + totalDisplay + ", totalTrue="
					+ totalTrue + ", product_name=" + product_name
					+ ", formatbalance=" + formatbalance + ", balance=" + balance
					+ ", profit_time=" + profit_time + ", end_time=" + end_time
					+ ", showNotice=" + showNotice + ", minlimit=" + minlimit
					+ ", agreement=" + agreement + ", description=" + description
					+ ", name=" + name + ", start_amount=" + start_amount
					+ ", step=" + step + ", invest_end_time=" + invest_end_time
					+ ", now_time=" + now_time + ", pop=" + pop + "]";
		}
	
	
	}

	/**
	 * Nested group held by TData.pop. Unlike TPop in DqInfoResponseBean, it has no product_name
	 * and its constructor takes its values in a different order.
	 */
	public static class Pop extends ResponseBaseBean{
		/**
		 * Parameters map one-to-one onto the five fields in their declaration order: maxlimit,
		 * hold_amount, left_can, left_total, pop_title.
		 */
		public Pop(String maxlimit, String hold_amount,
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
}
