/*
 * Carries one TData that pairs a max_interest string with an ArrayList of InterestList entries.
 * Each entry holds an interest string and a date string. Both nested classes are static and are
 * filled through constructors or setters.
 */
package com.cyvaza.http.response.bean;

import java.util.ArrayList;

public class MineCurrentIncomeResponseBean extends ResponseBaseBean{

	private static final long serialVersionUID = 1L;
	
	public static class TData extends ResponseBaseBean {

		public static class InterestList extends ResponseBaseBean {
			/**
			 * Parameter order is interest then date, which is the reverse of the field declaration
			 * order below. Both are strings, so swapping them compiles.
			 */
			public InterestList(String interest, String date) {
				super();
				this.interest = interest;
				this.date = date;
			}

			private String interest;
			private String date;
			
			public String getDate() {
				return date;
			}
			public String getInterest() {
				return interest;
			}
			public void setDate(String date) {
				this.date = date;
			}
			public void setInterest(String interest) {
				this.interest = interest;
			}
			
			
		}
		
		private String max_interest;
		/**
		 * Stored by reference from the constructor or setter, so the caller's list and this field
		 * are the same object. It may be null.
		 */
		private ArrayList<InterestList> interest_list;
		
		
		public TData(String max_interest, ArrayList<InterestList> interest_list) {
			super();
			this.max_interest = max_interest;
			this.interest_list = interest_list;
		}
		public ArrayList<InterestList> getInterest_list() {
			return interest_list;
		}
		public String getMax_interest() {
			return max_interest;
		}
		public void setInterest_list(ArrayList<InterestList> interest_list) {
			this.interest_list = interest_list;
		}
		public void setMax_interest(String max_interest) {
			this.max_interest = max_interest;
		}
		
		
	}
	
	/**
	 * Null until setData is called; getData returns the same instance.
	 */
	private TData data;
	public TData getData() {
		return data;
	}
	public void setData(TData data) {
		this.data = data;
	}
	
	
}
