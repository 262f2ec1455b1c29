package com.cyvaza.jr.utils;

public class Constants {

    /** 为 true 时，账号在别处登录的提示还没有显示过；显示一次后置为 false */
    public static boolean user_token = true;
}
