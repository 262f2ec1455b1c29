/*
 * Opens the region database read-only, first asking DataBaseUtil to build the file when it does
 * not exist.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * 打开省市区数据库，还没有时先建好
 */
public class DBManager {

    private final DataBaseUtil dataBaseUtil;
    private SQLiteDatabase database;

    public DBManager(Context context) {
        dataBaseUtil = new DataBaseUtil(context);
    }

    public SQLiteDatabase openDatabase() {
        if (!dataBaseUtil.checkDataBase()) {
            try {
                dataBaseUtil.copyDataBase();
            } catch (IOException e) {
                throw new IllegalStateException("Error copying database", e);
            }
        }
        // Each call opens a new handle and replaces the field, so closeDatabase closes only the
        // latest; pair every open with one close.
        database = SQLiteDatabase.openDatabase(dataBaseUtil.getDatabaseFile().getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
