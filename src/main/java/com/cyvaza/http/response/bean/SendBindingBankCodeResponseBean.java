/*
 * Carries only what ResponseBaseBean holds and declares no fields of its own.
 */
package com.cyvaza.http.response.bean;

/**
 * 绑定银行卡确认的响应
 */
public class SendBindingBankCodeResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
}
