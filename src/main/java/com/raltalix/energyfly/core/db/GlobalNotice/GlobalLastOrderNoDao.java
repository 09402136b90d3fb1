/*
 * Gives BaseDao the ORMLite Dao for GlobalLastOrderNo from the shared helper; on SQLException the
 * stack trace is printed and getDao returns null instead of throwing.
 */
package com.raltalix.energyfly.core.db.GlobalNotice;

import com.j256.ormlite.dao.Dao;

import raltalix.db.BaseDao;

import java.sql.SQLException;

/**
 * GlobalLastOrderNo rows keyed by project id.
 */
public class GlobalLastOrderNoDao extends BaseDao<GlobalLastOrderNo, String> {
    @Override
    public Dao<GlobalLastOrderNo, String> getDao() {
        Dao<GlobalLastOrderNo, String> dao = null;
        try {
            dao = getHelper().getDao(GlobalLastOrderNo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }
}
