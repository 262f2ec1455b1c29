/*
 * Creates a WebFragment tab that loads the URL given to getInstance.
 */
package com.cyvaza.jr.fragment;

import android.support.v4.app.Fragment;

/**
 * 网页页签（0元送详情的“常见问题”）
 */
public class Tab1Fragment extends WebFragment {

    public static Fragment getInstance(String url) {
        Tab1Fragment fragment = new Tab1Fragment();
        fragment.url = url;
        return fragment;
    }
}
