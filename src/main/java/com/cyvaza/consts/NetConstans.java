/*
 * Holds the numeric function codes that request beans pass to their base class to name the server
 * operation a JSON request asks for. The hundreds digit groups the codes as the section comments
 * show: 100xx user and messages, 101xx security and bank cards, 102xx funds, 103xx to 107xx one
 * block per product line, and 108xx the zero-yuan goods. The groups are listed twice, in two
 * passes. No two constants share a value, so a code never maps to two operations.
 */
package com.cyvaza.consts;

/**
 * 接口功能号（请求体中的 function）
 */
public class NetConstans {
    // 用户
    public static final Integer PWDRESET = 10005;
    /**
     * The constants are Integer objects, so compare them by value with equals or by unboxing; ==
     * between two boxed codes above 127 compares references.
     */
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

    // 用户、消息
    public static final Integer AUTO_LOGIN = 10002;
    public static final Integer GET_REG_CODE = 10003;
    public static final Integer FORGET_PW_CODE = 10004;
    /**
     * IsBindReqestBean sends this with the token and the mobile number nested under data.
     */
    public static final Integer IS_BIND = 10008;
    public static final Integer SEND_BINDING_CODE = 10009;
    public static final Integer MY_PROPERTY = 10012;
    public static final Integer SAFETY = 10013;
    public static final Integer INFO_LIST_DETAIL = 10021;
    public static final Integer ADVERTISEMENT = 10031;
    public static final Integer STATISTICS = 10040;
    // 安全认证、绑卡
    public static final Integer AUTH_INFO = 10104;
    public static final Integer BANK_BINDING = 10112;
    // 账户资金
    public static final Integer BALANCE = 10202;
    public static final Integer RECHARGE = 10210;
    public static final Integer CHECK_ORDER = 10213;
    // 活期
    public static final Integer MINE_CURRENT_INFO = 10303;
    public static final Integer MINE_CURRENT_INCOME = 10304;
    public static final Integer MINE_CURRENT_DEAL = 10305;
    // 定期
    public static final Integer REGULAR_MAIN_DETIL = 10404;
    // 项目直投
    public static final Integer INVERSMENT_LIST = 10501;
    public static final Integer MINE_INVERSTMENT_MAIN_DETIL = 10506;
    // 增利计划
    public static final Integer MINE_MIGD_INVERSTMENT_MAIN_DETIL = 10606;
    // 合聚利
    public static final Integer HJL_LIST = 10701;
    public static final Integer HJL_DETAIL = 10702;
    public static final Integer MINE_HJL_MAIN = 10706;
    // 0元送
    public static final Integer ZERO_GOODS_DETAIL = 10802;
    public static final Integer SAVE_ADDRESS = 10803;
    public static final Integer MINE_ZERO_BUY = 10808;
    // 提现信息（银行卡、可提现金额、次数、手续费）
    public static final Integer DESPOSIT_INFO = 10221;
    // 产品详情：活期、项目直投、增利计划
    public static final Integer HQ_INFO = 10301;
    /**
     * ZtDetailsRequestBean sends this with a product id nested under data.
     */
    public static final Integer ZT_DETAILS = 10502;
    public static final Integer ZL_INFO = 10601;
    // 推送 CID 绑定；验证码校验（找回密码、换绑手机）
    public static final Integer BIND_CID = 10041;
    /**
     * SendFgPwSMSDialog.confirm sends this with mobile, mobile_code and password_key.
     */
    public static final Integer CHECK_CODE = 10090;
    public static final Integer BIND_MOBILE = 10190;
    public static final Integer CHECK_MOBILE = 10191;
}
