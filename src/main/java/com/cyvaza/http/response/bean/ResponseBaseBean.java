/*
 * Base of the reply beans, holding a nullable Integer status and a desc text passed through
 * Convert.convertUnicode.
 */
package com.cyvaza.http.response.bean;

import com.cyvaza.jr.utils.Convert;

import java.io.Serializable;

public class ResponseBaseBean implements Serializable {
	private Integer status;
	private String desc;

	public String getDesc() {
		// Converts again on read, so a value stored by setDesc passes through convertUnicode twice
		// before it is returned.
		return Convert.convertUnicode(desc);
	}

	public Integer getStatus() {
		return status;
	}

	public void setDesc(String desc) {
		this.desc = Convert.convertUnicode(desc);
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
