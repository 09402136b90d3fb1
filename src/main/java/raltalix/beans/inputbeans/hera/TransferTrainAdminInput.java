/*
 * Carries the data for handing class admin rights to another user. It holds the current user's
 * phone, the receiver's phone and real name, and a callback typed to TransferTrainAdminCBBean. The
 * fields start null and are set one by one through setters.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.TransferTrainAdminCBBean;

/**
 * 转让班级管理员接口 输入参数
 * javabean类
 */

public class TransferTrainAdminInput extends InputBeanBase {

	private ModulesCallback<TransferTrainAdminCBBean> callback;

	/**
	 * The receiver's phone and the current user's phone are independent fields, and nothing here
	 * compares them.
	 */
	private String receiverPhone;

	private String userPhone;

	private String receiverRealName;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}




	public String getReceiverPhone() {
		return receiverPhone;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public String getReceiverRealName() {
		return receiverRealName;
	}

	public void setReceiverRealName(String receiverRealName) {
		this.receiverRealName = receiverRealName;
	}

	public ModulesCallback<TransferTrainAdminCBBean> getCallback() {
		return callback;
	}

	public void setCallback(ModulesCallback<TransferTrainAdminCBBean> callback) {
		this.callback = callback;
	}
}
