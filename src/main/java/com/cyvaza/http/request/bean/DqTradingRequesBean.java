/*
 * Holds a token plus a nested Data of recording_id and finish_type, and passes
 * NetConstans.DQ_REGULAREXPIRE to the superclass constructor. The constructor is the only place
 * Data is created, and the outer class offers accessors for the token alone.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class DqTradingRequesBean extends RequestBaseBean {
    private String token;
    private Data data;

    /**
     * Argument order matters: recording_id comes before finish_type, and because both are Strings
     * a swapped call still compiles.
     */
    public DqTradingRequesBean(String token, String recording_id, String finish_type) {
        super(NetConstans.DQ_REGULAREXPIRE);
        this.token = token;
        this.data = new Data(recording_id, finish_type);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Non-static inner class whose fields are package-private rather than private.
     */
    public class Data {
        String recording_id;
        String finish_type;

        public Data(String recording_id, String finish_type) {
            this.recording_id = recording_id;
            this.finish_type = finish_type;
        }

        public String getFinish_type() {
            return this.finish_type;
        }

        public String getRecording_id() {
            return this.recording_id;
        }

        public void setFinish_type(String finish_type) {
            this.finish_type = finish_type;
        }

        public void setRecording_id(String recording_id) {
            this.recording_id = recording_id;
        }
    }
}
