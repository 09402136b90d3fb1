/*
 * Supplies the ORMLite Dao for HistoryPoint rows keyed by Integer, using the helper inherited from
 * BaseDao.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.db;

import com.j256.ormlite.dao.Dao;

import raltalix.db.BaseDao;

import java.sql.SQLException;

public class HistoryPointDao extends BaseDao<HistoryPoint, Integer> {

    @Override
    public Dao<HistoryPoint, Integer> getDao() {
        try {
            return getHelper().getDao(HistoryPoint.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only after a SQLException, so callers must handle null.
        return null;
    }

}
