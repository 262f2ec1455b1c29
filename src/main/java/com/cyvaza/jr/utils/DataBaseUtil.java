/*
 * Builds region.db from the raw SQL resource into a temporary file inside one transaction, and
 * renames it into place only after every line has run, so checkDataBase never sees a half-built
 * file.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvaza.jr.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 省市区数据库：随应用发布的 res/raw/region.sql（每行一条 SQL）在第一次使用时建成 SQLite 数据库
 */
public class DataBaseUtil {

    public static final String DB_NAME = "region.db";

    private final Context context;

    public DataBaseUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public File getDatabaseFile() {
        return context.getDatabasePath(DB_NAME);
    }

    /** 数据库是否已建好 */
    public boolean checkDataBase() {
        return getDatabaseFile().exists();
    }

    /** 用 region.sql 建数据库（先建临时文件，成功后改名） */
    public void copyDataBase() throws IOException {
        File target = getDatabaseFile();
        File tmp = new File(target.getPath() + ".tmp");
        // The databases folder may not exist yet on a fresh install.
        target.getParentFile().mkdirs();
        // Drops a temporary file left by an earlier failed build.
        tmp.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(tmp, null);
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.region), "UTF-8"));
        try {
            db.beginTransaction();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0) {
                    // Each non-blank line runs as one statement, so a statement split over several
                    // lines fails.
                    db.execSQL(line);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful this rolls back, and the rename below is skipped
            // because the exception propagates.
            db.endTransaction();
            db.close();
            reader.close();
        }
        if (!tmp.renameTo(target)) {
            throw new IOException("cannot create " + target);
        }
    }
}
