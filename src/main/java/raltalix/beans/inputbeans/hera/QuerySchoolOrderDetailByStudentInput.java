/*
 * Carries a student id, a school order id and a callback typed to
 * QuerySchoolOrderDetailByStudentCBBean for the student-side order lookup. The default constructor
 * leaves all three fields null, so their values come only from the setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.QuerySchoolOrderDetailByStudentCBBean;

/**
 * 学生端查询校车订单信息
 */

public class QuerySchoolOrderDetailByStudentInput extends InputBeanBase {

	private ModulesCallback<QuerySchoolOrderDetailByStudentCBBean> callback;

	/**
	 * Kept separate from orderSchoolOriginalId; both are free strings with no format check.
	 */
	private String studentId;

	private String orderSchoolOriginalId;



	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getOrderSchoolOriginalId() {
		return orderSchoolOriginalId;
	}

	public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
		this.orderSchoolOriginalId = orderSchoolOriginalId;
	}

	public ModulesCallback<QuerySchoolOrderDetailByStudentCBBean> getCallback() {
		return callback;
	}

	public void setCallback(ModulesCallback<QuerySchoolOrderDetailByStudentCBBean> callback) {
		this.callback = callback;
	}

}
