/*
 * Caches passenger charter-order beans in a local ORMLite table keyed by a String id, reached
 * through one lazily built instance. Lookup, update and delete take that String key. queryTenOrder
 * returns the reversed tail of getAll, and clearAll passes each row's getOrderId to the same
 * delete that deleteFindById uses.
 */
package com.raltalix.hare.daoUtils;

import com.j256.ormlite.dao.Dao;

import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;
import raltalix.db.BaseDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户包车在途订单数据库接口
 */

public class UserCharteredBusDao extends BaseDao<ListUserCharterOrderListCBBean, String> {

  private static UserCharteredBusDao uInstance;

  private UserCharteredBusDao() {
  }

  public static UserCharteredBusDao getInstance() {
    // The second check inside the class lock stops two first callers from each building an
    // instance.
    if (uInstance == null) {
      synchronized (UserCharteredBusDao.class) {
        if (uInstance == null) {
          uInstance = new UserCharteredBusDao();
        }
      }
    }
    return uInstance;
  }

  @Override
  public Dao<ListUserCharterOrderListCBBean, String> getDao() {
    Dao<ListUserCharterOrderListCBBean, String> dao = null;

    try {
      dao = getHelper().getDao(ListUserCharterOrderListCBBean.class);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    // Null when the helper lookup throws SQLException; the error is printed only.
    return dao;
  }

  /**
   * 查询指定id的数据
   *
   * @param id
   */
  public ListUserCharterOrderListCBBean queryFindById(String id) {
    return get(id);
  }

  /**
   * 更新指定数据
   */
  public void updataOrder(ListUserCharterOrderListCBBean bean) {
    update(bean);
  }

  /**
   * 删除数据
   *
   * @param id
   */
  public void deleteFindById(String id) {
    delete(id);
  }

  /**
   * 查询最新的十条数据
   */

  public List<ListUserCharterOrderListCBBean> queryTenOrder() {
    List<ListUserCharterOrderListCBBean> beans = getAll();
    // Zero or one row is returned without copying or reversing.
    if (beans.size() < 2) {
      return beans;
    }
    List<ListUserCharterOrderListCBBean> reBeans = new ArrayList<>();
    // Returns at most the last 10 rows with the last row first. Example: 11 rows yields
    // indices 10 down to 1.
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
  public void addOrder(ListUserCharterOrderListCBBean bean) {
    add(bean);
  }

  /**
   * 清空数据
   */
  public void clearAll() {
    List<ListUserCharterOrderListCBBean> list = getAll();
    for (int i = 0; i < list.size(); i++) {
      // Keys each delete by getOrderId, matching the String id type this Dao is declared with.
      delete(list.get(i).getOrderId());
    }
  }
}
