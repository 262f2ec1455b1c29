/*
 * Loads one level of regions at a time by parent id, opening and closing the database for every
 * query.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.database.Cursor;

import com.cyvaza.http.response.bean.ZeroChinaCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 读省、市、区。省的 id 为 1..N；直辖市的区直接挂在省下（getArea(省 id)）
 */
public class DataHelper {

    private final Context context;

    public DataHelper(Context context) {
        this.context = context;
    }

    public List<ZeroChinaCity> getProvince() {
        // Provinces are level 1 rows whose parent_id is "0".
        return query(1, "0");
    }

    public List<ZeroChinaCity> getCity(String provinceId) {
        return query(2, provinceId);
    }

    public List<ZeroChinaCity> getArea(String parentId) {
        return query(3, parentId);
    }

    private List<ZeroChinaCity> query(int level, String parentId) {
        List<ZeroChinaCity> list = new ArrayList<ZeroChinaCity>();
        DBManager manager = new DBManager(context);
        // Ids compare as numbers, so "10" comes after "9" instead of before "2".
        Cursor c = manager.openDatabase().rawQuery(
                "SELECT id, parent_id, name, level FROM region WHERE level = ? AND parent_id = ? ORDER BY CAST(id AS INTEGER)",
                new String[]{String.valueOf(level), parentId});
        try {
            while (c.moveToNext()) {
                // Columns map in order to id, parent id, name and level, all read as strings; no
                // rows gives an empty list.
                list.add(new ZeroChinaCity(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        } finally {
            c.close();
            manager.closeDatabase();
        }
        return list;
    }
}
