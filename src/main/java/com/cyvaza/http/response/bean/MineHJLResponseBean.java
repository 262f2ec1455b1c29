/*
 * Holds a response whose payload is an array of investment records, each a TData whose fields are
 * all Strings, so amounts, rates, dates and status codes arrive and leave as text with no parsing
 * or checking here. The outer bean is built only through its one-argument constructor, which keeps
 * the caller's array itself rather than a copy. getData and setData hand that same array in and
 * out. Each TData is built positionally from 24 Strings, and its getters and setters each read or
 * replace one field without touching any other.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

public class MineHJLResponseBean extends ResponseBaseBean {

	/**
	 * Whatever array the constructor or setData last received, including null or a zero-length
	 * array, since neither checks its argument.
	 */
	private TData[] data;
	
	/**
	 * Declaring this constructor means Java supplies no no-argument constructor for the outer
	 * bean, so each instance starts with a given array, which may be null.
	 */
	public MineHJLResponseBean(TData[] data) {
		super();
		this.data = data;
	}

	public TData[] getData() {
		return data;
	}
	
	public void setData(TData[] data) {
		this.data = data;
	}
	
	/**
	 * Serializable is declared on this nested type itself; being static, an instance holds no
	 * reference to an enclosing MineHJLResponseBean.
	 */
	public static class TData implements Serializable {
		private String query_id;	// 标的ID
		private String product_type;	// 产品类型
		private String loan_id;	// 借款表ID
		private String start_amount;	// 标的金额
		private String type_name;	// 标题
		private String flag;	// 待收当前期数
		
		private String project_name;	// 项目名称
		private String interest_amount;	// 总待收利息
		private String buytime;	// 购买时间
		private String end_date;	// 结息日/到期日
		private String credit_id;	// 标的ID
		private String rate;	// 利率
		private String repayment_style;	// 还款方式
		private String finish_notice;	// 按钮显示文字
		private String contract;	// 查看合同链接
		private String duration;	// 借款期限
		private String unit;	// 期限单位
		
		private String hold_text;	// 持有期
		/**
		 * Held as the text "0" or "1", not as a number, so comparing it needs String equality
		 * rather than a numeric test.
		 */
		private String investment_status;	// 投资状态，0还款中，1已结清
		private String is_add;	// 是否追加，1追加，0非追加 
		private String end_days;	// 剩余天数 
		private String status_name;	// 标的状态
		private String minlimit;	// 起投金额
		
		private String holding_text;	//持有收益文字
		
		public String getQuery_id() {
			return query_id;
		}

		public String getProduct_type() {
			return product_type;
		}

		public String getLoan_id() {
			return loan_id;
		}

		public String getStart_amount() {
			return start_amount;
		}

		public String getType_name() {
			return type_name;
		}

		public String getFlag() {
			return flag;
		}

		public String getProject_name() {
			return project_name;
		}

		public String getInterest_amount() {
			return interest_amount;
		}

		public String getBuytime() {
			return buytime;
		}

		public String getEnd_date() {
			return end_date;
		}

		public String getCredit_id() {
			return credit_id;
		}

		public String getRate() {
			return rate;
		}

		public String getRepayment_style() {
			return repayment_style;
		}

		public String getFinish_notice() {
			return finish_notice;
		}

		public String getContract() {
			return contract;
		}

		public String getDuration() {
			return duration;
		}

		public String getUnit() {
			return unit;
		}

		public String getHold_text() {
			return hold_text;
		}

		public String getInvestment_status() {
			return investment_status;
		}

		public String getIs_add() {
			return is_add;
		}

		public String getEnd_days() {
			return end_days;
		}

		public String getStatus_name() {
			return status_name;
		}

		/**
		 * All 24 parameters are Strings taken by position, so swapping two arguments at a call
		 * site still compiles and stores the values in the wrong fields. Callers must follow this
		 * parameter order, not the order in which the fields are declared. Because this is the
		 * only constructor, Java provides no no-argument one for TData.
		 */
		public TData(
				String query_id,
				String product_type, 
				String loan_id,
				String start_amount, 
				String type_name, 
				String flag, 
				String project_name, 
				String interest_amount, 
				String buytime, 
				String end_date,
				String credit_id,
				String rate,
				String repayment_style,
				String finish_notice,
				String contract,
				String duration,
				String unit,
				String hold_text,
				String investment_status,
				String is_add,
				String end_days,
				String status_name,
				String minlimit,
				String holding_text) {
			super();
			this.query_id = query_id;
			this.product_type = product_type;
			// start_amount is assigned before loan_id, unlike the parameter order; each goes to
			// its own field, so the order of these two assignments has no effect.
			this.start_amount = start_amount;
			this.loan_id = loan_id;
			this.type_name = type_name;
			this.flag = flag;
			this.project_name = project_name;
			this.interest_amount = interest_amount;
			this.buytime = buytime;
			this.end_date = end_date;
			this.credit_id = credit_id;
			this.rate = rate;
			this.repayment_style = repayment_style;
			this.finish_notice = finish_notice;
			this.contract = contract;
			this.duration = duration;
			this.unit = unit;
			this.hold_text = hold_text;
			this.investment_status = investment_status;
			this.is_add = is_add;
			this.end_days = end_days;
			this.status_name = status_name;
			this.minlimit = minlimit;
			this.holding_text = holding_text;
		}

		public void setQuery_id(String query_id) {
			this.query_id = query_id;
		}

		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}

		public void setStart_amount(String start_amount) {
			this.start_amount = start_amount;
		}

		public void setLoan_id(String loan_id) {
			this.loan_id = loan_id;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}

		public void setInterest_amount(String interest_amount) {
			this.interest_amount = interest_amount;
		}

		public void setBuytime(String buytime) {
			this.buytime = buytime;
		}

		public void setEnd_date(String end_date) {
			this.end_date = end_date;
		}

		public void setCredit_id(String credit_id) {
			this.credit_id = credit_id;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
		}

		public void setFinish_notice(String finish_notice) {
			this.finish_notice = finish_notice;
		}

		public void setContract(String contract) {
			this.contract = contract;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public void setHold_text(String hold_text) {
			this.hold_text = hold_text;
		}

		public void setInvestment_status(String investment_status) {
			this.investment_status = investment_status;
		}
		

		public void setIs_add(String is_add) {
			this.is_add = is_add;
		}
		
		public void setEnd_days(String end_days) {
			this.end_days = end_days;
		}

		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}

		/**
		 * minlimit and holding_text get their accessors down here, after the other setters, but
		 * they work like the rest: a plain read or write of one field.
		 */
		public String getMinlimit() {
			return minlimit;
		}

		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}

		public String getHolding_text() {
			return holding_text;
		}

		public void setHolding_text(String holding_text) {
			this.holding_text = holding_text;
		}

	}
	
}
