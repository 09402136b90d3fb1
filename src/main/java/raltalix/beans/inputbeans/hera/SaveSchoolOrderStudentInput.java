/*
 * Gathers the data for saving students on a school bus order: the order id, the student list, a
 * return-home time, a return-to-school time and a callback typed to SaveSchoolOrderStudentCBBean.
 * No constructor is declared, so every field starts null and is filled through its setter.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.SaveSchoolOrderStudentCBBean;

/**
 * 保存学生乘坐校车信息
 */

public class SaveSchoolOrderStudentInput extends InputBeanBase {
	private String orderSchoolOriginalId;

	/**
	 * The student list is one String rather than a collection; this class neither parses nor
	 * checks it.
	 */
	private String orderStudents;

	private ModulesCallback<SaveSchoolOrderStudentCBBean> callback;

	/**
	 * Both times are plain strings, with no format check and no check on their order.
	 */
	private String returnHomeTime;

	private String returnSchoolTime;





	public String getOrderSchoolOriginalId() {
		return orderSchoolOriginalId;
	}

	public void setOrderSchoolOriginalId(String orderSchoolOriginalId) {
		this.orderSchoolOriginalId = orderSchoolOriginalId;
	}

	public String getOrderStudents() {
		return orderStudents;
	}

	public void setOrderStudents(String orderStudents) {
		this.orderStudents = orderStudents;
	}

	public ModulesCallback<SaveSchoolOrderStudentCBBean> getCallback() {
		return callback;
	}

	public void setCallback(ModulesCallback<SaveSchoolOrderStudentCBBean> callback) {
		this.callback = callback;
	}
	public String getReturnHomeTime() {
		return returnHomeTime;
	}

	public void setReturnHomeTime(String returnHomeTime) {
		this.returnHomeTime = returnHomeTime;
	}


	public String getReturnSchoolTime() {
		return returnSchoolTime;
	}

	public void setReturnSchoolTime(String returnSchoolTime) {
		this.returnSchoolTime = returnSchoolTime;
	}

}
