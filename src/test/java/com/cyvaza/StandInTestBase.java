package com.cyvaza;

import com.cyvaza.http.request.bean.AuthenticRequesBean;
import com.cyvaza.http.request.bean.GetRegCodeRequestBean;
import com.cyvaza.http.request.bean.RechargeSMSRequestBean;
import com.cyvaza.http.request.bean.RegisRequestBean;
import com.cyvaza.http.request.bean.SendBindingBankCodeRequestBean;
import com.cyvaza.http.request.bean.SendBindingBankRequestBean;
import com.cyvaza.http.request.bean.TradingRequesBean;
import com.cyvaza.http.response.bean.LoginResponseBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.standin.StandInServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Starts the server stand-in in this JVM and points the app at it.
 */
public abstract class StandInTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; the URL is read back from the server.
        server = StandInServer.start(0);
        // The app reads this property to find its server. It is cleared after each test so no
        // later test talks to a stopped server.
        System.setProperty("cyvaza.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("cyvaza.server");
    }

    /** Posts a request bean to the stand-in as the app would, and returns the reply. */
    protected String post(Object requestBean) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "/appSignOn/index").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(new Gson().toJson(requestBean).getBytes("UTF-8"));
        // The "\A" delimiter reads the whole body as one token; an empty body gives "".
        Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        String reply = in.hasNext() ? in.next() : "";
        in.close();
        return reply;
    }

    /** Registers a user through the stand-in's own operations and keeps the session as the app does. */
    protected String registerAndLogIn(String mobile, String password) throws Exception {
        post(new GetRegCodeRequestBean(mobile));
        // The registration code is read back from the server after it was requested just above.
        String reply = post(new RegisRequestBean(mobile, server.smsCode(mobile), password, "1", "phone", "",
                "android101s", "1", "15", "", "1.0"));
        String token = new Gson().fromJson(reply, LoginResponseBean.class).getData().getToken();
        SharedPreUtil.saveUserId(mobile);
        SharedPreUtil.saveUPwd(password);
        SharedPreUtil.saveToken(token);
        return token;
    }

    /** Real name, bank card and trade password "123456", as the security screens set them. */
    protected void completeSecurity(String token, String mobile) throws Exception {
        post(new AuthenticRequesBean(token, "张三", "110101199001011234"));
        post(new SendBindingBankCodeRequestBean(token, mobile, "6222020200112233445"));
        post(new SendBindingBankRequestBean(token, server.smsCode(mobile), "", "6222020200112233445", mobile));
        post(new TradingRequesBean(token, "123456", "123456"));
    }

    /** A user with complete security and a recharge of the amount that the bank paid (the test's part). */
    protected String fundedUser(String mobile, String amount) throws Exception {
        // Permissions are granted before any app code runs for this user.
        AppHost.grantManifestPermissions();
        String token = registerAndLogIn(mobile, "abc12345");
        completeSecurity(token, mobile);
        post(new RechargeSMSRequestBean(token, amount, "123456"));
        // Only the first unpaid order is marked paid, so this expects the recharge above to be the
        // only open order.
        server.markPaid(server.unpaidOrders().get(0));
        return token;
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void idleUntil(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected interface Condition {
        boolean holds() throws Exception;
    }
}
