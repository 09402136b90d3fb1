/*
 * Wraps a Context so SQLite databases opened through it live under a chosen directory instead of
 * the app's default database folder; both openOrCreateDatabase overrides resolve the file through
 * getDatabasePath.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * @Description:自定义数据库路径
 */
public class ZXBusCustomDBPathDatabaseContext extends ContextWrapper {

    private String dbPath;

    public ZXBusCustomDBPathDatabaseContext(Context base, String dbPath) {
        super(base);
        this.dbPath = dbPath;
    }

    /**
     * @Description://获得数据路径
     */
    @Override
    public File getDatabasePath(String name) {
        // Joins the directory and name, e.g. dbPath /sdcard/bus and name city.db give
        // /sdcard/bus/city.db, and creates missing parent directories before the path is returned.
        File file = new File(dbPath + File.separator + name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    //重写该方法，使数据库创建在自定义路径下
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {

        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @SuppressLint("NewApi")
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {

        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }
}
