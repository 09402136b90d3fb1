/*
 * Persists one ExpressDownOrderModel as JSON under a single SharePreferencesUtils key and looks up
 * order lists within it. setAllServerStation serialises and overwrites the whole model, and
 * getAllServerStation parses it back, returning null while nothing is stored.
 * getCurrentServiceStationOrder reloads and reparses the stored JSON on every call, so a write is
 * visible on the next lookup.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.Utils;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownOrderModel;

import java.util.List;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.expressDown.Utils
 * FileName: ExpressDownOrderManger
 */

public class ExpressDownOrderManger {
    private static ExpressDownOrderManger sInstance;
    private static final String Express_Down_Order = "express_down_order";

    /**
     * Lazily creates the single instance, checking again inside the class lock so two threads
     * racing past the first check do not each create one.
     */
    public static ExpressDownOrderManger getInstance() {
        if (sInstance == null) {
            synchronized (ExpressDownOrderManger.class) {
                if (sInstance == null) {
                    sInstance = new ExpressDownOrderManger();
                }
            }
        }
        return sInstance;
    }

    public ExpressDownOrderModel getAllServerStation() {
        String express_down_order = SharePreferencesUtils.getString(Express_Down_Order);
        if (CommonUtils.isEmptyOrNullString(express_down_order)) {
            return null;
        } else {
            return JsonUtils.fromJson(express_down_order, ExpressDownOrderModel.class);
        }

    }

    public void setAllServerStation(ExpressDownOrderModel models) {
        SharePreferencesUtils.put(Express_Down_Order, JsonUtils.toJson(models));
    }

    public List<ExpressDownOrderModel.ServiceStation.OrderList> getCurrentServiceStationOrder(String orgId) {
        ExpressDownOrderModel models = getAllServerStation();
        // nothing stored yet
        if (models == null) {
            return null;
        }
        List<ExpressDownOrderModel.ServiceStation> serviceStations = models.getServiceStation();
        for (ExpressDownOrderModel.ServiceStation station : serviceStations) {
            // The first station whose orgid equals orgId and whose userId equals the current App
            // user wins; later matches are ignored, and null is returned when none match.
            if (station.getOrgid().equals(orgId) && station.getUserId().equals(App.getInstance().getUserId_2())) {
                return station.getOrderList();
            }
        }
        return null;

    }
}
