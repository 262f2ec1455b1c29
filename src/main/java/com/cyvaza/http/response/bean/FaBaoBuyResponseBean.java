package com.cyvaza.http.response.bean;

/**
 * 0元送购买的响应
 */
public class FaBaoBuyResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
}
