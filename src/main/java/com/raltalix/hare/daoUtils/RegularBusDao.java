/*
 * Single shared store of UserQueryFreeRideListCBBean rows keyed by Integer, reached through
 * getInstance; updataOrder and clearAll build on BaseDao's update, getAll and delete.
 */
package com.raltalix.hare.daoUtils;

import com.j256.ormlite.dao.Dao;

import raltalix.beans.callbackbeans.hera.UserQueryFreeRideListCBBean;
import raltalix.db.BaseDao;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户顺风车订单缓存
 */
public class RegularBusDao extends BaseDao<UserQueryFreeRideListCBBean, Integer> {
    private static RegularBusDao mInstance;

    private RegularBusDao() {
    }

    public static RegularBusDao getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and the second check
        // stops two threads that both saw null from making two instances.
        if (mInstance == null) {
            synchronized (RegularBusDao.class) {
                if (mInstance == null) {
                    mInstance = new RegularBusDao();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null when the helper throws SQLException. The error is only printed.
     */
    @Override
    public Dao<UserQueryFreeRideListCBBean, Integer> getDao() {
        Dao<UserQueryFreeRideListCBBean, Integer> dao = null;
        try {
            dao = getHelper().getDao(UserQueryFreeRideListCBBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    /**
     * 更新指定数据
     */
    public void updataOrder(UserQueryFreeRideListCBBean bean) {
        update(bean);
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        // Reads every row first, then deletes them one at a time by getId; on an empty table the
        // loop does nothing.
        List<UserQueryFreeRideListCBBean> list = getAll();
        for (int i = 0; i < list.size(); i++) {
            delete(list.get(i).getId());
        }
    }
}
