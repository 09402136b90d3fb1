/*
 * Single shared store of QueryPageOrderRegularBusRmCBBean rows keyed by String, reached through
 * getInstance; updataOrder and clearAll build on BaseDao's update, getAll and delete.
 */
package com.raltalix.hare.daoUtils;

import com.j256.ormlite.dao.Dao;

import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusRmCBBean;
import raltalix.db.BaseDao;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户定制公交订单缓存
 */
public class RegularBusOrderDao extends BaseDao<QueryPageOrderRegularBusRmCBBean, String> {
    private static RegularBusOrderDao mInstance;

    private RegularBusOrderDao() {
    }

    public static RegularBusOrderDao getInstance() {
        // The lock is taken only while the instance is still null; the inner check keeps a second
        // thread that waited on the lock from building another instance.
        if (mInstance == null) {
            synchronized (RegularBusOrderDao.class) {
                if (mInstance == null) {
                    mInstance = new RegularBusOrderDao();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null when the helper throws SQLException. The error is only printed.
     */
    @Override
    public Dao<QueryPageOrderRegularBusRmCBBean, String> getDao() {
        Dao<QueryPageOrderRegularBusRmCBBean, String> dao = null;
        try {
            dao = getHelper().getDao(QueryPageOrderRegularBusRmCBBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    /**
     * 更新指定数据
     */
    public void updataOrder(QueryPageOrderRegularBusRmCBBean bean) {
        update(bean);
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        // Loads the whole table, then issues one delete per row by its getId key, so n rows cost n
        // deletes; no rows means no deletes.
        List<QueryPageOrderRegularBusRmCBBean> list = getAll();
        for (int i = 0; i < list.size(); i++) {
            delete(list.get(i).getId());
        }
    }
}
