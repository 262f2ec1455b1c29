/*
 * Builds a WebFragment tab for the given URL by setting its url field directly, without fragment
 * arguments.
 */
package com.cyvaza.jr.fragment;

import android.support.v4.app.Fragment;

/**
 * 网页页签（合聚利详情的“常见问题”）
 */
public class TabFragmentRegular extends WebFragment {

    public static Fragment getInstance(String url) {
        TabFragmentRegular fragment = new TabFragmentRegular();
        fragment.url = url;
        return fragment;
    }
}
