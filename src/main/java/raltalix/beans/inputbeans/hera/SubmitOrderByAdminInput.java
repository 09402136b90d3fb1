/*
 * Collects what an admin submits for a school bus order: school, class and admin ids, the student
 * list, two return times and a callback typed to SubmitOrderByAdminCBBean. The six strings and the
 * callback are independent fields. Each starts null and is set only through its setter, with no
 * validation.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.SubmitOrderByAdminCBBean;

/**
 * 管理员提交订单的输入参数类
 */
public class SubmitOrderByAdminInput extends InputBeanBase {

	private ModulesCallback<SubmitOrderByAdminCBBean> callback;

	/**
	 * School, class and admin ids are separate strings, and nothing here ties one to another.
	 */
	private String schoolId;


	private String classId;

	private String tripAdminId;


	/**
	 * As in SaveSchoolOrderStudentInput, all students travel as one String that is not parsed
	 * here.
	 */
	private String orderStudents;

	private String returnHomeTime;

	private String returnSchoolTime;



	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}


	public String getTripAdminId() {
		return tripAdminId;
	}

	public void setTripAdminId(String tripAdminId) {
		this.tripAdminId = tripAdminId;
	}

	public String getOrderStudents() {
		return orderStudents;
	}

	public void setOrderStudents(String orderStudents) {
		this.orderStudents = orderStudents;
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

	public ModulesCallback<SubmitOrderByAdminCBBean> getCallback() {
		return callback;
	}

	public void setCallback(ModulesCallback<SubmitOrderByAdminCBBean> callback) {
		this.callback = callback;
	}




}
