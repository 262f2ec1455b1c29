// Part of the stand-in for the app's backend: products of each family, investing, holdings, redemption and 0元送.
package com.cyvaza.standin;

import static com.cyvaza.standin.StandInServer.fail;
import static com.cyvaza.standin.StandInServer.map;
import static com.cyvaza.standin.StandInServer.number;
import static com.cyvaza.standin.StandInServer.ok;
import static com.cyvaza.standin.StandInServer.page;
import static com.cyvaza.standin.StandInServer.str;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.standin.StandInServer.UserOp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * product_type: 1 活期, 2 定期, 3 增利, 4 项目直投, 5 合聚利, 6 0元送. A product is its data.json entry plus
 * type, left (amount still open, Double) and start (opening time). A holding (User.holdings) keeps amount_value,
 * interest_value (paid + the current term's interest), start/end of the term, expired "0"/"1" and finish_type.
 */
class Products {
    private static final String[] FAMILIES = {"current", "regular", "increased", "direct", "hjl", "zero"};
    private static final long DAY = 86400000L;
    private final StandInServer server;
    private final JsonObject catalog;
    final Map<String, Map<String, Object>> products = new LinkedHashMap<String, Map<String, Object>>();
    /** Region names by id, from the app's own region table. */
    private final Map<String, String> regions = new HashMap<String, String>();
    private int seq;

    Products(StandInServer server) {
        this.server = server;
        this.catalog = server.store.getAsJsonObject("products");
        long now = System.currentTimeMillis();
        for (int i = 0; i < FAMILIES.length; i++) {
            for (JsonElement e : catalog.getAsJsonArray(FAMILIES[i])) {
                Map<String, Object> p = server.gson.<Map<String, Object>>fromJson(e, Map.class);
                p.put("type", String.valueOf(i + 1));
                p.put("left", p.containsKey("number") ? d(p, "number") * d(p, "amount") : d(p, "total") - d(p, "sold"));
                p.put("start", now + (p.containsKey("start_days") ? (long) d(p, "start_days") * DAY : -DAY));
                if (i == 0) {
                    p.put("rate", server.store.getAsJsonObject("current").get("rate").getAsString());
                }
                products.put(s(p, "id"), p);
            }
        }
        File sql = new File(System.getProperty("cyvaza.standin.regions", "src/main/res/raw/region.sql"));
        try {
            Matcher m = Pattern.compile("\\('([^']*)', '[^']*', '([^']*)'").matcher(
                    new String(Files.readAllBytes(sql.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                regions.put(m.group(1), m.group(2));
            }
        } catch (IOException e) {
            // without the table an address keeps its ids only
        }
    }

    /** An operation anyone may call; the user (or null) only fills in their own quota. */
    abstract class PublicOp implements StandInServer.Op {
        @Override
        public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
            return run(server.byToken(token), data, ctx);
        }

        abstract Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx);
    }

    private static String s(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static double d(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : number(s(m, key));
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static String date(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    private static String time(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    static String mask(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static int days(Map<String, Object> p) {
        int n = (int) number(s(p, "duration"));
        return "天".equals(p.get("unit")) ? n : n * 30;
    }

    private static String unit(Map<String, Object> p) {
        return p.containsKey("unit") ? s(p, "unit") : "个月";
    }

    private static String rate(Map<String, Object> p) {
        return "6".equals(p.get("type")) ? (s(p, "cash_rate").length() == 0 ? "0" : s(p, "cash_rate")) : s(p, "rate");
    }

    private List<Map<String, Object>> family(String type) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : products.values()) {
            if (type.equals(p.get("type"))) {
                list.add(p);
            }
        }
        return list;
    }

    /** The product of a family by id; 活期 and 增利 have one product, found without an id. */
    private Map<String, Object> product(String type, String id) {
        Map<String, Object> p = products.get(id);
        if (p != null && type.equals(p.get("type"))) {
            return p;
        }
        return p == null && ("1".equals(type) || "3".equals(type)) ? family(type).get(0) : null;
    }

    /** Whether the id is the 活期 product's (活期 takes no coupon). */
    boolean isCurrent(String id) {
        Map<String, Object> p = products.get(id);
        return p != null && "1".equals(p.get("type"));
    }

    private static double hold(User user, Map<String, Object> p) {
        double sum = 0;
        if (user != null) {
            for (Map<String, Object> h : user.holdings) {
                if (s(p, "id").equals(h.get("product_id")) && "0".equals(h.get("expired"))) {
                    sum += (Double) h.get("amount_value");
                }
            }
        }
        return sum;
    }

    /** What this user may still invest in the product: what is left of it, within their own limit. */
    private static double quota(User user, Map<String, Object> p) {
        double can = (Double) p.get("left");
        if (p.containsKey("maxlimit")) {
            can = Math.min(can, d(p, "maxlimit") - hold(user, p));
        }
        return Math.max(0, can);
    }

    private static Map<String, Object> pop(User user, Map<String, Object> p) {
        return map("pop_title", "投资额度", "product_name", s(p, "name"),
                "maxlimit", User.money(p.containsKey("maxlimit") ? d(p, "maxlimit") : d(p, "total")),
                "hold_amount", User.money(hold(user, p)), "left_can", User.money(quota(user, p)),
                "left_total", User.money((Double) p.get("left")));
    }

    /** A product as every list and detail bean reads it (numbers where a bean declares Integer/Double). */
    Map<String, Object> view(Map<String, Object> p, User user, StandInServer.Context ctx) {
        long now = System.currentTimeMillis();
        long start = (Long) p.get("start");
        double left = (Double) p.get("left");
        double total = d(p, "total");
        long can = (long) quota(user, p);
        int status = start > now ? 2 : left < 1 ? 3 : 1;
        boolean newer = Boolean.TRUE.equals(p.get("newer"));
        String min = s(p, "minlimit");
        return map("id", s(p, "id"), "query_id", s(p, "id"), "product_id", s(p, "id"), "product_type", p.get("type"),
                "product_type_android", p.get("type"), "name", s(p, "name"), "project_name", s(p, "name"),
                "product_name", s(p, "name"), "rate", rate(p), "rate_min", number(rate(p)),
                "rate_max", (int) d(p, "rate_max"), "rate_info", s(p, "rate_info"), "duration", s(p, "duration"),
                "unit", unit(p), "minlimit", min, "maxlimit", s(p, "maxlimit"), "totalTrue", can,
                "totalDisplay", User.money(can), "totalAmount", User.money(total), "finance_amount", User.money(total),
                "proportion", total > 0 ? (int) ((total - left) * 100 / total) : 0, "status", status,
                "status_name", status == 2 ? "待开标" : status == 3 ? "已满标" : "投资", "investing", status == 1 ? 1 : 0,
                "is_newer", newer ? 1 : 0, "newer_can", newer ? "1" : "0", "remark", s(p, "remark"),
                "description", s(p, "description"), "product_info", s(p, "description"),
                "product_question", "投资成功后次日开始计息，" + s(p, "repayment_style") + "。",
                "repayment_style", s(p, "repayment_style"), "start_date", time(start), "start_time", time(start),
                "publish_time", time(start), "profit_stime", "投资次日计息", "time_format", unit(p),
                "end_time", days(p) > 0 ? date(now + days(p) * DAY) : "",
                "update_time", left < 1 ? "已售罄" : "额度已用完", "button_name", "投资", "button_status", "1",
                "is_investment", "1", "start_amount", p.containsKey("start_amount") ? s(p, "start_amount") : min,
                "step", p.containsKey("step") ? s(p, "step") : min,
                "invest_desc", (p.containsKey("start_amount") ? s(p, "start_amount") : min) + "元起投",
                "ad_pic", p.containsKey("ad_pic") ? ctx.image(s(p, "ad_pic")) : "", "pop", pop(user, p));
    }

    private List<Map<String, Object>> views(List<Map<String, Object>> list, User user, StandInServer.Context ctx) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : list) {
            rows.add(view(p, user, ctx));
        }
        return rows;
    }

    /** A 0元送 goods as the list and the detail read it. */
    Map<String, Object> goods(Map<String, Object> g, StandInServer.Context ctx) {
        List<String> images = new ArrayList<String>();
        for (Object name : (List<?>) g.get("images")) {
            images.add(ctx.image(name.toString()));
        }
        List<Map<String, Object>> standards = new ArrayList<Map<String, Object>>();
        for (Object o : (List<?>) g.get("standard")) {
            Map<String, Object> st = castMap(o);
            standards.add(map("id", s(st, "id"), "standard_desc", s(st, "desc"),
                    "standard_rank", String.valueOf(standards.size() + 1), "last_time", time((Long) g.get("start"))));
        }
        long number = (long) ((Double) g.get("left") / d(g, "amount"));
        String cash = s(g, "cash_rate");
        return map("goods_id", s(g, "id"), "product_id", s(g, "id"), "product_type", "6", "cat_id", s(g, "cat_id"),
                "goods_name", s(g, "name"), "goods_number", String.valueOf(number), "goods_status", number > 0 ? "1" : "0",
                "shop_price", s(g, "shop_price"), "keywords", s(g, "keywords"), "rank", s(g, "rank"),
                "publish_time", time((Long) g.get("start")), "image", images.get(0), "product_img", images,
                "amount", s(g, "amount"), "cash_rate", cash, "rate_unit", s(g, "rate_unit"), "duration", s(g, "duration"),
                "unit", unit(g), "is_real", s(g, "is_real"), "invented_id", "0".equals(g.get("is_real")) ? s(g, "id") : "",
                "plan_id", s(g, "id"), "cash_interest", User.money(d(g, "amount") * number(rate(g)) / 100 * days(g) / 365),
                "last_time", time((Long) g.get("start")), "product_info", s(g, "description"),
                "product_question", "投资到期后本金返还，商品按收货地址寄出。", "standard", standards);
    }

    /** Books a movement of money and marks the record with the product family. */
    private static void book(User user, String recordType, double amount, String content, String productType) {
        user.book(recordType, amount, content);
        user.records.get(0).put("product_type", productType);
    }

    /** Interest of a holding over some days, in whole fen. */
    private static double term(Map<String, Object> h, long days) {
        return Math.round((Double) h.get("amount_value") * number(s(h, "rate")) * days / 365) / 100.0;
    }

    /** Brings the user's holdings up to now: 活期 interest so far; fixed terms that ended pay out or renew. */
    void settle(User user) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> h : user.holdings) {
            if (!"0".equals(h.get("expired"))) {
                continue;
            }
            String type = s(h, "product_type");
            if ("1".equals(type)) {
                h.put("interest_value", (Double) h.get("paid") + term(h, (now - (Long) h.get("start")) / DAY));
                continue;
            }
            while ("0".equals(h.get("expired")) && (Long) h.get("end") <= now) {
                double interest = term(h, (Integer) h.get("days"));
                h.put("paid", (Double) h.get("paid") + interest);
                if ("2".equals(h.get("finish_type"))) {
                    book(user, "5", interest, h.get("product_name") + "收益", type);
                    h.put("start", h.get("end"));
                    h.put("end", (Long) h.get("end") + (Integer) h.get("days") * DAY);
                } else {
                    h.put("expired", "1");
                    book(user, "4", (Double) h.get("amount_value") + interest, h.get("product_name") + "到期回款", type);
                }
            }
            h.put("interest_value", (Double) h.get("paid")
                    + ("1".equals(h.get("expired")) ? 0 : term(h, (Integer) h.get("days"))));
        }
    }

    /** Pays for an investment and adds the holding. */
    private Map<String, Object> invest(User user, Map<String, Object> p, double amount, double pay) {
        String type = s(p, "type");
        long now = System.currentTimeMillis();
        int days = days(p);
        book(user, "3", -pay, "投资" + s(p, "name"), type);
        p.put("left", (Double) p.get("left") - amount);
        Map<String, Object> h = map("id", String.valueOf(++seq), "product_type", type, "product_id", s(p, "id"),
                "product_name", s(p, "name"), "amount", User.money(amount), "amount_value", amount, "rate", rate(p),
                "days", days, "buytime", User.now(), "expired", "0", "interest_value", 0.0, "paid", 0.0,
                "start", now, "end", now + days * DAY, "finish_type", "2".equals(type) || "3".equals(type) ? "2" : "1");
        if (!"1".equals(type)) {
            h.put("interest_value", term(h, days));
        }
        user.holdings.add(0, h);
        return h;
    }

    /** The checks every buy makes (trade password, amount steps, what is left, coupon, balance), then the buy. */
    private Map<String, Object> buy(User user, String type, JsonObject data) {
        Map<String, Object> p = product(type, str(data, "product_id"));
        if (p == null) {
            return fail(-1, "产品不存在");
        }
        if ((Long) p.get("start") > System.currentTimeMillis()) {
            return fail(-1, "项目尚未开标");
        }
        if (user.tradePassword == null || !user.tradePassword.equals(str(data, "password"))) {
            return fail(-1, "交易密码不正确");
        }
        Map<String, Object> coupon = null;
        String couponId = str(data, "coupon_id");
        for (Map<String, Object> c : user.coupons) {
            if (couponId.equals(c.get("coupon_id")) && !Boolean.TRUE.equals(c.get("used"))) {
                coupon = c;
            }
        }
        double amount = number(str(data, "amount"));
        if ("5".equals(type) && coupon != null && "元".equals(coupon.get("unit"))) {
            // 合聚利页面提交的是抵扣红包后的实付金额
            amount += number(s(coupon, "amount"));
        }
        double base = number(s(p, p.containsKey("start_amount") ? "start_amount" : "minlimit"));
        double step = number(s(p, p.containsKey("step") ? "step" : "minlimit"));
        if (amount <= 0 || amount < base || (step > 0 && (amount - base) % step != 0)) {
            return fail(-1, base == step ? "请输入" + (int) step + "的整数倍" : (int) base + "元起投，" + (int) step + "元递增");
        }
        if (amount > quota(user, p)) {
            return fail(-1, "不能大于可投资金额，请返回修改");
        }
        double pay = amount;
        if (couponId.length() > 0 && !"0".equals(couponId)) {
            // 红包：单笔投资满1000元可用（与可用优惠券列表的条件相同）
            if (coupon == null || amount < 1000) {
                return fail(-1, "优惠券不可用");
            }
            if ("元".equals(coupon.get("unit"))) {
                pay -= number(s(coupon, "amount"));
            }
        }
        if (user.balance < pay) {
            return fail(-1, "余额不足");
        }
        if (coupon != null) {
            coupon.put("used", true);
            coupon.put("expiretime", "已使用");
        }
        invest(user, p, amount, pay);
        return ok(null);
    }

    /** A family's products, one page (the 定期 list sends no page: the first). */
    private StandInServer.Op listOp(final String type) {
        return new PublicOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return ok(page(views(family(type), user, ctx), str(data, "page")));
            }
        };
    }

    /** One product by id (活期 and 增利 send none). */
    private StandInServer.Op detailOp(final String type) {
        return new PublicOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                Map<String, Object> p = product(type, str(data, "id"));
                return p == null ? fail(-1, "产品不存在") : ok(view(p, user, ctx));
            }
        };
    }

    private StandInServer.Op buyOp(final String type) {
        return new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return buy(user, type, data);
            }
        };
    }

    /** A holding as the "mine" lists of every family read it. */
    Map<String, Object> holding(Map<String, Object> h, StandInServer.Context ctx) {
        Map<String, Object> p = products.get(s(h, "product_id"));
        String type = s(h, "product_type");
        boolean done = "1".equals(h.get("expired"));
        long now = System.currentTimeMillis();
        long end = (Long) h.get("end");
        String endDays = String.valueOf(done ? 0 : (end - now + DAY - 1) / DAY);
        boolean open = (Double) p.get("left") >= 1 && (Long) p.get("start") <= now;
        String state = done ? "已结清" : ("4".equals(type) || "5".equals(type)) && open ? "投标中" : "还款中";
        Map<String, Object> v = new LinkedHashMap<String, Object>(h);
        v.putAll(map("credit_id", s(h, "id"), "loan_id", s(p, "id"), "schedule_id", s(h, "id"), "order_id", s(h, "id"),
                "query_id", s(p, "id"), "project_name", s(p, "name"), "start_amount", s(h, "amount"),
                "hold_amount", s(h, "amount"), "interest_amount", User.money((Double) h.get("interest_value")),
                "cash_earnings", User.money((Double) h.get("interest_value")), "buy_time", s(h, "buytime"),
                "end_date", date(end), "end_days", endDays, "duration", s(p, "duration"), "unit", unit(p),
                "minlimit", s(p, "minlimit"), "repayment_style", s(p, "repayment_style"),
                "contract", ctx.base + "/appSignOn/contract?id=" + s(h, "id"),
                "finish_name", "2".equals(h.get("finish_type")) ? "本金复投" : "到期赎回",
                "finish_info", "2".equals(h.get("finish_type")) ? "到期后本金自动复投" : "到期后本息回到账户余额",
                "operate_status", done ? "0" : "1", "type_name", done ? "已到期" : "持有中", "status_name", state,
                "investment_status", done ? "6" : "投标中".equals(state) ? "3" : "4", "investing", open ? "1" : "0",
                "step", String.valueOf((now - (Long) h.get("start")) / (30 * DAY) + 1),
                "holding_text", done ? date(end) + "到期" : "还有" + endDays + "天到期"));
        if ("4".equals(type) || "5".equals(type)) {
            v.put("type_name", done ? "已到期" : state);
        }
        if ("6".equals(type)) {
            v.putAll(map("goods_id", s(p, "id"), "goods_name", s(p, "name"), "shop_price", s(p, "shop_price"),
                    "image", ctx.image(((List<?>) p.get("images")).get(0).toString()), "is_real", s(p, "is_real"),
                    "order_status", done ? "已完成" : "1".equals(p.get("is_real")) ? "待发货" : "待领取",
                    "order_status_id", done ? "3" : "1"));
        }
        return v;
    }

    /** The user's holdings of a family, held (expired "0") or finished ("1"), one page. */
    private Map<String, Object> holdings(User user, String type, JsonObject data, StandInServer.Context ctx) {
        String expired = "1".equals(str(data, "expired")) ? "1" : "0";
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> h : user.holdings) {
            if (type.equals(h.get("product_type")) && expired.equals(h.get("expired"))) {
                rows.add(holding(h, ctx));
            }
        }
        return ok(page(rows, str(data, "page")));
    }

    private StandInServer.Op holdingsOp(final String type) {
        return new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                return holdings(user, type, data, ctx);
            }
        };
    }

    /** Held amount, interest expected on it and interest of finished holdings of a family. */
    private StandInServer.Op summaryOp(final String type) {
        return new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                double held = 0;
                double interest = 0;
                double finished = 0;
                double goods = 0;
                for (Map<String, Object> h : user.holdings) {
                    if (!type.equals(h.get("product_type"))) {
                        continue;
                    }
                    if ("1".equals(h.get("expired"))) {
                        finished += (Double) h.get("interest_value");
                    } else {
                        held += (Double) h.get("amount_value");
                        interest += (Double) h.get("interest_value");
                        goods += d(products.get(s(h, "product_id")), "shop_price");
                    }
                }
                return ok(map("totalAmount", User.money(held), "totalInterest", User.money(interest),
                        "finishedInterest", User.money(finished), "zero_hold", User.money(held),
                        "waiting_amount_and_interest", User.money(held + interest),
                        "all_products_value", User.money(goods)));
            }
        };
    }

    /** Who invested in a product (all users), newest first; top holds the three largest. */
    private StandInServer.Op recordsOp(final String type) {
        return new StandInServer.Op() {
            @Override
            public Map<String, Object> run(JsonObject data, String token, StandInServer.Context ctx) {
                Map<String, Object> p = product(type, str(data, "product_id"));
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (User user : server.users.values()) {
                    for (Map<String, Object> h : user.holdings) {
                        if (p == null ? type.equals(h.get("product_type")) : s(p, "id").equals(h.get("product_id"))) {
                            rows.add(map("buytime", h.get("buytime"), "start_amount", h.get("amount"),
                                    "amount", h.get("amount"), "mobile", mask(user.mobile)));
                        }
                    }
                }
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return s(b, "buytime").compareTo(s(a, "buytime"));
                    }
                });
                List<Map<String, Object>> top = new ArrayList<Map<String, Object>>(rows);
                Collections.sort(top, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return Double.compare(number(s(b, "amount")), number(s(a, "amount")));
                    }
                });
                Map<String, Object> reply = ok(page(rows, str(data, "page")));
                reply.put("top", top.subList(0, Math.min(3, top.size())));
                return reply;
            }
        };
    }

    private String region(String id) {
        return regions.containsKey(id) ? regions.get(id) : id;
    }

    private List<String> streets() {
        List<String> list = new ArrayList<String>();
        for (JsonElement e : server.store.getAsJsonArray("streets")) {
            list.add(e.getAsString());
        }
        return list;
    }

    void register(Map<Integer, StandInServer.Op> ops) {
        // 产品列表与详情
        ops.put(10007, new PublicOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> p : products.values()) {
                    if (Boolean.TRUE.equals(p.get("newer")) && number(s(p, "type")) <= 4) {
                        list.add(p);
                    }
                }
                return ok(views(list, user, ctx));
            }
        });
        ops.put(NetConstans.DQ_REGULAR_10401, listOp("2"));
        ops.put(NetConstans.INVERSMENT_LIST, listOp("4"));
        ops.put(NetConstans.HJL_LIST, listOp("5"));
        ops.put(NetConstans.HQ_INFO, detailOp("1"));
        ops.put(NetConstans.ZL_INFO, detailOp("3"));
        ops.put(NetConstans.ZT_DETAILS, detailOp("4"));
        ops.put(NetConstans.HJL_DETAIL, detailOp("5"));
        ops.put(NetConstans.ZEROLISTMAIN, new PublicOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
                List<List<Map<String, Object>>> lists = new ArrayList<List<Map<String, Object>>>();
                for (JsonElement e : catalog.getAsJsonArray("zero_category")) {
                    String id = e.getAsJsonObject().get("id").getAsString();
                    categories.add(map("id", id, "name", e.getAsJsonObject().get("name").getAsString()));
                    List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> g : family("6")) {
                        if (id.equals(g.get("cat_id"))) {
                            goods.add(goods(g, ctx));
                        }
                    }
                    lists.add(goods);
                }
                return ok(map("category", categories, "list", lists));
            }
        });
        ops.put(NetConstans.ZERO_GOODS_DETAIL, new PublicOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                Map<String, Object> g = product("6", str(data, "id"));
                return g == null ? fail(-1, "商品不存在") : ok(goods(g, ctx));
            }
        });
        // 投资页：产品与余额。合聚利（SuellyInvestActivity 读作 GetInvestResponseBean）的 pop 是文字，其余是对象
        ops.put(NetConstans.GETINVESTREQUSETBEAN, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                String type = str(data, "product_type");
                Map<String, Object> p = product(type, str(data, "product_id"));
                if (p == null) {
                    return fail(-1, "产品不存在");
                }
                Map<String, Object> v = "6".equals(type) ? goods(p, ctx) : view(p, user, ctx);
                Map<String, Object> pop = pop(user, p);
                long now = System.currentTimeMillis();
                v.putAll(map("product_name", s(p, "name"), "name", s(p, "name"), "description", s(p, "description"),
                        "pop", pop, "totalTrue", String.valueOf((long) quota(user, p)),
                        "totalDisplay", User.money((long) quota(user, p)), "formatbalance", User.money(user.balance),
                        "balance", User.money(user.balance), "showNotice", p.containsKey("maxlimit") ? "1" : "0",
                        "agreement", catalog.get("agreement").getAsString(), "now_time", User.now(),
                        "profit_time", date(now + DAY), "end_time", days(p) > 0 ? date(now + days(p) * DAY) : "",
                        "invest_end_time", "", "minlimit", s(p, p.containsKey("minlimit") ? "minlimit" : "amount")));
                if ("5".equals(type)) {
                    v.putAll(map("pop", "您的" + pop.get("product_name") + "额度：" + pop.get("maxlimit") + "元\n持有金额："
                                    + pop.get("hold_amount") + "元\n剩余可投资金额：" + pop.get("left_can") + "元",
                            "pop_title", "1", "invest_amount", v.get("totalDisplay"),
                            "hfb_amount", User.money(user.balance)));
                }
                return ok(v);
            }
        });
        ops.put(NetConstans.rc_hq, recordsOp("1"));
        ops.put(NetConstans.rc_dq, recordsOp("2"));
        ops.put(NetConstans.rc_zl, recordsOp("3"));
        ops.put(NetConstans.rc_zt, recordsOp("4"));
        ops.put(NetConstans.HJLRECORD, recordsOp("5"));
        // 购买
        ops.put(10302, buyOp("1"));
        ops.put(10402, buyOp("2"));
        ops.put(10602, buyOp("3"));
        ops.put(10504, buyOp("4"));
        ops.put(10704, buyOp("5"));
        ops.put(10807, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                Map<String, Object> g = product("6", str(data, "product_id"));
                if (g == null) {
                    return fail(-1, "商品不存在");
                }
                if (user.tradePassword == null || !user.tradePassword.equals(str(data, "password"))) {
                    return fail(-1, "交易密码不正确");
                }
                double amount = d(g, "amount");
                if ((Double) g.get("left") < amount) {
                    return fail(-1, "商品已售罄");
                }
                String standard = null;
                for (Object o : (List<?>) g.get("standard")) {
                    if (str(data, "standard_id").equals(s(castMap(o), "id"))) {
                        standard = s(castMap(o), "desc");
                    }
                }
                if (standard == null) {
                    return fail(-1, "请选择商品规格");
                }
                Map<String, Object> a = user.address;
                if ("1".equals(g.get("is_real")) && a == null) {
                    return fail(-1, "请填写收货地址");
                }
                if (user.balance < amount) {
                    return fail(-1, "余额不足");
                }
                Map<String, Object> h = invest(user, g, amount, amount);
                h.putAll(map("standard_id", str(data, "standard_id"), "standard_name", standard,
                        "order_sn", format(System.currentTimeMillis(), "yyyyMMdd") + h.get("id")));
                if (a != null && "1".equals(g.get("is_real"))) {
                    h.putAll(a);
                    h.putAll(map("check_address", s(a, "province") + s(a, "city") + s(a, "area") + s(a, "street"),
                            "detail_name", s(a, "address"), "purchase_channel", s(a, "name") + " " + s(a, "mobile")));
                }
                return ok(map("buy_time", h.get("buytime"), "end_time", date((Long) h.get("end"))));
            }
        });
        // 收货地址、街道
        ops.put(10806, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                if (user.address != null) {
                    list.add(user.address);
                }
                return ok(list);
            }
        });
        ops.put(NetConstans.SAVE_ADDRESS, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                String area = str(data, "area");
                String street = str(data, "street");
                List<String> streets = streets();
                int index = street.startsWith(area) ? (int) number(street.substring(area.length())) - 1 : -1;
                if (str(data, "name").length() == 0 || !str(data, "mobile").matches("1\\d{10}")
                        || str(data, "address").length() == 0 || index < 0 || index >= streets.size()) {
                    return fail(-1, "请填写完整的收货地址");
                }
                user.address = map("name", str(data, "name"), "mobile", str(data, "mobile"),
                        "address", str(data, "address"), "province", region(str(data, "province")),
                        "province_id", str(data, "province"), "city", region(str(data, "city")),
                        "city_id", str(data, "city"), "area", region(area), "area_id", area,
                        "street", streets.get(index), "street_id", street);
                return ok(null);
            }
        });
        ops.put(NetConstans.GETSTREET, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                List<String> streets = streets();
                for (int i = 0; i < streets.size(); i++) {
                    list.add(map("id", str(data, "address_id") + String.format(Locale.US, "%02d", i + 1),
                            "name", streets.get(i)));
                }
                return ok(map("data", list));
            }
        });
        // 我的持有：列表与汇总
        ops.put(NetConstans.REGULARMAIN, holdingsOp("2"));
        ops.put(NetConstans.MINEMIGDINVERSTMENTMAIN, holdingsOp("3"));
        ops.put(NetConstans.GETMINEINVERSTMENT, holdingsOp("4"));
        ops.put(NetConstans.MINEHJLLIST, holdingsOp("5"));
        ops.put(10809, holdingsOp("6"));
        ops.put(NetConstans.REGULAR_MAIN_DETIL, summaryOp("2"));
        ops.put(NetConstans.MINE_MIGD_INVERSTMENT_MAIN_DETIL, summaryOp("3"));
        ops.put(NetConstans.MINE_INVERSTMENT_MAIN_DETIL, summaryOp("4"));
        ops.put(NetConstans.MINE_HJL_MAIN, summaryOp("5"));
        ops.put(NetConstans.MINE_ZERO_BUY, summaryOp("6"));
        // 到期处理方式：1 到期赎回，2 本金复投
        ops.put(NetConstans.DQ_REGULAREXPIRE, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                String finish = str(data, "finish_type");
                for (Map<String, Object> h : user.holdings) {
                    if (str(data, "recording_id").equals(h.get("id")) && "0".equals(h.get("expired"))
                            && ("1".equals(finish) || "2".equals(finish))
                            && ("2".equals(h.get("product_type")) || "3".equals(h.get("product_type")))) {
                        h.put("finish_type", finish);
                        return ok(null);
                    }
                }
                return fail(-985, "切换失败");
            }
        });
        // 持有的债权明细：持有金额平均分到债权项目
        ops.put(NetConstans.GETCLAIMLISTVIEW, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                for (Map<String, Object> h : user.holdings) {
                    if (str(data, "credit_id").equals(h.get("id")) && !"1".equals(h.get("product_type"))) {
                        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                        int n = server.store.getAsJsonArray("claims").size();
                        for (JsonElement e : server.store.getAsJsonArray("claims")) {
                            Map<String, Object> c = server.gson.<Map<String, Object>>fromJson(e, Map.class);
                            List<String> images = new ArrayList<String>();
                            for (Object name : (List<?>) c.get("info_img")) {
                                images.add(ctx.image(name.toString()));
                            }
                            c.putAll(map("amount", User.money((Double) h.get("amount_value") / n),
                                    "credit_id", h.get("id") + "-" + (list.size() + 1),
                                    "start_date", date((Long) h.get("start")), "end_date", date((Long) h.get("end")),
                                    "info_img", images));
                            list.add(c);
                        }
                        return ok(list);
                    }
                }
                return fail(-997, "暂无债权信息");
            }
        });
        // 我的活期：资产、每日收益、交易记录、赎回
        ops.put(NetConstans.MINE_CURRENT_INFO, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                Map<String, Object> p = family("1").get(0);
                double held = Accounts.held(user, "1");
                double interest = 0;
                for (Map<String, Object> h : user.holdings) {
                    if ("1".equals(h.get("product_type"))) {
                        interest += (Double) h.get("interest_value");
                    }
                }
                List<Map<String, Object>> daily = daily(user);
                return ok(map("totalAmount", User.money(held), "totalInterest", User.money(interest),
                        "yesterdayInterest", daily.isEmpty() ? "0.00" : daily.get(0).get("interest"),
                        "totalTrue", held > 0 ? User.money(held) : "0", "minlimit", s(p, "minlimit"),
                        "query_id", s(p, "id"), "id", s(p, "id"), "product_type", "1"));
            }
        });
        ops.put(NetConstans.MINE_CURRENT_INCOME, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                List<Map<String, Object>> daily = daily(user);
                double max = 0;
                for (Map<String, Object> day : daily) {
                    max = Math.max(max, number(s(day, "interest")));
                }
                return ok(map("max_interest", User.money(max), "interest_list", daily));
            }
        });
        ops.put(NetConstans.MINE_CURRENT_DEAL, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> r : user.records) {
                    if ("1".equals(r.get("product_type"))) {
                        rows.add(map("content", r.get("content"), "operating_time", r.get("operating_time"),
                                "amount", User.money(Math.abs(number(s(r, "amount")))),
                                "type", "3".equals(r.get("type")) ? "1" : "2", "query_id", family("1").get(0).get("id"),
                                "product_type", "1"));
                    }
                }
                return ok(page(rows, str(data, "page")));
            }
        });
        ops.put(10203, new UserOp() {
            @Override
            Map<String, Object> run(User user, JsonObject data, StandInServer.Context ctx) {
                double money = number(str(data, "money"));
                if (user.tradePassword == null || !user.tradePassword.equals(str(data, "password"))) {
                    return fail(-1, "交易密码错误");
                }
                if (money <= 0) {
                    return fail(-3101, "赎回失败");
                }
                if (money % 100 != 0) {
                    return fail(-1, "赎回金额必须是100的整数倍");
                }
                if (money > Accounts.held(user, "1") + 0.001) {
                    return fail(-3100, "不能大于可赎回金额");
                }
                long now = System.currentTimeMillis();
                double rest = money;
                double interest = 0;
                for (int i = user.holdings.size() - 1; i >= 0 && rest > 0; i--) {
                    Map<String, Object> h = user.holdings.get(i);
                    if ("1".equals(h.get("product_type")) && "0".equals(h.get("expired"))) {
                        double value = (Double) h.get("amount_value");
                        double taken = Math.min(rest, value);
                        double part = term(h, (now - (Long) h.get("start")) / DAY) * taken / value;
                        interest += part;
                        rest -= taken;
                        h.put("paid", (Double) h.get("paid") + part);
                        h.put("amount_value", value - taken);
                        if (value - taken < 0.005) {
                            h.put("expired", "1");
                        }
                    }
                }
                book(user, "4", money + interest, "活期计划赎回", "1");
                settle(user);
                return ok(null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** 活期 interest per day for the last 30 days, newest first, on the amounts held now. */
    private List<Map<String, Object>> daily(User user) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        long today = System.currentTimeMillis() / DAY * DAY;
        for (long day = today - DAY; day > today - 31 * DAY; day -= DAY) {
            double sum = 0;
            boolean held = false;
            for (Map<String, Object> h : user.holdings) {
                if ("1".equals(h.get("product_type")) && (Long) h.get("start") < day) {
                    held = true;
                    sum += term(h, 1);
                }
            }
            if (!held) {
                break;
            }
            list.add(map("date", date(day), "interest", User.money(sum)));
        }
        return list;
    }
}
