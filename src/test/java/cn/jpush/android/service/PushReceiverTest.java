/*
 * Robolectric tests for the push broadcast receiver. A proxied notification broadcast becomes a
 * shown notification, and tapping it reports the message and opens the launcher screen.
 * Connectivity broadcasts toggle a static connection flag, and package installs and removals are
 * reported. Outgoing reports are read from the static ServiceHelper.sent list, so each test starts
 * from an empty list.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.jpush.android.data.DataUtil;
import com.cyvaza.jr.ui.activity.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReceiverTest {
    /**
     * Action of the broadcast that carries a pushed message as a JSON string in its message extra.
     */
    private static final String RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED_PROXY";
    private final Application app = RuntimeEnvironment.getApplication();
    private final PushReceiver receiver = new PushReceiver();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // The sent list is static and outlives a single test, so it is cleared before each one.
        ServiceHelper.sent.clear();
    }

    /**
     * Sends the message as an ordered broadcast, runs the main looper so the registered receiver
     * handles it, and returns the first notification posted. The message carries id m1 with a
     * title and a content text.
     */
    private Notification push() {
        app.sendOrderedBroadcast(new Intent(RECEIVED).putExtra("message",
                "{\"msg_id\":\"m1\",\"m_content\":{\"ad_t\":0,\"n_title\":\"新品上线\",\"n_content\":\"年化 8% 的新产品\"}}"), null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    @Test
    public void pushedMessageIsShownAsNotification() {
        Notification notification = push();
        assertEquals("新品上线", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("年化 8% 的新产品", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tappedNotificationIsReportedAndOpensTheApp() throws Exception {
        // Firing the content intent and idling again lets the tap handler run; it should report
        // code 1000 for m1 and start the launcher activity.
        push().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ServiceHelper.sent.toString().contains("\"msg_id\":\"m1\",\"code\":1000"));
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectivityChangeUpdatesConnectionState() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi);
        // A connected Wi-Fi network info sets the flag.
        receiver.onReceive(app, change);
        assertTrue(ConnectionState.connected);
        // The no-connectivity extra clears the flag, even though the same connected network info
        // is still attached.
        receiver.onReceive(app, change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        assertFalse(ConnectionState.connected);
    }

    @Test
    public void packageAddedAndRemovedAreReported() {
        // A saved record for the package lets the added event report the open:m7 action along with
        // code 1002.
        DataUtil.save(app, "com.example.game", "m7,null");
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        String sent = ServiceHelper.sent.toString();
        assertTrue(sent, sent.contains("app_add") && sent.contains("\"code\":1002") && sent.contains("open:m7"));
        assertTrue(sent, sent.contains("app_remove") && sent.contains("com.example.game"));
    }

    @Test
    public void intentWithoutActionIsIgnored() {
        // An intent aimed at the receiver class but with no action must send nothing.
        receiver.onReceive(app, new Intent().setClass(app, PushReceiver.class));
        assertTrue(ServiceHelper.sent.isEmpty());
    }
}
