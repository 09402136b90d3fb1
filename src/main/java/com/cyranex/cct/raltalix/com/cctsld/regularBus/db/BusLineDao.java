/*
 * Supplies the ORMLite Dao for BusLine with Integer keys, matching BusLine's generated int id.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.db;

import com.j256.ormlite.dao.Dao;

import raltalix.db.BaseDao;

import java.sql.SQLException;

public class BusLineDao extends BaseDao<BusLine, Integer> {

    @Override
    public Dao<BusLine, Integer> getDao() {

        try {
            return getHelper().getDao(BusLine.class);
        } catch (SQLException e) {
            // On SQLException callers get null instead of an exception.
            e.printStackTrace();
            return null;
        }

    }

}
