/*
 * Carries a response whose payload is a list of MIGD investment records, each a TData of 18 String
 * fields such as amount, interest, dates, rate, status codes and labels, kept as text without
 * parsing. getData and setData pass the same ArrayList reference in and out. TData is built
 * positionally through its only constructor. Its accessors each read or write one field, except
 * that type_name has two getter-and-setter pairs that share it.
 */
package com.cyvaza.http.response.bean;

import java.util.ArrayList;

/**
 * 我的投资列表
 */
public class MineMIGDInverstmentResponseBean extends ResponseBaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until setData is called, since the outer bean has only Java's default constructor.
	 */
	private ArrayList<TData> data;

	public ArrayList<TData> getData() {
		return data;
	}

	public void setData(ArrayList<TData> data) {
		this.data = data;
	}

	public static class TData extends ResponseBaseBean {

		private String query_id;            //标的编号
		private String product_type;      	//产品类型  
		private String credit_id; 	        //标的名称
		private String start_amount;     	//标的金额
		private String interest_amount;     //总待收利息 
		private String buytime; 	        //购买时间
		private String end_date;            //到期日
		private String finish_type;         //状态类型码 
		private String type_name;           //状态名
		private String rate; 	            //年化收益
		private String finish_name;         //状态标签
		private String repayment_style;               //期限
		private String contract; 	        //合同

		private String finish_info;
		/**
		 * A separate field from finish_type even though both carry the same label; setting one
		 * leaves the other unchanged.
		 */
		private String operate_status;      //状态类型码
		private String minlimit;            //起投金额 
		private String step; 	            //跟投金额
		private String end_days; 	        //剩余天数

		/**
		 * Eighteen positional Strings in this order, starting with query_id, product_type and
		 * credit_id, which differs from both other TData constructors in this package. An argument
		 * passed in the wrong slot compiles and lands in the wrong field. This is the only
		 * constructor, so TData has no no-argument form.
		 */
		public TData(String query_id,
				String product_type, String credit_id,
				String start_amount, String interest_amount, String buytime,
				String end_date, String finish_type, String type_name, 
				String rate,String finish_name,
				String repayment_style, String contract, String finish_info,
				String operate_status, String minlimit, String step, String end_days) {
			super();
			this.query_id = query_id;
			this.product_type = product_type;
			this.credit_id = credit_id;
			this.start_amount = start_amount;
			this.interest_amount = interest_amount;
			this.buytime = buytime;
			this.end_date = end_date;
			this.finish_type = finish_type;
			this.type_name = type_name;
			this.rate = rate;
			this.finish_name = finish_name;
			this.repayment_style = repayment_style;
			this.contract = contract;
			this.finish_info = finish_info;
			this.operate_status = operate_status;
			this.minlimit = minlimit;
			this.step = step;
			this.end_days = end_days;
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



		public String getCredit_id() {
			return credit_id;
		}



		public void setCredit_id(String credit_id) {
			this.credit_id = credit_id;
		}



		public String getStart_amount() {
			return start_amount;
		}



		public void setStart_amount(String start_amount) {
			this.start_amount = start_amount;
		}



		public String getInterest_amount() {
			return interest_amount;
		}



		public void setInterest_amount(String interest_amount) {
			this.interest_amount = interest_amount;
		}



		public String getBuytime() {
			return buytime;
		}



		public void setBuytime(String buytime) {
			this.buytime = buytime;
		}



		public String getEnd_date() {
			return end_date;
		}



		public void setEnd_date(String end_date) {
			this.end_date = end_date;
		}



		public String getFinish_type() {
			return finish_type;
		}



		public void setFinish_type(String finish_type) {
			this.finish_type = finish_type;
		}



		public String getType_name() {
			return type_name;
		}

		
		
		/**
		 * Returns the same type_name field as getType_name, so either name reads the same value.
		 */
		public String getType_namen() {
			return type_name;
		}


		
		/**
		 * setType_namen and setType_name both write type_name, so whichever runs last decides what
		 * both getters return; for example, setType_name("A") followed by setType_namen("B")
		 * leaves both getters returning "B".
		 */
		public void setType_namen(String type_name) {
			this.type_name = type_name;
		}
		public void setType_name(String type_name) {
			this.type_name = type_name;
		}



		public String getRate() {
			return rate;
		}



		public void setRate(String rate) {
			this.rate = rate;
		}



		public String getFinish_name() {
			return finish_name;
		}



		public void setFinish_name(String finish_name) {
			this.finish_name = finish_name;
		}



		public String getRepayment_style() {
			return repayment_style;
		}



		public void setRepayment_style(String repayment_style) {
			this.repayment_style = repayment_style;
		}



		public String getContract() {
			return contract;
		}



		public void setContract(String contract) {
			this.contract = contract;
		}



		public String getFinish_info() {
			return finish_info;
		}



		public void setFinish_info(String finish_info) {
			this.finish_info = finish_info;
		}



		public String getOperate_status() {
			return operate_status;
		}



		public void setOperate_status(String operate_status) {
			this.operate_status = operate_status;
		}



		public String getMinlimit() {
			return minlimit;
		}



		public void setMinlimit(String minlimit) {
			this.minlimit = minlimit;
		}



		public String getStep() {
			return step;
		}



		public void setStep(String step) {
			this.step = step;
		}



		public String getEnd_days() {
			return end_days;
		}



		public void setEnd_days(String end_days) {
			this.end_days = end_days;
		}

}

}
