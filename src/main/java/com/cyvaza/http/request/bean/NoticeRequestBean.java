/*
 * A request with no fields of its own, which only passes NetConstans.NOTICE to the superclass
 * constructor.
 */
package com.cyvaza.http.request.bean;

import com.cyvaza.consts.NetConstans;

public class NoticeRequestBean extends RequestBaseBean {
    public NoticeRequestBean() {
        super(NetConstans.NOTICE);
    }
}
