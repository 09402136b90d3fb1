/*
 * Wraps a list of ListUserCharterOrderListCBBean records on top of what CallbackBeanBase declares.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;

import java.util.List;

public class GetAllDBCharterBusCBBean extends CallbackBeanBase {

	/**
	 * Stores the caller's list reference unchanged, so changes to that list show through
	 * getListCBBeen; null until set.
	 */
	private List<ListUserCharterOrderListCBBean> listCBBeen;

	public List<ListUserCharterOrderListCBBean> getListCBBeen() {
		return listCBBeen;
	}

	public void setListCBBeen(List<ListUserCharterOrderListCBBean> listCBBeen) {
		this.listCBBeen = listCBBeen;
	}

}
