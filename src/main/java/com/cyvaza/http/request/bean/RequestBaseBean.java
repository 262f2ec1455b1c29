/*
 * Root of the request beans: it holds the numeric function code that each subclass passes to its
 * constructor.
 */
package com.cyvaza.http.request.bean;

public class RequestBaseBean {
	private Integer function;

    public RequestBaseBean() {
    }

    public RequestBaseBean(Integer function) {
        this.function = function;
    }

    public Integer getFunction() {
        return this.function;
    }

    public void setFunction(Integer function) {
        this.function = function;
    }
}
