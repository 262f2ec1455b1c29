package com.cyvaza.http.response.bean;

public class GratisResponseBean$TData{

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
