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
        formatTemplate = decode("");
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
