/*
 * Keeps the regular-bus trip search history in the shared FinalDb database. Saving skips a trip
 * whose start and end addresses are already stored, and when ten entries exist it first deletes
 * the first one findAll returns.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusAfinalDbUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegularBusHistoryModel;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class RegularBusAfinalDbUtils {

    public static FinalDb regularBusfinalDb = ZXBusAfinalDbUtil.getInstance().getFinalDb();

    //保存记录
    public static boolean saveHistory(RegularBusHistoryModel item) {
        if (item == null) {
            return false;
        } else {
            List<RegularBusHistoryModel> list = findByHistoryId();
            // A duplicate must match both addresses; a match returns false without writing.
            for (RegularBusHistoryModel matster : list) {
                if (item.getStartAddre().equals(matster.getStartAddre()) &&
                        item.getEndAddre().equals(matster.getEndAddre())) {
                    return false;
                }
            }
            // Caps the history at ten: with exactly ten rows, one is removed so the insert still
            // leaves ten.
            if (list.size() == 10) {
                deleteHistory(list.get(0));
            }
            return regularBusfinalDb.saveBindId(item);
        }
    }

    //查找全部记录
    public static List<RegularBusHistoryModel> findByHistoryId() {
        return regularBusfinalDb.findAll(RegularBusHistoryModel.class);
    }

    //删除指定搜索记录
    public static void deleteHistory(RegularBusHistoryModel item) {
        regularBusfinalDb.deleteById(RegularBusHistoryModel.class, item.getId());
    }

    //清空所有搜索
    public static void clearHistory() {
        regularBusfinalDb.deleteAll(RegularBusHistoryModel.class);
    }

}
