/*
 * Packages a password change for the RESET_PASSWORD function: the current login password, a new
 * password and its repeat, plus the session token. The constructor stores the token and builds the
 * inner Data from the three passwords in the order given.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class ResetPasswordRequesBean extends RequestBaseBean {

    private Data data;
    private String token;

    /**
     * Non-static inner class, so a Data exists only together with an enclosing bean; the outer
     * class offers no getter or setter for the data field, and the three values are fixed once the
     * constructor runs.
     */
    public class Data {
        private String login_password;
        private String new_password;
        private String repeat_password;

        public Data(String loginPassword, String newPassword, String repeatPassword) {
            this.login_password = loginPassword;
            this.new_password = newPassword;
            this.repeat_password = repeatPassword;
        }

        public String getLogin_password() {
            return this.login_password;
        }

        public String getNew_password() {
            return this.new_password;
        }

        public String getRepeat_password() {
            return this.repeat_password;
        }

        public void setLogin_password(String loginPassword) {
            this.login_password = loginPassword;
        }

        public void setNew_password(String newPassword) {
            this.new_password = newPassword;
        }

        public void setRepeat_password(String repeatPassword) {
            this.repeat_password = repeatPassword;
        }
    }

    /**
     * loginPassword, newPassword and repeatPassword are all Strings passed by position, so
     * swapping two of them compiles without error.
     */
    public ResetPasswordRequesBean(String token, String loginPassword, String newPassword, String repeatPassword) {
        super(NetConstans.RESET_PASSWORD);
        this.token = token;
        this.data = new Data(loginPassword, newPassword, repeatPassword);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
