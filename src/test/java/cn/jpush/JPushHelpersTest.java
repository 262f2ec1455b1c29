/*
 * Robolectric tests for the push-library helpers: cell scanning from the telephony service, a
 * length-prefixed string codec with its hex dump, and identity and version state kept in static
 * fields and app files. Each test first sets the shadowed system state, the static fields or the
 * files, and then checks what the helper reads back or writes.
 */
package cn.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.android.internal.telephony.ITelephony;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.action.AppVersion;
import cn.jpush.android.action.IdentityChecker;
import cn.jpush.android.cell.CellScanner;
import cn.jpush.android.service.ServiceHelper;
import cn.jpush.android.util.IdStore;
import cn.jpush.util.codec.ByteCodec;
import cn.jpush.util.codec.HexUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JPushHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cellScannerReturnsTheTelephonyCell() throws Exception {
        // Before the coarse location permission is granted, the scanner yields no cell array and
        // reports that it has no cell.
        CellScanner withoutPermission = new CellScanner(app);
        assertNull(withoutPermission.buildCellJsonArray());
        assertFalse(withoutPermission.getHasCell());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        CdmaCellLocation cell = new CdmaCellLocation();
        // CDMA latitude and longitude are in quarter arc-seconds, so 576000 / 14400 = 40 and
        // 1670400 / 14400 = 116 degrees, the values asserted below. 1234 is the base station id,
        // 13824 the system id and 56 the network id.
        cell.setCellLocationData(1234, 576000, 1670400, 13824, 56);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        // The country code asserted below, 460, is the first three digits of this operator string.
        shadowOf(telephony).setNetworkOperator("46003");
        shadowOf(telephony).setCellLocation(cell);

        // A new scanner is built after the shadows are set, so it reads the CDMA state configured
        // just above.
        JSONObject record = new CellScanner(app).buildCellJsonArray().getJSONObject(0);
        assertEquals(1234, record.getInt("cell_id"));
        assertEquals(460, record.getInt("mobile_country_code"));
        assertEquals(56, record.getInt("location_area_code"));
        // The CDMA system id is expected under the network-code key, and the network id under the
        // area-code key.
        assertEquals(13824, record.getInt("mobile_network_code"));
        assertEquals("cdma", record.getString("radio_type"));
        assertEquals(40.0, record.getDouble("latitude"), 0);
        assertEquals(116.0, record.getDouble("longitude"), 0);
        assertEquals(1.0f, new CellScanner(app).getDefaultRadius(), 0);

        GsmCellLocation gsm = new GsmCellLocation();
        gsm.setLacAndCid(56, 1234);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setCellLocation(gsm);
        // Each neighbour entry is (rssi, cell id). As GSM ASU values they map to -113 + 2 * rssi
        // dBm, so 5 gives -103 and 20 gives -73.
        final List<NeighboringCellInfo> neighbours = Arrays.asList(new NeighboringCellInfo(5, 2001), new NeighboringCellInfo(20, 2002));
        // The neighbour list is served by a proxy registered as the telephony binder, which
        // answers only the two methods defined here.
        ShadowServiceManager.addBinderService(Context.TELEPHONY_SERVICE, ITelephony.class,
                ReflectionHelpers.createDelegatingProxy(ITelephony.class, new Object() {
                    public List<NeighboringCellInfo> getNeighboringCellInfo(String pkg, String tag) {
                        return neighbours;
                    }

                    public IBinder asBinder() {
                        return new Binder();
                    }
                }));
        JSONArray cells = new CellScanner(app).buildCellTowersJsonArray();
        // Index 0 holds the serving cell, so the two neighbours are expected at indexes 1 and 2,
        // in the order they were given.
        assertEquals(-103, cells.getJSONObject(1).getInt("signal_strength"));
        assertEquals(-73, cells.getJSONObject(2).getInt("signal_strength"));
    }

    @Test
    public void byteCodecAndHexUtilEncodeAndDecode() {
        byte[] bytes = ByteCodec.encodeString("推送");
        // The expected dump is a two-byte length, 00 06, followed by the six UTF-8 bytes of the
        // two characters, with each byte followed by a space.
        assertEquals("00 06 E6 8E A8 E9 80 81 ", HexUtil.toHex(bytes));
        assertEquals("推送", ByteCodec.readString(ByteBuffer.wrap(bytes)));
    }

    @Test
    public void identityAndVersionAnswerFromStoredState() throws Exception {
        // The stored id starts out different from the service id, so the check below shows that
        // verifying replaces it.
        IdStore.write(app, "tmp_0001");
        ServiceHelper.serviceId = "9f2c";
        JPushConfig.alias = "13800000000";
        // The backup file holds an 8-byte big-endian long followed by the token bytes. Verifying
        // is expected to load 42 as the uid and the remaining bytes as the token.
        FileOutputStream backup = app.openFileOutput("jpush_uid", Context.MODE_PRIVATE);
        backup.write(ByteBuffer.allocate(8).putLong(42L).array());
        backup.write("tok".getBytes());
        backup.close();

        IdentityChecker.verifyIdentity(app);
        assertEquals("9f2c", IdStore.read(app));
        assertEquals(42L, JPushConfig.uid);
        assertEquals("tok", JPushConfig.token);
        assertEquals("9f2c", JPushConfig.getCachedId());

        // Resetting is expected to send the action:1 message and to leave no restart pending.
        AppVersion.resetAppState(app);
        assertTrue(ServiceHelper.sent.contains("action:1"));
        assertFalse(JPushConfig.isRestartPending(app));
        assertEquals("1.0", AppVersion.getVersionName(app));
    }
}
