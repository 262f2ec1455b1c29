/*
 * Holds a response whose payload is one summary record of three text totals, alongside whatever
 * ResponseBaseBean provides.
 */
package com.cyvaza.http.response.bean;

/**
 * @ClassName: MineZeroResponseBean
 * @Description: 我的社保16币信息
 */
public class MineZeroResponseBean extends ResponseBaseBean{

	/**
	 * Unlike the static TData classes in the sibling beans, this one is an inner class. Every
	 * instance is tied to an enclosing MineZeroResponseBean and must be created through one, as in
	 * bean.new TData(a, b, c).
	 */
	public class TData{
		private String all_products_value;
		private String zero_hold;
		private String waiting_amount_and_interest;
		
		public TData(final String all_products_value, final String zero_hold,
				final String waiting_amount_and_interest) {
			super();
			this.all_products_value = all_products_value;
			this.zero_hold = zero_hold;
			this.waiting_amount_and_interest = waiting_amount_and_interest;
		}

		public String getAll_products_value() {
			return all_products_value;
		}

		public String getWaiting_amount_and_interest() {
			return waiting_amount_and_interest;
		}

		public String getZero_hold() {
			return zero_hold;
		}

		public void setAll_products_value(final String all_products_value) {
			this.all_products_value = all_products_value;
		}

		public void setWaiting_amount_and_interest(
				final String waiting_amount_and_interest) {
			this.waiting_amount_and_interest = waiting_amount_and_interest;
		}

		public void setZero_hold(final String zero_hold) {
			this.zero_hold = zero_hold;
		}
		
	}
	
	/**
	 * Public as well as exposed through getData and setData, so code may read or replace it either
	 * way.
	 */
	public TData data;

	public MineZeroResponseBean(final TData data) {
		super();
		this.data = data;
	}

	public TData getData() {
		return data;
	}

	public void setData(final TData data) {
		this.data = data;
	}
	
}
