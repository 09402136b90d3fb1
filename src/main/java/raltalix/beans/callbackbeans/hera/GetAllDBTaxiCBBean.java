/*
 * Wraps a list of UserQueryOrderListCBBean records on top of what CallbackBeanBase declares.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class GetAllDBTaxiCBBean extends CallbackBeanBase {
	/**
	 * Null until setList is called; the list is stored as passed, not copied.
	 */
	private List<UserQueryOrderListCBBean> list;

	public List<UserQueryOrderListCBBean> getList() {
		return list;
	}

	public void setList(List<UserQueryOrderListCBBean> list) {
		this.list = list;
	}



}
