// Part of the stand-in for the app's backend: the web pages the app shows (product info, agreements, help,
// contracts, loan and 加息), plain HTML built from the stand-in's own data.
package com.cyvaza.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A page is chosen by the last part of its path: investmentInfo?id=, zeroBuyInfo?id=, contract?id= (a holding),
 * raise?token= (加息: the user's investments held), loan?token=, or a text page of data.json "pages". An unknown
 * id, token or page answers 404 with an error page.
 */
class Pages implements HttpHandler {
    private final StandInServer server;

    Pages(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String html;
        synchronized (server) {
            html = page(path.substring(path.lastIndexOf('/') + 1), exchange.getRequestURI().getRawQuery(),
                    server.context(exchange));
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        StandInServer.send(exchange, html == null ? 404 : 200,
                (html == null ? html("出错了", "<p>页面不存在或已失效</p>") : html).getBytes(StandardCharsets.UTF_8));
    }

    private String page(String name, String query, StandInServer.Context ctx) {
        Map<String, Object> p = server.products.products.get(param(query, "id"));
        User user = server.byToken(param(query, "token"));
        if ("investmentInfo".equals(name)) {
            if (p == null || "6".equals(p.get("type"))) {
                return null;
            }
            Map<String, Object> v = server.products.view(p, null, ctx);
            return html(v.get("name"), table("年化收益率", v.get("rate") + "%", "投资期限", v.get("duration") + "" + v.get("unit"),
                    "项目总额", v.get("totalAmount") + "元", "起投金额", v.get("start_amount") + "元",
                    "还款方式", v.get("repayment_style"), "开标时间", v.get("start_date"), "项目描述", v.get("description")));
        }
        if ("zeroBuyInfo".equals(name)) {
            if (p == null || !"6".equals(p.get("type"))) {
                return null;
            }
            Map<String, Object> v = server.products.goods(p, ctx);
            return html(v.get("goods_name"), table("市场价", v.get("shop_price") + "元", "投资金额", v.get("amount") + "元",
                    "投资期限", v.get("duration") + "" + v.get("unit"), "剩余份数", v.get("goods_number"),
                    "商品说明", v.get("product_info")));
        }
        if ("contract".equals(name)) {
            for (User u : server.users.values()) {
                for (Map<String, Object> h : u.holdings) {
                    if (h.get("id").equals(param(query, "id"))) {
                        Map<String, Object> v = server.products.holding(h, ctx);
                        return html("投资合同", table("合同编号", v.get("id"), "出借人", Products.mask(u.mobile),
                                "产品", v.get("project_name"), "投资金额", v.get("amount") + "元", "年化收益率", v.get("rate") + "%",
                                "投资时间", v.get("buy_time"), "到期日", v.get("end_date"), "还款方式", v.get("repayment_style")));
                    }
                }
            }
            return null;
        }
        if ("loan".equals(name) && user != null) {
            return html("我要借款", table("借款人", user.truename == null ? "未实名" : user.truename,
                    "手机号", Products.mask(user.mobile), "收款银行卡", user.cardNo == null ? "未绑定" : "尾号" + user.cardTail(),
                    "账户余额", User.money(user.balance) + "元"));
        }
        if ("raise".equals(name) && user != null) {
            StringBuilder rows = new StringBuilder("<p>" + Products.mask(user.mobile) + " 持有的投资</p><table>");
            for (Map<String, Object> h : user.holdings) {
                if ("0".equals(h.get("expired"))) {
                    rows.append(row(h.get("product_name") + " " + h.get("amount") + "元", "年化" + h.get("rate") + "%"));
                }
            }
            return html("加息", rows.append("</table>").toString());
        }
        JsonObject text = server.store.getAsJsonObject("pages").getAsJsonObject(name);
        if (text == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement e : text.getAsJsonArray("text")) {
            body.append("<p>").append(e.getAsString()).append("</p>");
        }
        return html(text.get("title").getAsString(), body.toString());
    }

    private static String param(String query, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(query == null ? "" : query);
        return m.find() ? m.group(1) : "";
    }

    private static String row(Object label, Object value) {
        return "<tr><td>" + label + "</td><td>" + value + "</td></tr>";
    }

    private static String table(Object... labelValues) {
        StringBuilder b = new StringBuilder("<table>");
        for (int i = 0; i < labelValues.length; i += 2) {
            b.append(row(labelValues[i], labelValues[i + 1]));
        }
        return b.append("</table>").toString();
    }

    private static String html(Object title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }
}
