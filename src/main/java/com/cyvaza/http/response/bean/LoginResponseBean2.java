/*
 * Login response whose data holds a token string and a user_info object carrying a nick. Each
 * nested level stays null until set.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

/**
 * 登录的响应
 */
public class LoginResponseBean2 extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	/**
	 * Serializable, as are its nested classes, because Java serialization requires it of every
	 * object reachable from the bean.
	 */
	public static class TData implements Serializable {
		private String token;
		private UserInfo user_info;

		public String getToken() {
			return token;
		}

		public UserInfo getUser_info() {
			return user_info;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public void setUser_info(UserInfo user_info) {
			this.user_info = user_info;
		}

		/**
		 * Holds only the nick string.
		 */
		public static class UserInfo implements Serializable {
			private String nick;

			public String getNick() {
				return nick;
			}

			public void setNick(String nick) {
				this.nick = nick;
			}
		}
	}
}
