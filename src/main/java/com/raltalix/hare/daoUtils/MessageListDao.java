/*
 * Keeps driver message-list beans in a local ORMLite table behind a lazily created single
 * instance. Reads and writes use BaseDao helpers over the Dao from getDao. queryTenOrder returns
 * the reversed tail of getAll, and clearAll removes rows one at a time by integer id.
 */
package com.raltalix.hare.daoUtils;

import com.j256.ormlite.dao.Dao;

import raltalix.beans.callbackbeans.hera.DriverQueryMessageListCBBean;
import raltalix.db.BaseDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表缓存
 */
public class MessageListDao extends BaseDao<DriverQueryMessageListCBBean, Integer> {
    private static MessageListDao mInstance;

    private MessageListDao() {

    }

    public static MessageListDao getInstance() {
        // Checked again under the class lock, so concurrent first calls create only one instance.
        if (mInstance == null) {
            synchronized (MessageListDao.class) {
                if (mInstance == null) {
                    mInstance = new MessageListDao();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Dao<DriverQueryMessageListCBBean, Integer> getDao() {
        Dao<DriverQueryMessageListCBBean, Integer> dao = null;
        try {
            dao = getHelper().getDao(DriverQueryMessageListCBBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null when the helper lookup throws SQLException, which is only printed.
        return dao;
    }

    public void updataOrder(DriverQueryMessageListCBBean bean) {
        update(bean);
    }

    /**
     * 查询最新的十条数据
     */

    public List<DriverQueryMessageListCBBean> queryTenOrder() {
        List<DriverQueryMessageListCBBean> beans = getAll();
        // An empty or one-row list comes back unchanged.
        if (beans.size() < 2) {
            return beans;
        }
        List<DriverQueryMessageListCBBean> reBeans = new ArrayList<>();
        // Returns at most the last 10 rows with the last row first. Example: 12 rows yields
        // indices 11 down to 2.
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
    public void addOrder(DriverQueryMessageListCBBean bean) {
        add(bean);
    }

    /**
     * 清空数据
     */
    public void clearAll() {
        List<DriverQueryMessageListCBBean> list = getAll();
        // Makes one delete call per cached row, keyed by getId.
        for (int i = 0; i < list.size(); i++) {
            delete(list.get(i).getId());
        }
    }
}
