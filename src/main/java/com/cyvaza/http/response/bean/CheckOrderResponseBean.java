/*
 * Adds no fields beyond those of ResponseBaseBean.
 */
package com.cyvaza.http.response.bean;

/**
 * 充值订单查询的响应（-22 订单处理中）
 */
public class CheckOrderResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
}
