/*
 * Holds one station row with an id, a get-off station name and two costs as doubles. It is the
 * element type of the list in PageTripStationBySchoolIdCBBean.PageBean.
 */
package raltalix.beans.callbackbeans.hera;

import java.io.Serializable;

public class PageTripStationBySchoolIdListCBBean implements Serializable {
    private String id;
    private String getOffStationName;
    /**
     * Doubles default to 0.0, so an unset cost cannot be told apart from a cost of zero.
     */
    private double commonCost;
    private double comfortCost;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGetOffStationName() {
        return getOffStationName;
    }

    public void setGetOffStationName(String getOffStationName) {
        this.getOffStationName = getOffStationName;
    }

    public double getCommonCost() {
        return commonCost;
    }

    public void setCommonCost(double commonCost) {
        this.commonCost = commonCost;
    }

    public double getComfortCost() {
        return comfortCost;
    }

    public void setComfortCost(double comfortCost) {
        this.comfortCost = comfortCost;
    }
}
