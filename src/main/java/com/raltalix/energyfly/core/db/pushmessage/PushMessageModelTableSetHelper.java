/*
 * Creates the pushMessageModel table in onCreate and reports table-set version 1; onUpgrade is
 * empty, so an upgrade leaves the table as it is.
 */
package com.raltalix.energyfly.core.db.pushmessage;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import raltalix.db.TableSetHelper;
import raltalix.db.ZTableUtils;

import java.sql.SQLException;

/**
 * Registers the PushMessageModel table with the shared database helper.
 */
public class PushMessageModelTableSetHelper extends TableSetHelper {
    @Override
    public int getTableSetVersion() {
        return 1;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure is printed and swallowed, so onCreate returns normally even when no table
            // was made.
            ZTableUtils.createTable(connectionSource, PushMessageModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
