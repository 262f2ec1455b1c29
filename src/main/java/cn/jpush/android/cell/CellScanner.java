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
                    Class<?> locationClass = location.getClass();
                    Method baseStationIdGetter = locationClass.getMethod(strings[12], new Class[0]);
                    Method systemIdGetter = locationClass.getMethod(strings[11], new Class[0]);
                    Method networkIdGetter = locationClass.getMethod(strings[13], new Class[0]);
                    this.baseStationId = ((Integer) baseStationIdGetter.invoke(location, new Object[0]))
                            .intValue();
                    this.systemId = ((Integer) systemIdGetter.invoke(location, new Object[0])).intValue();
                    this.networkId = ((Integer) networkIdGetter.invoke(location, new Object[0])).intValue();
                    Method latitudeGetter = locationClass.getMethod(strings[10], new Class[0]);
                    Method longitudeGetter = locationClass.getMethod(strings[9], new Class[0]);
                    this.latitude = ((Integer) latitudeGetter.invoke(location, new Object[0])).intValue();
                    this.longitude = ((Integer) longitudeGetter.invoke(location, new Object[0])).intValue();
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

    public final JSONArray buildCellTowersJsonArray() {
        JSONArray jsonArray = new JSONArray();
        int[] neighbourCellIds = this.getNeighbouringCellIds();
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        double lac = this.lac;
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        int mcc = this.mcc;
        if (!this.initialized) {
            this.refreshCellInfo();
        }
        int mnc = this.mnc;
        if (neighbourCellIds.length < 2) {
            neighbourCellIds = new int[] {
                    this.gsmCid, -60
            };
        }
        for (int i = 0; i < neighbourCellIds.length && i <= 4; i += 2) {
            final int asu = neighbourCellIds[i + 1];
            int dbm;
            if (asu >= 0 && asu <= 31) {
                dbm = asu * 2 - 113;
            } else {
                dbm = 0;
            }
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put(strings[4], neighbourCellIds[i]);
                jsonObject.put(strings[3], lac);
                jsonObject.put(strings[5], mcc);
                jsonObject.put(strings[1], mnc);
                jsonObject.put(strings[6], dbm);
                jsonObject.put(strings[2], 0);
                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.getMessage();
                Logger.error();
            }
        }
        if (this.getHasCell()) {
            try {
                jsonArray = new JSONArray().put(new JSONObject(this.fetchCdmaLocationJson()));
            } catch (JSONException | NullPointerException e) {
            }
        }
        return jsonArray;
    }

    public final int[] getNeighbouringCellIds() {
        int[] cellIds;
        if (this.getGsmCid() == 0) {
            cellIds = new int[0];
        } else {
            final List<NeighboringCellInfo> neighbours = this.telephony
                    .getNeighboringCellInfo();
            if (neighbours == null || neighbours.size() == 0) {
                cellIds = new int[] {
                        this.getGsmCid()
                };
            } else {
                final int[] buffer = new int[neighbours.size() * 2 + 2];
                buffer[0] = this.getGsmCid();
                buffer[1] = this.signalStrength;
                int count = 2;
                for (final NeighboringCellInfo neighbour : neighbours) {
                    final int cid = neighbour.getCid();
                    if (cid > 0 && cid != 65535) {
                        buffer[count++] = cid;
                        buffer[count++] = neighbour.getRssi();
                    }
                }
                cellIds = new int[count];
                System.arraycopy(buffer, 0, cellIds, 0, count);
            }
        }
        return cellIds;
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
