/*
 * Opens one shared SQLite database through a lazily created helper. It offers key-value reads and
 * writes on t_kv and a lookup of the most recent signed-in user in t_user. Each static method gets
 * the writable database through newInstance, so callers never hold the helper themselves.
 */
package com.lorlaro.fiction.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's SQLite database: t_user holds the signed-in user, t_kv the settings and reading
 * progress read through getV and written through setV.
 */
public class DbUtil extends SQLiteOpenHelper {
    /**
     * Created on the first newInstance call and reused after that; it is built from the
     * application context, so no activity is kept alive by it.
     */
    private static DbUtil helper;

    private DbUtil(Context context) {
        super(context.getApplicationContext(), "fiction.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE t_user (id INTEGER PRIMARY KEY, nick_name TEXT, avatar TEXT, token TEXT, login_time INTEGER)");
        db.execSQL("CREATE TABLE t_kv (k TEXT PRIMARY KEY, v TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * synchronized keeps two threads from each creating a helper on first use.
     */
    public static synchronized SQLiteDatabase newInstance(Context context) {
        if (helper == null) {
            helper = new DbUtil(context);
        }
        return helper.getWritableDatabase();
    }

    public static String getV(Context context, String key) {
        try (Cursor cursor = newInstance(context).query("t_kv", new String[]{"v"}, "k = ?", new String[]{key}, null, null, null)) {
            // An absent key returns null, the same result as a key stored with a null value.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static void setV(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value);
        // replace issues INSERT OR REPLACE, so a second write for the same key overwrites the row
        // instead of failing on the primary key.
        newInstance(context).replace("t_kv", null, values);
    }

    /** 当前登录用户的昵称和头像，未登录时两者都为 null */
    public static Map<String, String> userMap(Context context) {
        Map<String, String> user = new HashMap<>();
        // Sorting by login_time descending with a limit of 1 picks the latest login when several
        // user rows exist.
        try (Cursor cursor = newInstance(context).query("t_user", new String[]{"nick_name", "avatar"}, null, null, null, null, "login_time DESC", "1")) {
            if (cursor.moveToFirst()) {
                user.put("nick_name", cursor.getString(0));
                user.put("avatar", cursor.getString(1));
            }
        }
        return user;
    }
}
