// Part of the stand-in for the app's backend: users, SMS codes, sessions, security settings and the money ledger.
package com.cyvaza.standin;

import static com.cyvaza.standin.StandInServer.fail;
import static com.cyvaza.standin.StandInServer.map;
import static com.cyvaza.standin.StandInServer.ok;
import static com.cyvaza.standin.StandInServer.str;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.standin.StandInServer.UserOp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class Accounts {
    private final StandInServer server;
    /** Tokens given up when the user logged in again (on another device): 我的资产 answers -1060 for them. */
    private final Set<String> replaced = new HashSet<String>();

    Accounts(StandInServer server) {
        this.server = server;
    }

    /** The login password arrives as Base64 of AES(MD5(key)) with the login name as key. */
    static String decrypt(String base64, String key) {
        try {
            byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private Map<String, Object> property(User user) {
        double invested = 0;
        double earned = 0;
        for (Map<String, Object> h : user.holdings) {
            if (!"1".equals(h.get("expired"))) {
                invested += (Double) h.get("amount_value");
            }
            earned += (Double) h.get("interest_value");
        }
        Map<String, Object> data = map("balance", User.money(user.balance), "formatbalance", User.money(user.balance),
                "capital_all", User.money(user.balance + invested), "freeze_amount", User.money(user.frozen),
                "total_property", User.money(user.balance + invested + user.frozen),
                "total_earnings", User.money(earned), "accumulated_earnings", User.money(earned),
                "totalInterest", User.money(earned), "waitingIncome", "0.00",
                "available_coupon", String.valueOf(unusedCoupons(user)), "newmsg_status", unread(user) ? "1" : "0",
                "security", String.valueOf(user.securityCount()), "security_info", securityInfo(user),
                "user_promote", map("mobile", user.mobile));
        for (String[] family : new String[][]{{"current_hold", "1"}, {"regular_hold", "2"}, {"increased_hold", "3"},
                {"invest_hold", "4"}, {"fhjl_hold", "5"}, {"zero_hold", "6"}, {"zero_hold2", "6"}}) {
            data.put(family[0], User.money(held(user, family[1])));
        }
        return data;
    }

    static double held(User user, String productType) {
        double sum = 0;
        for (Map<String, Object> h : user.holdings) {
            if (productType.equals(h.get("product_type")) && !"1".equals(h.get("expired"))) {
                sum += (Double) h.get("amount_value");
            }
        }
        return sum;
    }

    private static int unusedCoupons(User user) {
        int n = 0;
        for (Map<String, Object> c : user.coupons) {
            if (!Boolean.TRUE.equals(c.get("used"))) {
                n++;
            }
        }
        return n;
    }

    private static boolean unread(User user) {
        for (Map<String, Object> m : user.messages) {
            if ("0".equals(m.get("msg_status"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> securityInfo(User user) {
        return map("moblie", true, "truename", user.truename != null, "bankcard", user.cardNo != null,
                "password", user.tradePassword != null);
    }

    private Map<String, Object> bankOf(String cardNo) {
        for (JsonElement e : server.store.getAsJsonArray("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (cardNo.startsWith(bank.get("prefix").getAsString())) {
                return map("bank_name", bank.get("bank_name").getAsString(),
                        "bank_code", bank.get("bank_code").getAsString());
            }
        }
        return null;
    }

    private static void welcome(User user) {
        user.coupons.add(map("coupon_id", "1", "amount", "20", "unit", "元", "type", "1", "type_msg", "新手红包",
                "description", "单笔投资满1000元可用", "expiredate", "2099-12-31", "expiretime", "2099-12-31",
                "addtime", User.now(), "coupon_class", "1", "used", false));
        user.messages.add(map("iid", "1", "title", "注册成功", "msg_data", "欢迎加入青禾理财，新手红包已放入您的账户。",
                "sendtime", User.now(), "msg_status", "0", "type", "10"));
    }

    void register(Map<Integer, StandInServer.Op> ops) {
        // 注册验证码
        ops.put(NetConstans.GET_REG_CODE, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                String mobile = str(data, "mobile");
                if (server.users.containsKey(mobile)) {
                    return fail(-1105, "该手机号已注册");
                }
                server.sendCode(mobile);
                return ok(null);
            }
        });
        // 注册
        ops.put(NetConstans.LOGIN_REG, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                String mobile = str(data, "mobile");
                if (server.users.containsKey(mobile)) {
                    return fail(-1105, "该手机号已注册");
                }
                if (!server.checkCode(mobile, str(data, "mobile_code"))) {
                    return fail(-1, "验证码错误");
                }
                User user = new User();
                user.mobile = mobile;
                user.password = str(data, "password");
                user.nick = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
                user.token = server.newToken();
                welcome(user);
                server.users.put(mobile, user);
                return ok(map("token", user.token));
            }
        });
        // 登录
        ops.put(10001, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                String name = str(data, "name");
                User user = server.users.get(name);
                if (user == null || !user.password.equals(decrypt(str(data, "password"), name))) {
                    return fail(-1001, "用户名或密码错误");
                }
                if (user.token != null) {
                    replaced.add(user.token);
                }
                user.token = server.newToken();
                Map<String, Object> reply = ok(map("token", user.token, "user_info", map("nick", user.nick)));
                if (!user.loggedInBefore) {
                    user.loggedInBefore = true;
                    reply.put("status", 100);
                }
                return reply;
            }
        });
        ops.put(NetConstans.AUTO_LOGIN, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(map("token", user.token));
            }
        });
        // 找回登录密码：验证码、校验、重置
        ops.put(NetConstans.FORGET_PW_CODE, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                String mobile = str(data, "mobile");
                if (!server.users.containsKey(mobile)) {
                    return fail(-2, "该手机号未注册");
                }
                server.sendCode(mobile);
                return ok(map("password_key", server.newToken()));
            }
        });
        ops.put(NetConstans.CHECK_CODE, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                String mobile = str(data, "mobile");
                if (!server.checkCode(mobile, str(data, "mobile_code"))) {
                    return fail(-1, "验证码错误");
                }
                return ok(map("password_key", mobile + ":" + server.smsCode(mobile)));
            }
        });
        ops.put(NetConstans.PWDRESET, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                String mobile = str(data, "mobile");
                User user = server.users.get(mobile);
                if (user == null || !(mobile + ":" + server.smsCode(mobile)).equals(str(data, "password_key"))) {
                    return fail(-1, "请先验证手机号");
                }
                user.password = str(data, "password");
                user.token = null;
                return ok(null);
            }
        });
        ops.put(NetConstans.RESET_PASSWORD, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (!user.password.equals(str(data, "login_password"))) {
                    return fail(-1, "原登录密码错误");
                }
                if (!str(data, "new_password").equals(str(data, "repeat_password"))) {
                    return fail(-1, "两次输入的密码不一致");
                }
                user.password = str(data, "new_password");
                return ok(null);
            }
        });
        // 资产、安全信息
        ops.put(NetConstans.MY_PROPERTY, new UserOp() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                return replaced.contains(token) ? fail(-1060, "您的账号在别处登录") : super.run(data, token, ctx);
            }

            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(property(user));
            }
        });
        ops.put(NetConstans.SAFETY, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(map("security", String.valueOf(user.securityCount()), "security_info", securityInfo(user),
                        "password", String.valueOf(user.tradePassword != null), "mobile", user.mobile,
                        "truename", user.truename, "name_true", user.truename,
                        "bank", user.cardNo == null ? null : user.bank.get("bank_name")));
            }
        });
        // 投资前的认证检查：实名、绑卡、交易密码
        ops.put(NetConstans.IsAuth, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (user.truename == null) {
                    return fail(-3, "请先实名认证");
                }
                if (user.cardNo == null) {
                    return fail(-4, "请先绑定银行卡");
                }
                if (user.tradePassword == null) {
                    return fail(-5, "请先设置交易密码");
                }
                return ok(null);
            }
        });
        ops.put(NetConstans.AUTHENTIC, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                String idcard = str(data, "idcard");
                if (str(data, "truename").length() == 0 || !idcard.matches("\\d{17}[\\dXx]")) {
                    return fail(-1, "姓名或身份证号码不正确");
                }
                user.truename = str(data, "truename");
                user.idcard = idcard;
                return ok(null);
            }
        });
        ops.put(NetConstans.AUTH_INFO, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (user.truename == null) {
                    return fail(-3, "尚未实名认证");
                }
                return ok(map("truename", user.truename, "idcard", user.idcard, "notice", ""));
            }
        });
        ops.put(NetConstans.AUTHENTIC_PASSWORD, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (user.truename == null || !user.truename.equals(str(data, "name"))
                        || !user.idcard.equalsIgnoreCase(str(data, "id_card"))) {
                    return fail(-1, "姓名或身份证号码与实名信息不符");
                }
                return ok(null);
            }
        });
        ops.put(NetConstans.TRADING_PASSWORD, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                String password = str(data, "password");
                if (password.length() < 6 || !password.equals(str(data, "password_r"))) {
                    return fail(-1, "两次输入的交易密码不一致");
                }
                user.tradePassword = password;
                return ok(null);
            }
        });
        // 更换绑定手机
        ops.put(NetConstans.IS_BIND, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return server.users.containsKey(str(data, "mobile")) ? fail(-1, "该手机号已被使用") : ok(null);
            }
        });
        ops.put(NetConstans.SEND_BINDING_CODE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                server.sendCode(str(data, "mobile"));
                return ok(null);
            }
        });
        ops.put(NetConstans.CHECK_MOBILE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return server.checkCode(str(data, "mobile"), str(data, "mobile_code")) ? ok(null)
                        : fail(-1, "验证码错误");
            }
        });
        ops.put(NetConstans.BIND_MOBILE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                String mobile = str(data, "mobile");
                if (!server.checkCode(mobile, str(data, "mobile_code"))) {
                    return fail(-1, "验证码错误");
                }
                server.users.remove(user.mobile);
                user.mobile = mobile;
                server.users.put(mobile, user);
                return ok(null);
            }
        });
        // 银行卡
        ops.put(10114, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                return ok(map("bank_info", StandInServer.page(server.gson.<List<Map<String, Object>>>fromJson(
                        server.store.get("banks"), List.class), str(data, "page"))));
            }
        });
        ops.put(NetConstans.BANK_BINDING, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(user.cardNo == null ? map() : map("bankname", user.bank.get("bank_name"),
                        "card_no", user.cardTail()));
            }
        });
        ops.put(NetConstans.MOBLIE_CODE_BANK, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (bankOf(str(data, "bankId")) == null) {
                    return fail(-1, "暂不支持该银行卡");
                }
                server.sendCode(str(data, "mobile"));
                return ok(map("order_no", server.newToken()));
            }
        });
        ops.put(NetConstans.AUTH_BINDCARDYEE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                String card = str(data, "bankId");
                Map<String, Object> bank = bankOf(card);
                if (bank == null) {
                    return fail(-1, "暂不支持该银行卡");
                }
                if (!server.checkCode(str(data, "mobile"), str(data, "mobile_code"))) {
                    return fail(-1, "验证码错误");
                }
                user.cardNo = card;
                user.bank = bank;
                return ok(null);
            }
        });
        // 余额、充值（银行支付由测试标记到账）、资金记录
        ops.put(NetConstans.yue, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(map("balance", user.balance, "formatbalance", User.money(user.balance)));
            }
        });
        ops.put(NetConstans.BALANCE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(map("balance", User.money(user.balance), "formatbalance", User.money(user.balance),
                        "cashdraw_count", String.valueOf(user.cashdrawCount), "current_rate",
                        server.store.getAsJsonObject("current").get("rate").getAsString(),
                        "freezing_amount", User.money(user.frozen),
                        "capital_all", User.money(user.balance + user.frozen)));
            }
        });
        ops.put(NetConstans.RECHARGE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (user.cardNo == null) {
                    return fail(-4, "请先绑定银行卡");
                }
                return ok(map("bankcode", user.bank.get("bank_code"), "bankname", user.bank.get("bank_name"),
                        "card_no", user.cardTail(), "limit", "50000", "mobile", user.mobile,
                        "notice", "单笔限额5万元", "recharge_notice", "充值金额将转入您的账户余额"));
            }
        });
        ops.put(NetConstans.GETRECHARGE_SMS, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (user.tradePassword == null || !user.tradePassword.equals(str(data, "password"))) {
                    return fail(-1, "交易密码不正确");
                }
                String order = server.newToken();
                server.orders.put(order, map("mobile", user.mobile, "amount", str(data, "amount"), "paid", false));
                server.sendCode(user.mobile);
                Map<String, Object> reply = ok(map("smsconfirm", "1", "order", order, "mobile", user.mobile));
                reply.put("status", 100);
                return reply;
            }
        });
        ops.put(10212, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (!server.orders.containsKey(str(data, "order"))) {
                    return fail(-1, "订单不存在");
                }
                return server.checkCode(user.mobile, str(data, "code")) ? ok(null) : fail(-1, "验证码错误");
            }
        });
        ops.put(NetConstans.CHECK_ORDER, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                Map<String, Object> order = server.orders.get(str(data, "order"));
                if (order == null) {
                    return fail(-1, "订单不存在");
                }
                return Boolean.TRUE.equals(order.get("paid")) ? ok(null) : fail(-22, "银行处理中");
            }
        });
        // 提现：先校验并发验证码（100），带验证码再提交
        ops.put(NetConstans.DESPOSIT_INFO, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                if (user.cardNo == null) {
                    return fail(-4, "请先绑定银行卡");
                }
                return ok(map("bankcode", user.bank.get("bank_code"), "bankname", user.bank.get("bank_name"),
                        "card_no", user.cardTail(), "cashdraw_amount", User.money(user.balance),
                        "cashdraw_count", String.valueOf(user.cashdrawCount), "coupon_id", "",
                        "handing_fee", "0.00", "mobile", user.mobile, "notice", "每月可免费提现3次"));
            }
        });
        ops.put(NetConstans.DESPOSIT_SMS, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                double money = StandInServer.number(str(data, "money"));
                if (user.tradePassword == null || !user.tradePassword.equals(str(data, "password"))) {
                    return fail(-1, "交易密码不正确");
                }
                if (money <= 0 || money > user.balance) {
                    return fail(-1, "余额不足");
                }
                if (user.cashdrawCount <= 0) {
                    return fail(-1, "本月提现次数已用完");
                }
                if (str(data, "code").length() == 0) {
                    server.sendCode(user.mobile);
                    return fail(100, "验证码已发送");
                }
                if (!server.checkCode(user.mobile, str(data, "code"))) {
                    return fail(-1, "验证码错误");
                }
                user.cashdrawCount--;
                user.book("2", -money, "提现到" + user.bank.get("bank_name"));
                return ok(null);
            }
        });
        ops.put(NetConstans.MY_RECORD, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                // status 是页面筛选项的序号：0 全部 1 投资 2 收益 3 赎回 4 充值 5 提现
                int filter = (int) StandInServer.number(str(data, "status"));
                String type = filter > 0 && filter < 6 ? new String[]{"", "3", "5", "4", "1", "2"}[filter] : null;
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> r : user.records) {
                    if (type == null || type.equals(r.get("type"))) {
                        rows.add(r);
                    }
                }
                return ok(StandInServer.page(rows, str(data, "page")));
            }
        });
        // 优惠券
        ops.put(NetConstans.MY_DISCOUNT, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                boolean usable = "1".equals(str(data, "status"));
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> c : user.coupons) {
                    if (usable != Boolean.TRUE.equals(c.get("used"))) {
                        rows.add(c);
                    }
                }
                return ok(StandInServer.page(rows, str(data, "page")));
            }
        });
        ops.put(NetConstans.GETDISCOUNTCHOOSE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                double amount = StandInServer.number(str(data, "amount"));
                boolean current = server.products.isCurrent(str(data, "product_id"));
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> c : user.coupons) {
                    if (!Boolean.TRUE.equals(c.get("used")) && amount >= 1000 && !current) {
                        rows.add(c);
                    }
                }
                if (rows.isEmpty()) {
                    return fail(-1, "不可使用优惠券");
                }
                return ok(map("count", String.valueOf(rows.size()), "coupon", rows));
            }
        });
        // 消息、公告
        ops.put(10208, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(StandInServer.page(user.messages, str(data, "page")));
            }
        });
        ops.put(NetConstans.INFO_LIST_DETAIL, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                for (Map<String, Object> m : user.messages) {
                    if (str(data, "iid").equals(m.get("iid"))) {
                        m.put("msg_status", "1");
                        return ok(map("title", m.get("title"), "data", m.get("msg_data"), "sendtime", m.get("sendtime")));
                    }
                }
                return fail(-1, "消息不存在");
            }
        });
        ops.put(NetConstans.NOTICE, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (JsonElement e : server.store.getAsJsonArray("notices")) {
                    rows.add(server.gson.<Map<String, Object>>fromJson(e, Map.class));
                }
                return ok(StandInServer.page(rows, str(data, "page")));
            }
        });
        // 推送绑定、统计、消息设置：记下即可
        StandInServer.Op noted = new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                User user = server.byToken(token);
                if (user != null && data.has("cid")) {
                    user.cid = str(data, "cid");
                }
                return ok(null);
            }
        };
        ops.put(NetConstans.STATISTICS, noted);
        ops.put(NetConstans.PHONE_CODE, noted);
        ops.put(NetConstans.BIND_CID, noted);
        // 首页广告
        ops.put(NetConstans.ADVERTISEMENT, new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                JsonObject financial = server.store.get("financial").getAsJsonObject().deepCopy();
                financial.addProperty("url", ctx.image(financial.get("url").getAsString()));
                return ok(map("financial", financial));
            }
        });
    }
}
