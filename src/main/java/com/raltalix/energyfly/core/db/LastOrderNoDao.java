/*
 * Supplies BaseDao with the ORMLite Dao for LastOrderNo; an SQLException from the helper is
 * printed and turned into a null return.
 */
package com.raltalix.energyfly.core.db;

import com.j256.ormlite.dao.Dao;

import raltalix.db.BaseDao;

import java.sql.SQLException;

/**
 * LastOrderNo rows keyed by user id.
 */
public class LastOrderNoDao extends BaseDao<LastOrderNo, String> {
    @Override
    public Dao<LastOrderNo, String> getDao() {
        Dao<LastOrderNo, String> dao = null;
        try {
            dao = getHelper().getDao(LastOrderNo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }
}
