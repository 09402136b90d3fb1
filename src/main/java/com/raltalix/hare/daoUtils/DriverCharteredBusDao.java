/*
 * Caches driver charter-order beans in a local ORMLite table through one shared instance. Callers
 * reach it with getIntance. Each query or write goes through BaseDao helpers that use the Dao
 * returned by getDao, which looks the table up from the database helper on every call.
 * queryTenOrder returns the reversed tail of getAll, and clearAll deletes rows one by one by their
 * integer id.
 */
package com.raltalix.hare.daoUtils;

import com.j256.ormlite.dao.Dao;

import raltalix.beans.callbackbeans.hera.DriverQueryCharterOrderListCBBean;
import raltalix.db.BaseDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 司机包车在途订单数据库接口
 */
public class DriverCharteredBusDao extends BaseDao<DriverQueryCharterOrderListCBBean, Integer> {

    private static DriverCharteredBusDao mIntance;

    private DriverCharteredBusDao() {
    }

    public static DriverCharteredBusDao getIntance() {
        // Builds the single instance lazily; the second null check inside the class lock keeps two
        // threads racing here from each creating one.
        if (mIntance == null) {
            synchronized (DriverCharteredBusDao.class) {
                if (mIntance == null) {
                    mIntance = new DriverCharteredBusDao();
                }
            }
        }
        return mIntance;
    }

    @Override
    public Dao<DriverQueryCharterOrderListCBBean, Integer> getDao() {
        Dao<DriverQueryCharterOrderListCBBean, Integer> dao = null;
        try {
            dao = getHelper().getDao(DriverQueryCharterOrderListCBBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Returns null when the helper throws SQLException; the stack trace is printed and the
        // error is not passed on.
        return dao;
    }

    /**
     * 查询指定id的数据
     *
     * @param id
     */
    public DriverQueryCharterOrderListCBBean queryFindById(int id) {
        return get(id);
    }

    /**
     * 更新指定数据
     */
    public void updataOrder(DriverQueryCharterOrderListCBBean bean) {
        update(bean);
    }

    /**
     * 删除数据
     *
     * @param id
     */
    public void deleteFindById(int id) {
        delete(id);
    }

    /**
     * 查询最新的十条数据
     */

    public List<DriverQueryCharterOrderListCBBean> queryTenOrder() {
        List<DriverQueryCharterOrderListCBBean> beans = getAll();
        // Zero or one row is returned as getAll gave it, because reversing would change nothing.
        if (beans.size() < 2) {
            return beans;
        }
        List<DriverQueryCharterOrderListCBBean> reBeans = new ArrayList<>();
        // Takes up to the last 10 rows from getAll with the last row first. Example:
        // 15 rows yields indices 14 down to 5.
        for (int i = beans.size() - 1; i >= Math.max(0, beans.size() - 10); i--) {
            reBeans.add(beans.get(i));
        }
        return reBeans;
    }

    /**
     * 添加数据
     *
     * @param bean
     */
    public void addOrder(DriverQueryCharterOrderListCBBean bean) {
        add(bean);
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        // Issues one delete per row, keyed by getId, rather than a single table-wide delete.
        List<DriverQueryCharterOrderListCBBean> list = getAll();
        for (int i = 0; i < list.size(); i++) {
            delete(list.get(i).getId());
        }
    }

}
