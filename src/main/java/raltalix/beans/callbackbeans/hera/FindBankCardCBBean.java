/*
 * Holds one bank card record in the data slot on top of what CallbackBeanBase declares. DataBean
 * keeps eleven String fields behind plain getters and setters that never validate or transform
 * them. Both classes implement Serializable, so an instance can be written with Java serialization
 * together with its DataBean.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.io.Serializable;

/**
 * Serializing this bean also writes data, which works because DataBean is Serializable too; fields
 * declared in CallbackBeanBase are written only if that class is itself Serializable.
 */
public class FindBankCardCBBean extends CallbackBeanBase implements Serializable {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so a serialized DataBean does not pull an enclosing FindBankCardCBBean along
	 * with it.
	 */
	public static class DataBean implements Serializable {

		/**
		 * Every field is a String defaulting to null, including codes and the status, so readers
		 * must handle null and compare by text.
		 */
		private String resultCode;
		private String cardFace;
		private String accountName;
		private String accountno;
		private String bankcode;
		private String cardBack;
		private String custid;
		private String legalcertno;
		private String mobile;
		private String openbankcode;
		private String userStatus;

		public String getResultCode() {
			return resultCode;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public String getCardBack() {
			return cardBack;
		}

		public void setCardBack(String cardBack) {
			this.cardBack = cardBack;
		}

		public String getCardFace() {
			return cardFace;
		}

		public void setCardFace(String cardFace) {
			this.cardFace = cardFace;
		}

		public String getAccountName() {
			return accountName;
		}

		public void setAccountName(String accountName) {
			this.accountName = accountName;
		}

		public String getAccountno() {
			return accountno;
		}

		public void setAccountno(String accountno) {
			this.accountno = accountno;
		}

		public String getBankcode() {
			return bankcode;
		}

		public void setBankcode(String bankcode) {
			this.bankcode = bankcode;
		}

		public String getCustid() {
			return custid;
		}

		public void setCustid(String custid) {
			this.custid = custid;
		}

		public String getLegalcertno() {
			return legalcertno;
		}

		public void setLegalcertno(String legalcertno) {
			this.legalcertno = legalcertno;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getOpenbankcode() {
			return openbankcode;
		}

		public void setOpenbankcode(String openbankcode) {
			this.openbankcode = openbankcode;
		}

		public String getUserStatus() {
			return userStatus;
		}

		public void setUserStatus(String userStatus) {
			this.userStatus = userStatus;
		}
	}
}
