/*
 * Reply bean for a login whose data object carries only a token; the nested type implements
 * Serializable so the data field can be serialized along with its bean.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

/**
 * 注册成功后登录的响应
 */
public class LoginResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData implements Serializable {
		private String token;

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}
	}
}
