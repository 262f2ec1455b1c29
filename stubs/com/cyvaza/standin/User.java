// Part of the stand-in for the app's backend: one registered user and the money ledger kept for them.
package com.cyvaza.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class User {
    String mobile;
    String password;
    String token;
    String nick;
    boolean loggedInBefore;
    String truename;
    String idcard;
    String tradePassword;
    String cardNo;
    Map<String, Object> bank;
    String cid;
    /** Available money, in yuan. */
    double balance;
    double frozen;
    int cashdrawCount = 3;
    /** Money records: type, amount, content, operating_time, status. */
    final List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
    /** Coupons: coupon_id, amount, unit, type, type_msg, description, expiredate, expiretime, used. */
    final List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
    /** Messages: iid, title, msg_data, sendtime, msg_status, type. */
    final List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();
    /** Investments: see Products. */
    final List<Map<String, Object>> holdings = new ArrayList<Map<String, Object>>();
    Map<String, Object> address;

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** Books a movement of money: positive comes in, negative goes out. type: 1 充值 2 提现 3 投资 4 赎回/回款 5 收益 */
    void book(String type, double amount, String content) {
        balance += amount;
        records.add(0, StandInServer.map("type", type, "amount", money(amount), "content", content,
                "operating_time", now(), "status", "1"));
    }

    /** The bank card as the app shows it after "**** **** ****": its last four digits. */
    String cardTail() {
        return cardNo.substring(cardNo.length() - 4);
    }

    int securityCount() {
        return 1 + (truename != null ? 1 : 0) + (cardNo != null ? 1 : 0) + (tradePassword != null ? 1 : 0);
    }
}
