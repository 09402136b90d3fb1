/*
 * Bundles a school order id with a callback typed to QuerySchoolOrderDetailByAdminCBBean. With no
 * declared constructor, both fields start null until their setters are called.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QuerySchoolOrderDetailByAdminCBBean;

/**
 * 查询班级订单详情接口 输入参数
 */

public class QuerySchoolOrderDetailByAdminInput extends InputBeanBase {

	private ModulesCallback<QuerySchoolOrderDetailByAdminCBBean> callback;


	/**
	 * Stored as given, with no check for null or empty values.
	 */
	private String orderSchoolOriginalId;


	public String getOrderSchoolOriginalId() {
		return orderSchoolOriginalId;
	}

	public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
		this.orderSchoolOriginalId = orderSchoolOriginalId;
	}

	public ModulesCallback<QuerySchoolOrderDetailByAdminCBBean> getCallback() {
		return callback;
	}

	public void setCallback(ModulesCallback<QuerySchoolOrderDetailByAdminCBBean> callback) {
		this.callback = callback;
	}

}
