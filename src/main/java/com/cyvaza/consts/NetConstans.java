package com.cyvaza.consts;

/**
 * 接口功能号（请求体中的 function）
 */
public class NetConstans {
    // 用户
    public static final Integer PWDRESET = 10005;
    public static final Integer LOGIN_REG = 10006;
    public static final Integer IsAuth = 10010;
    public static final Integer RESET_PASSWORD = 10011;
    public static final Integer PHONE_CODE = 10014;
    public static final Integer NOTICE = 10020;
    public static final Integer STARTLANCHER = 10030;
    // 安全认证、绑卡
    public static final Integer AUTHENTIC = 10101;
    public static final Integer AUTHENTIC_PASSWORD = 10102;
    public static final Integer TRADING_PASSWORD = 10103;
    public static final Integer MOBLIE_CODE_BANK = 10110;
    public static final Integer AUTH_BINDCARDYEE = 10111;
    // 账户资金
    public static final Integer yue = 10201;
    public static final Integer GETRECHARGE_SMS = 10211;
    public static final Integer DESPOSIT_SMS = 10220;
    public static final Integer MY_RECORD = 10230;
    public static final Integer MY_DISCOUNT = 10240;
    public static final Integer GETDISCOUNTCHOOSE = 10241;
    public static final Integer yhq = 10242;
    public static final Integer GETINVESTREQUSETBEAN = 10250;
    // 投资记录
    public static final Integer rc_hq = 10310;
    public static final Integer rc_dq = 10410;
    public static final Integer rc_zt = 10510;
    public static final Integer rc_zl = 10610;
    public static final Integer HJLRECORD = 10710;
    // 定期
    public static final Integer DQ_REGULAR_10401 = 10401;
    public static final Integer REGULARMAIN = 10405;
    public static final Integer DQ_REGULAREXPIRE = 10406;
    public static final Integer GETCLAIMLISTVIEW = 10420;
    // 项目直投、增利计划、合聚利
    public static final Integer GETMINEINVERSTMENT = 10505;
    public static final Integer MINEMIGDINVERSTMENTMAIN = 10605;
    public static final Integer MINEHJLLIST = 10705;
    // 0元送
    public static final Integer ZEROLISTMAIN = 10801;
    public static final Integer GETSTREET = 10805;
}
