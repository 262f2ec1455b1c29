package com.cyvaza.jr.utils;

import android.text.TextUtils;

public class HandlerUtils {

    /**
     * 产品信息是否缺失。调用处（SuellyInvestActivity）在返回 false 时显示说明、返回 true 时提示“信息有误”，
     * 所以说明为空时返回 true。
     */
    public static boolean isProductNotEmpty(String text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim());
    }
}
