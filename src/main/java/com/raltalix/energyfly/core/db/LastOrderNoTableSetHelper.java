/*
 * Creates the lastOrderNo table when the helper calls onCreate, and reports table-set version 1.
 */
package com.raltalix.energyfly.core.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import raltalix.db.TableSetHelper;
import raltalix.db.ZTableUtils;

import java.sql.SQLException;

/**
 * Registers the LastOrderNo table with the shared database helper.
 */
public class LastOrderNoTableSetHelper extends TableSetHelper {
    @Override
    public int getTableSetVersion() {
        return 1;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // An SQLException here is only printed, so a failed creation leaves no table and gives
            // the caller no error.
            ZTableUtils.createTable(connectionSource, LastOrderNo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty: an upgrade call changes nothing in this table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
