/*
 * Pairs a String rm with an orderId on top of CallbackBeanBase; here rm is plain text rather than
 * a nested record.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class FreeRideOnlineCallCBBean extends CallbackBeanBase {
	private String rm;
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public String getRm() {
		return rm;
	}

	public void setRm(String rm) {
		this.rm = rm;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
