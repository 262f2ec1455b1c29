/*
 * Keeps one URL in a static field shared by all instances.
 */
package com.cyvaza.http.request.bean;

import java.io.Serializable;

public class Url implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Static fields are not written by Java serialization.
     */
    static String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        Url.url = url;
    }
}
