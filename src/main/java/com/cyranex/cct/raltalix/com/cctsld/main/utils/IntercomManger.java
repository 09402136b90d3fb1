/*
 * Keeps one shared list of listeners and relays navigation and refresh requests to each of them in
 * the order they were added. A listener implements IIntercomManger and joins through
 * setCharterBusIntentListener, replacing an earlier listener of the same class.
 * removeCharterBusIntentListener takes it out again. The three navigation relays act only when
 * pageName is "charterBus", while the refresh relays call every listener unconditionally.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面跳转管理
 */

public class IntercomManger {

    /**
     * Created lazily by getIntances and then shared by every caller.
     */
    private static IntercomManger intances;

    private IntercomManger() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static IntercomManger getIntances() {
        if (intances == null) {
            synchronized (IntercomManger.class) {
                if (intances == null) {
                    intances = new IntercomManger();
                }
            }
        }
        return intances;
    }

    /**
     * Listeners in the order they were added, which is the order the relays call them in.
     */
    private List<IIntercomManger> iIntercomMangers = new ArrayList<>();

    /**
     * Compares listeners by class name, not by identity. A new object of the same class therefore
     * takes the old one's place instead of sitting beside it.
     */
    public void setCharterBusIntentListener(IIntercomManger iIntercomManger) {
        for (int i = 0; i < iIntercomMangers.size(); i++) {
            if (iIntercomManger.getClass().getName().equals(iIntercomMangers.get(i).getClass().getName())) {
                iIntercomMangers.remove(i);
            }
        }
        this.iIntercomMangers.add(iIntercomManger);
    }

    /**
     * Removes a listener added earlier, so a closed screen is no longer held or called.
     */
    public void removeCharterBusIntentListener(IIntercomManger iIntercomManger) {
        this.iIntercomMangers.remove(iIntercomManger);
    }

    /**
     * Any pageName other than "charterBus" is ignored. pageName must not be null, because equals
     * is called on it.
     */
    public void onIntentCharterBusList(String pageName) {
        if (pageName.equals("charterBus")) {
            for (IIntercomManger iIntercomManger : iIntercomMangers) {
                iIntercomManger.toggleCharteredBus(pageName);
            }
        }
    }

    /**
     * Same "charterBus" gate as onIntentCharterBusList, calling toggleMain on each listener.
     */
    public void onIntentMain(String pageName) {
        if (pageName.equals("charterBus")) {
            for (IIntercomManger iIntercomManger : iIntercomMangers) {
                iIntercomManger.toggleMain(pageName);
            }
        }
    }

    /**
     * Same "charterBus" gate, calling toggleOrderMian on each listener.
     */
    public void onIntentOrderMian(String pageName) {
        if (pageName.equals("charterBus")) {
            for (IIntercomManger iIntercomManger : iIntercomMangers) {
                iIntercomManger.toggleOrderMian(pageName);
            }
        }
    }

    /**
     * The refresh relays take no page filter; every listener is called.
     */
    public void onRefreshRegularBusOrderList() {
        for (IIntercomManger iIntercomManger : iIntercomMangers) {
            iIntercomManger.refreshRegularBusOrderList();
        }
    }

    public void onRefreshSchoolBusOrderList() {
        for (IIntercomManger iIntercomManger : iIntercomMangers) {
            iIntercomManger.refreshSchoolBusOrderList();
        }
    }

    public void onRefreshTaxiOrderList() {
        for (IIntercomManger iIntercomManger : iIntercomMangers) {
            iIntercomManger.refreshTaxiOrderList();
        }
    }

    public void onRefreshCharteBusOrderList() {
        for (IIntercomManger iIntercomManger : iIntercomMangers) {
            iIntercomManger.refreshCharteBusList();
        }
    }

    /**
     * Passes bus_id and latitude to each listener unchanged.
     */
    public void onRefreshSchoolBusInfo(String bus_id, double latitude) {
        for (IIntercomManger iIntercomManger : iIntercomMangers) {
            iIntercomManger.refreshSchoolBusInfo(bus_id,latitude);
        }
    }

    public interface IIntercomManger {
        void toggleCharteredBus(String pageName);

        void toggleMain(String pageName);

        void toggleOrderMian(String pageName);

        void refreshRegularBusOrderList();

        void refreshSchoolBusOrderList();

        void refreshTaxiOrderList();

        void refreshCharteBusList();

        void refreshSchoolBusInfo(String bus_id, double latitude);
    }
}
