/*
 * Single shared store of UserQueryOrderListCBBean rows keyed by String, reached through
 * getIntance; updataOrder and clearAll build on BaseDao's update, getAll and delete.
 */
package com.raltalix.hare.daoUtils;

import com.j256.ormlite.dao.Dao;

import raltalix.beans.callbackbeans.hera.UserQueryOrderListCBBean;
import raltalix.db.BaseDao;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户出租车订单缓存
 */
public class TaxiDao extends BaseDao<UserQueryOrderListCBBean, String> {
    private static TaxiDao mIntance;

    private TaxiDao() {
    }

    public static TaxiDao getIntance() {
        // Synchronizes on TaxiDao.class only for the first creation; the repeated null check
        // inside makes two racing first callers share one instance.
        if (mIntance == null) {
            synchronized (TaxiDao.class) {
                if (mIntance == null) {
                    mIntance = new TaxiDao();
                }
            }
        }
        return mIntance;
    }

    /**
     * Returns null when the helper throws SQLException. The error is only printed.
     */
    @Override
    public Dao<UserQueryOrderListCBBean, String> getDao() {
        Dao<UserQueryOrderListCBBean, String> dao = null;
        try {
            dao = getHelper().getDao(UserQueryOrderListCBBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    /**
     * 更新指定数据
     */
    public void updataOrder(UserQueryOrderListCBBean bean) {
        update(bean);
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        List<UserQueryOrderListCBBean> list = getAll();
        for (int i = 0; i < list.size(); i++) {
            // Unlike the other order caches, each row is deleted by its getOrderId value, after
            // all rows have been loaded.
            delete(list.get(i).getOrderId());
        }
    }
}
