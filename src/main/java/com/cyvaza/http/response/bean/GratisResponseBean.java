/*
 * Carries a response whose data is one TData holding two time strings, buy_time and end_time; data
 * and both strings stay null until their setters run.
 */
package com.cyvaza.http.response.bean;

public class GratisResponseBean extends ResponseBaseBean{

		
	private  TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}
	
	
	public static class TData{

		private String buy_time;
		private String end_time;
		public String getBuy_time() {
			return buy_time;
		}
		public String getEnd_time() {
			return end_time;
		}
		public void setBuy_time(String buy_time) {
			this.buy_time = buy_time;
		}
		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
			
	
	
	}
}
