// Stands in for the JPush SDK's HTTP helper: a plain GET; failures come back as "error:..." text.
package cn.jpush.android.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    public static String httpGet(String url, int connectTimeoutSeconds, long readTimeoutMs) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeoutSeconds * 1000);
            connection.setReadTimeout((int) readTimeoutMs);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "error:" + connection.getResponseCode();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "error:" + e;
        }
    }

    public static boolean isErrorResponse(String response) {
        return response == null || response.startsWith("error:");
    }
}
