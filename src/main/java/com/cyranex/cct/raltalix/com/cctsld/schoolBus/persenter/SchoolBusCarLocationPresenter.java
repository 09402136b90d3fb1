/*
 * Asks the "geo" module for a school bus's current position and shows it as a map marker through
 * the ISchoolBusCarLocation view. initData records the bus number and car colour and sends the
 * first query. queryCarLocation is public and reuses those stored values each time it is called. A
 * nonzero rc or an error shows a toast instead of a marker.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusCarLocation;

import raltalix.beans.callbackbeans.geo.QueryCarPositionCBBean;
import raltalix.beans.inputbeans.geo.QueryCarPositionInput;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * description:查看定位的复杂处理类
 */

public class SchoolBusCarLocationPresenter {

    private ISchoolBusCarLocation iSchoolBusCarLocation;

    /**
     * Cancelled by onStopQueryCarTimer only when it is non-null, so that call does nothing while
     * no timer is set.
     */
    private Timer queryCarTimer;

    /**
     * Kept between calls so each repeated queryCarLocation targets the same bus and colour.
     */
    private String busNo;
    private String carColor;

    public SchoolBusCarLocationPresenter(ISchoolBusCarLocation iSchoolBusCarLocation) {
        this.iSchoolBusCarLocation = iSchoolBusCarLocation;
    }

    public void initData(String busNo, String carColor) {
        this.busNo = busNo;
        this.carColor = carColor;
        queryCarLocation();
    }

    public void onStopQueryCarTimer() {
        if(queryCarTimer != null) {
            queryCarTimer.cancel();
        }
    }

    public void queryCarLocation() {
        QueryCarPositionInput queryCarPositionInput = new QueryCarPositionInput();
        queryCarPositionInput.setBusNo(busNo);
        queryCarPositionInput.setCarColor(carColor);
        queryCarPositionInput.setCallback(new ModulesCallback<QueryCarPositionCBBean>(QueryCarPositionCBBean.class) {
            @Override
            public void onSuccess(QueryCarPositionCBBean queryCarPositionCBBean) {
                if(queryCarPositionCBBean.getRc() == 0) {
                    // The reply carries a single position, which is wrapped in a one-element list
                    // because the view's marker method takes a list.
                    List<QueryCarPositionCBBean.DataBean> list = new ArrayList<>();
                    list.add(queryCarPositionCBBean.getData());
                    iSchoolBusCarLocation.showCarLocationMaker(list);
                } else {
                    iSchoolBusCarLocation.showCarLoacationToast(queryCarPositionCBBean.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                iSchoolBusCarLocation.showCarLoacationToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("geo",
                "queryCarPosition", queryCarPositionInput);
    }
}
