/*
 * Creates the HistoryPoint table through ZTableUtils when onCreate runs and declares table-set
 * version 1, in the same way as BusLineTableSetHelper.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import raltalix.db.TableSetHelper;
import raltalix.db.ZTableUtils;

import java.sql.SQLException;

public class HistoryPointTableSetHelper extends TableSetHelper {
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

        try {
            ZTableUtils.createTable(connectionSource, HistoryPoint.class);
        } catch (SQLException e) {
            // Creation errors are printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }

    @Override
    public int getTableSetVersion() {
        return 1;
    }
}
