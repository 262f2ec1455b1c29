/*
 * Carries one payload with a bank name string and a card number string, each with a getter and
 * setter; the payload has only the implicit no-argument constructor, so both start as null.
 */
package com.cyvaza.http.response.bean;

public class BankBindingResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;

	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData  extends ResponseBaseBean {
		private String bankname;
		private String card_no;

		public String getBankname() {
			return bankname;
		}

		public String getCard_no() {
			return card_no;
		}

		public void setBankname(String bankname) {
			this.bankname = bankname;
		}

		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}

	}
}
