/*
 * Defines a table set at version 1 whose onCreate builds five ORMLite tables through ZTableUtils,
 * one per callback bean class, and whose onUpgrade does nothing. updateColumn separately adds a
 * column to an existing table when it is missing, for code that has to extend a table by hand.
 */
package com.raltalix.hare;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;

import raltalix.beans.callbackbeans.hera.DriverQueryCharterOrderListCBBean;
import raltalix.beans.callbackbeans.hera.DriverQueryMessageListCBBean;
import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusRmCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryOrderListCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;
import raltalix.db.TableSetHelper;
import raltalix.db.ZTableUtils;

import java.sql.SQLException;

public class HeraTableManager extends TableSetHelper {

    public HeraTableManager() {
    }

    @Override
    public int getTableSetVersion() {
        return 1;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource){
        // All five calls share one try, so an SQLException on one table is printed and the tables
        // after it are not created; the caller sees no error.
        try {
            ZTableUtils.createTable(connectionSource, UserQueryOrderListCBBean.class);
            ZTableUtils.createTable(connectionSource, DriverQueryCharterOrderListCBBean.class);
            ZTableUtils.createTable(connectionSource, DriverQueryMessageListCBBean.class);
            ZTableUtils.createTable(connectionSource, QueryPageOrderRegularBusRmCBBean.class);
            ZTableUtils.createTable(connectionSource, ListUserCharterOrderListCBBean.class);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVerion, int newVersion) {

    }

    /**
     * Synchronized on this instance, so two calls through the same manager cannot interleave the
     * existence check and the alter; a null db makes the call a no-op.
     */
    public synchronized void updateColumn(SQLiteDatabase db, String tableName, String columnName
            , String columnType, Object defaultValue) {
        if(db != null) {
            try {
                // Column names come from the query's result columns rather than from a row, and
                // equalsIgnoreCase below matches SQLite's case-insensitive names, so Price and
                // price count as the same column.
                Cursor cursor = db.rawQuery("SELECT * from " + tableName + " limit 1 ", null);
                if(cursor != null) {
                    boolean isExist = false;
                    for(int i = 0; i < cursor.getColumnCount(); i++) {
                        if(columnName.equalsIgnoreCase(cursor.getColumnName(i))) {
                            isExist = true;
                            break;
                        }
                    }

                    if(!isExist)
                        db.execSQL("alter table " + tableName + " add " + columnName + " " + columnType + " default " + defaultValue);

                    cursor.close();

                }
            }catch (Exception ex) {
                // Any failure, such as a missing table making rawQuery throw, is only logged, and
                // the method returns normally.
                Log.d("MyOrm","更新失败");
                ex.printStackTrace();
            }
        }
    }
}
