/*
 * Tells whether a product text holds anything besides whitespace; null counts as empty.
 */
package com.cyvaza.jr.utils;

import android.text.TextUtils;

public class HandlerUtils {

    /** 产品信息（如说明）是否不为空：只有空白也算空 */
    public static boolean isProductNotEmpty(String text) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim());
    }
}
