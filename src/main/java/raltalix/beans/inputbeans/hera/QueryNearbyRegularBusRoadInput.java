/*
 * Carries the user's longitude, latitude, an adcode, a line limit and a callback typed to
 * QueryRegularBusRoadCBBean for the nearby bus route query. All five values are set together by
 * the only constructor and stay mutable through setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

/**
 * 查询用户附近的常规公交车线路 输入参数
 */

public class QueryNearbyRegularBusRoadInput extends InputBeanBase {
	/**
	 * Longitude and latitude are kept as strings, so nothing here parses them or checks their
	 * range.
	 */
	private String userAddLon;
	private String userAddLat;
	private String adcode;
	private ModulesCallback<QueryRegularBusRoadCBBean> callback;
	/**
	 * A plain int, so zero or negative values are stored unchanged.
	 */
	private int maxLine;



	public QueryNearbyRegularBusRoadInput(String userAddLon, String userAddLat, String adcode, ModulesCallback<QueryRegularBusRoadCBBean> callback, int maxLine) {
				this.userAddLon = userAddLon;
				this.userAddLat = userAddLat;
				this.adcode = adcode;
				this.callback = callback;
				this.maxLine = maxLine;
	}

	public String getUserAddLon() {
		return userAddLon;
	}

	public void setUserAddLon(String userAddLon) {
		this.userAddLon = userAddLon;
	}

	public String getUserAddLat() {
		return userAddLat;
	}

	public void setUserAddLat(String userAddLat) {
		this.userAddLat = userAddLat;
	}

	public String getAdcode() {
		return adcode;
	}

	public void setAdcode(String adcode) {
		this.adcode = adcode;
	}

	public ModulesCallback<QueryRegularBusRoadCBBean> getCallback() {
		return callback;
	}

	public void setCallback(ModulesCallback<QueryRegularBusRoadCBBean> callback) {
		this.callback = callback;
	}
	public int getMaxLine() {
		return maxLine;
	}

	public void setMaxLine(int maxLine) {
		this.maxLine = maxLine;
	}


}
