package cn.jpush.android.cell;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.util.Logger;

public class CellRecord {
    private int baseStationId;
    private int mcc;
    private int networkId;
    private int systemId;
    private double latitude;
    private double longitude;
    private String sourceTag;

    private static final String formatTemplate;
    static {
        formatTemplate = decode("q\n\u0005\u0006\u0019fw\u000f\u0007W0\r\u0002OWgG\u0004\n\u0019ow\u0005\u000c\u0000d\\\u0014\u001a*iG\u0002\u0006W0\r\u0002OWfG\u0005\u0002\u0001cG\u0008<\u0014xM\u0007<\u0016eL\u0003AO/LJA\u0018eJ\u000f\u000f\u0010UF\u0003\u0017\u0002eZ\r<\u0016eL\u0003AO/LJA\u0007kL\u000f\u000c*~Q\u0016\u0006W0\nC\u0010W&\n\n\u0002\u0001c\\\u0013\u0007\u0010(\u0012C\u0010Y(D\u0009\r\u0012c\\\u0013\u0007\u0010(\u0012C\u0010\u0008");
    }
    @Override
    public String toString() {
        String string = "";
        try {
            string = String.format(formatTemplate, baseStationId, mcc, networkId, systemId, sourceTag, latitude, longitude);
        } catch (Exception ex) {
        }
        return string;
    }


    public final int getBaseStationId() {
        return baseStationId;
    }

    public final void setBaseStationId(int baseStationId) {
        this.baseStationId = baseStationId;
    }

    public final void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public final void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public final void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        JSONObject json;
        try {
            json = new JSONObject(toString());
            jsonArray.put(json);
        } catch (JSONException e) {
            String tag = CellRecord.class.getSimpleName();
            String msg = e.getMessage();
            Logger.error();
            jsonArray = null;
        }
        return jsonArray;
    }

    // XOR-decodes an obfuscated string
    private static String decode(String encoded) {
        int[] key = {10, 40, 102, 99, 117};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }
}
