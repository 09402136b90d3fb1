/*
 * Creates the BusLine table through ZTableUtils in onCreate and reports version 1 for this table
 * set. onUpgrade has an empty body.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import raltalix.db.TableSetHelper;
import raltalix.db.ZTableUtils;

import java.sql.SQLException;

public class BusLineTableSetHelper extends TableSetHelper {

	@Override
	public void onCreate(SQLiteDatabase database,ConnectionSource connectionSource) {
		try {
			ZTableUtils.createTable(connectionSource,BusLine.class);
		} catch (SQLException e) {
			// A failed create is only printed, so the table may be missing without any error
			// reaching the caller.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		
	}

	@Override
	public int getTableSetVersion() {
		return 1;
	}

}
