package cn.jpush.android.cell;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.util.Logger;
import cn.jpush.android.util.NetworkUtil;

public final class CellScanner {
    private TelephonyManager telephony;
    private ArrayList<CellRecord> history = new ArrayList<CellRecord>();
    private int baseStationId;
    private int systemId;
    private int networkId;
    private String lastCellString;
    boolean initialized;
    private boolean hasCell;
    private boolean isGsm;
    private double latitude;
    private double longitude;
    private int gsmCid;
    private int lac;
    private int mcc;
    private int mnc;
    
    private PhoneStateListener phoneListener;
    int signalStrength;
    
    public CellScanner(Context context) {
        if (NetworkUtil.hasPermission(context, strings[7])) {
            this.phoneListener = new CellListener(this);
            this.telephony = (TelephonyManager) context.getSystemService(strings[8]);
            this.telephony.listen(this.phoneListener,
                                  PhoneStateListener.LISTEN_SIGNAL_STRENGTH
                                          | PhoneStateListener.LISTEN_CELL_LOCATION);
        }
    }
    
    /**
     * Reads the current CDMA cell, records it and returns its string form,
     * or null when the phone is not on a CDMA cell.
     */
    private String fetchCdmaLocationJson() {
        CellLocation location = this.telephony.getCellLocation();
        try {
            String operator = this.telephony.getNetworkOperator();
            final int length = operator.length();
            if (length == 5) {
                this.mcc = Integer.parseInt(operator.substring(0, 3));
                this.mnc = Integer.parseInt(operator.substring(3, length));
            }
            if (this.telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                return null;
            }
            this.initialized = true;
            if (!(location instanceof CdmaCellLocation) || location == null) {
                return null;
            }
            final CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
            this.latitude = cdmaCellLocation.getBaseStationLatitude() / 14400.0;
            this.longitude = cdmaCellLocation.getBaseStationLongitude() / 14400.0;
            this.systemId = cdmaCellLocation.getSystemId();
            this.baseStationId = cdmaCellLocation.getBaseStationId();
            this.networkId = cdmaCellLocation.getNetworkId();
            StringBuilder sb = new StringBuilder().append(this.systemId);
            Logger.trace();
            sb = new StringBuilder().append(this.baseStationId);
            Logger.trace();
            sb = new StringBuilder().append(this.networkId);
            Logger.trace();
            final CellRecord cellRecord = new CellRecord();
            cellRecord.setBaseStationId(this.baseStationId);
            cellRecord.setNetworkId(this.networkId);
            cellRecord.setSystemId(this.systemId);
            cellRecord.setMcc(Integer.parseInt(operator.substring(0, 3)));
            cellRecord.setSourceTag(strings[0]);
            cellRecord.setLatitude(this.latitude);
            cellRecord.setLongitude(this.longitude);
            this.history.add(cellRecord);
            sb = new StringBuilder().append(cellRecord.getBaseStationId());
            Logger.debug();
            return this.lastCellString = cellRecord.toString();
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Get the latest base station ID
     * @return The Base Station Id
     */
    public final int getBaseStationId() {
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        return this.baseStationId;
    }
    
    private int getGsmCid() {
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        return this.gsmCid;
    }

    private void refreshCellInfo() {
        this.hasCell = (this.isGsm = false);
        this.gsmCid = 0;
        this.lac = 0;
        this.mnc = (this.mcc = 0);
        CellLocation location;
        if (this.telephony != null && (location = this.telephony.getCellLocation()) != null) {
            if (this.telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM
                    && location instanceof GsmCellLocation) {
                final GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                this.isGsm = true;
                final int cid = gsmCellLocation.getCid();
                if (cid > 0 && cid != 65535) {
                    this.gsmCid = cid;
                    this.lac = gsmCellLocation.getLac();
                }
            }
            try {
                String operator = this.telephony.getNetworkOperator();
                final int length = operator.length();
                if (length == 5) {
                    this.mcc = Integer.parseInt(operator.substring(0, 3));
                    this.mnc = Integer.parseInt(operator.substring(3, length));
                }
                if (this.telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA)
                    return;
                if (location instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
                    if (cdmaCellLocation != null) {
                        final CdmaCellLocation cdmaLocation = cdmaCellLocation;
                        this.latitude = cdmaLocation.getBaseStationLatitude() / 14400.0;
                        this.longitude = cdmaLocation.getBaseStationLongitude() / 14400.0;
                        this.systemId = cdmaLocation.getSystemId();
                        this.baseStationId = cdmaLocation.getBaseStationId();
                        this.networkId = cdmaLocation.getNetworkId();
                        StringBuilder sb = new StringBuilder().append(this.systemId);
                        Logger.trace();
                        sb = new StringBuilder().append(this.baseStationId);
                        Logger.trace();
                        sb = new StringBuilder().append(this.networkId);
                        Logger.trace();
                        final CellRecord cellRecord = new CellRecord();
                        cellRecord.setBaseStationId(this.baseStationId);
                        cellRecord.setNetworkId(this.networkId);
                        cellRecord.setSystemId(this.systemId);
                        if (operator != null && operator.length() >= 3) {
                            cellRecord.setMcc(Integer.parseInt(operator.substring(0, 3)));
                        }
                        cellRecord.setSourceTag(strings[0]);
                        cellRecord.setLatitude(this.latitude);
                        cellRecord.setLongitude(this.longitude);
                        this.history.add(cellRecord);
                        sb = new StringBuilder().append(cellRecord.getBaseStationId());
                        Logger.debug();
                        this.lastCellString = cellRecord.toString();
                        this.hasCell = true;
                    }
                } else {
                    // other CDMA location types are read through their getters by name
                    Class<?> forName = location.getClass();
                    Method method = forName.getMethod(strings[12], new Class[0]);
                    Method method2 = forName.getMethod(strings[11], new Class[0]);
                    Method method3 = forName.getMethod(strings[13], new Class[0]);
                    this.baseStationId = ((Integer) method.invoke(location, new Object[0]))
                            .intValue();
                    this.systemId = ((Integer) method2.invoke(location, new Object[0])).intValue();
                    this.networkId = ((Integer) method3.invoke(location, new Object[0])).intValue();
                    Method method4 = forName.getMethod(strings[10], new Class[0]);
                    Method method5 = forName.getMethod(strings[9], new Class[0]);
                    this.latitude = ((Integer) method4.invoke(location, new Object[0])).intValue();
                    this.longitude = ((Integer) method5.invoke(location, new Object[0])).intValue();
                    this.hasCell = true;
                }
            } catch (Exception e) {
                Logger.info();
            }
        }
    }

    public final JSONArray buildCellJsonArray() {
        if (this.telephony == null) {
            return null;
        }
        CellLocation location = this.telephony.getCellLocation();
        try {
            String operator = this.telephony.getNetworkOperator();
            final int length = operator.length();
            if (length == 5) {
                this.mcc = Integer.parseInt(operator.substring(0, 3));
                this.mnc = Integer.parseInt(operator.substring(3, length));
            }
            if (this.telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                return null;
            }
            this.initialized = true;
            if (!(location instanceof CdmaCellLocation) || location == null) {
                return null;
            }
            final CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
            this.latitude = cdmaCellLocation.getBaseStationLatitude() / 14400.0;
            this.longitude = cdmaCellLocation.getBaseStationLongitude() / 14400.0;
            this.systemId = cdmaCellLocation.getSystemId();
            this.baseStationId = cdmaCellLocation.getBaseStationId();
            this.networkId = cdmaCellLocation.getNetworkId();
            StringBuilder sb = new StringBuilder().append(this.systemId);
            Logger.trace();
            sb = new StringBuilder().append(this.baseStationId);
            Logger.trace();
            sb = new StringBuilder().append(this.networkId);
            Logger.trace();
            final CellRecord cellRecord = new CellRecord();
            cellRecord.setBaseStationId(this.baseStationId);
            cellRecord.setNetworkId(this.networkId);
            cellRecord.setSystemId(this.systemId);
            cellRecord.setMcc(Integer.parseInt(operator.substring(0, 3)));
            cellRecord.setSourceTag(strings[0]);
            cellRecord.setLatitude(this.latitude);
            cellRecord.setLongitude(this.longitude);
            this.history.add(cellRecord);
            return cellRecord.toJsonArray();
        } catch (Exception ex) {
            return null;
        }
    }

    public final JSONArray buildCdmaJsonArray() {
        JSONArray jsonArray = new JSONArray();
        int[] neighbourCellIds = this.getNeighbouringCellIds();
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        double n = this.lac;
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        int n2 = this.mcc;
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        int n3 = this.mnc;
        if (neighbourCellIds.length < 2) {
            neighbourCellIds = new int[] {
                    this.gsmCid, -60
            };
        }
        for (int i = 0; i < neighbourCellIds.length && i <= 4; i += 2) {
            final int n4 = neighbourCellIds[i + 1];
            int n5;
            if (n4 >= 0 && n4 <= 31) {
                n5 = n4 * 2 - 113;
            } else {
                n5 = 0;
            }
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put(strings[4], neighbourCellIds[i]);
                jsonObject.put(strings[3], n);
                jsonObject.put(strings[5], n2);
                jsonObject.put(strings[1], n3);
                jsonObject.put(strings[6], n5);
                jsonObject.put(strings[2], 0);
                jsonArray.put(jsonObject);
            } catch (Exception ex) {
                ex.getMessage();
                Logger.error();
            }
        }
        if (this.getHasCell()) {
            try {
                final JSONObject jsonObject2 = new JSONObject(this.fetchCdmaLocationJson());
                jsonArray = new JSONArray().put(jsonObject2);
            } catch (JSONException | NullPointerException ex2) {
            }
        }
        return jsonArray;
    }

    public final int[] getNeighbouringCellIds() {
        int[] array;
        if (this.getGsmCid() == 0) {
            array = new int[0];
        } else {
            final List<NeighboringCellInfo> neighboringCellInfo = this.telephony
                    .getNeighboringCellInfo();
            if (neighboringCellInfo == null || neighboringCellInfo.size() == 0) {
                array = new int[] {
                        this.getGsmCid()
                };
            } else {
                final int[] array2 = new int[neighboringCellInfo.size() * 2 + 2];
                array2[0] = this.getGsmCid();
                array2[1] = this.signalStrength;
                int n = 2;
                for (final NeighboringCellInfo neighboringCellInfo2 : neighboringCellInfo) {
                    final int cid = neighboringCellInfo2.getCid();
                    if (cid > 0 && cid != 65535) {
                        final int[] array3 = array2;
                        final int n2 = n++;
                        array3[n2] = cid;
                        array2[n++] = neighboringCellInfo2.getRssi();
                    }
                }
                array = new int[n];
                System.arraycopy(array2, 0, array, 0, n);
            }
        }
        return array;
    }

    /**
     * Check if current network has cell
     * @return boolean True if has,false if not.
     */
    public final boolean getHasCell() {
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        return this.hasCell;
    }

    
    /**
     * Is GSM
     * @return boolean True if GSM,else false
     */
    public final boolean isGsm() {
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        return this.isGsm;
    }

    public final float getDefaultRadius() {
        if (!this.getHasCell() && this.isGsm()) {
            this.getNeighbouringCellIds();
        }
        return 1.0f;
    }

    
    private static final String[] strings;
    static {
        strings = decode("%\u0008 c", "+\u0003/k`#3#gx1\u0003?iS%\u0003)g", "'\u000b(", "*\u0003.cx/\u0003#]m4\u0009,]o)\u0008(", "%\u0009!nS/\u0008", "+\u0003/k`#3.my(\u0018?{S%\u0003)g", "5\u0005*lm*3>v~#\u0002*vd", "'\u0002)pc/\u0008cri4\u0001$q\u007f/\u0003#,M\u0005/\u0008Q_\u0019/\u0002C^\u0015)\u0012NC\u0005-\u0019KC\u0008", "6\u0004\"li", "!\u00099@m5\u0009\u001evm2\u0005\"l@)\u0002*kx3\u0008(", "!\u00099@m5\u0009\u001evm2\u0005\"l@'\u0018$vy\"\u0009", "!\u00099Qu5\u0018(oE\"", "!\u00099@m5\u0009\u001evm2\u0005\"lE\"", "!\u00099Li2\u001b\"pg\u000f\u0008");
    }

    // XOR-decodes the obfuscated string table
    private static String[] decode(String... encoded) {
        int[] key = {70, 108, 77, 2, 12};
        String[] decoded = new String[encoded.length];
        for (int pid = 0; pid < encoded.length; pid++) {
            char[] chars = encoded[pid].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            decoded[pid] = new String(chars).intern();
        }
        return decoded;
    }
}
