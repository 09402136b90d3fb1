/*
 * Same shape as FreeRideOnlineCallCBBean: a String rm plus an orderId, both null until set.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class FreeRideUserCallCBBean extends CallbackBeanBase {
	private String rm;

	public String getRm() {
		return rm;
	}

	public void setRm(String rm) {
		this.rm = rm;
	}
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
