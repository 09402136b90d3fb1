/*
 * Holds one taxi order record in the rm slot on top of what CallbackBeanBase declares. OrderRm is
 * a plain holder of 17 fields, each with a getter and a setter that store values unchanged, with
 * no validation. Unlike the other record holders in this package, OrderRm is an inner, non-static
 * class, so each record is tied to an enclosing bean instance.
 */
package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class CancleTaxiOrderCBBean extends CallbackBeanBase {
	/**
	 * Null until setRm is called; the reference is stored as passed, not copied.
	 */
	private OrderRm rm;

	public OrderRm getRm() {
		return rm;
	}

	public void setRm(OrderRm rm) {
		this.rm = rm;
	}
	/**
	 * Non-static inner class: creating one needs an existing outer instance, as in bean.new
	 * OrderRm(), and every OrderRm keeps a hidden reference to that outer bean.
	 */
	public class OrderRm{
		/**
		 * allOrderCount is stored as a String, so any arithmetic on it needs parsing first, which
		 * throws on null or non-numeric text.
		 */
		private String allOrderCount;
		private String endAdd;
		private double endAddLat;
		private String carNo;
		private String driverId;
		private String useTime;
		private String driverName;
		private String driverPhone;
		/**
		 * status is a bare int; setStatus accepts any value without a range check.
		 */
		private int status;
		private double endAddLon;
		private String startAdd;
		private String orderId;
		/**
		 * thankCost, level and levels are doubles that default to 0.0, so an unset value cannot be
		 * told apart from a real zero.
		 */
		private double thankCost;
		private double startAddLat;
		private double level;
		private double levels;


		private double startAddLon;
		public String getStartAdd() {
			return startAdd;
		}
		public void setStartAdd(String startAdd) {
			this.startAdd = startAdd;
		}
		public String getOrderId() {
			return orderId;
		}
		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}
		public double getThankCost() {
			return thankCost;
		}
		public void setThankCost(double thankCost) {
			this.thankCost = thankCost;
		}
		public double getStartAddLat() {
			return startAddLat;
		}
		public void setStartAddLat(double startAddLat) {
			this.startAddLat = startAddLat;
		}
		public double getLevel() {
			return level;
		}
		public void setLevel(double level) {
			this.level = level;
		}
		public double getLevels() {
			return levels;
		}
		public void setLevels(double levels) {
			this.levels = levels;
		}
		public double getStartAddLon() {
			return startAddLon;
		}
		public void setStartAddLon(double startAddLon) {
			this.startAddLon = startAddLon;
		}
		public double getEndAddLon() {
			return endAddLon;
		}
		public void setEndAddLon(double endAddLon) {
			this.endAddLon = endAddLon;
		}
		public String getAllOrderCount() {
			return allOrderCount;
		}
		public void setAllOrderCount(String allOrderCount) {
			this.allOrderCount = allOrderCount;
		}
		public String getEndAdd() {
			return endAdd;
		}
		public void setEndAdd(String endAdd) {
			this.endAdd = endAdd;
		}
		public double getEndAddLat() {
			return endAddLat;
		}
		public void setEndAddLat(double endAddLat) {
			this.endAddLat = endAddLat;
		}
		public String getCarNo() {
			return carNo;
		}
		public void setCarNo(String carNo) {
			this.carNo = carNo;
		}
		public String getDriverId() {
			return driverId;
		}
		public void setDriverId(String driverId) {
			this.driverId = driverId;
		}
		public String getUseTime() {
			return useTime;
		}
		public void setUseTime(String useTime) {
			this.useTime = useTime;
		}
		public String getDriverPhone() {
			return driverPhone;
		}
		public void setDriverPhone(String driverPhone) {
			this.driverPhone = driverPhone;
		}
		public String getDriverName() {
			return driverName;
		}
		public void setDriverName(String driverName) {
			this.driverName = driverName;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
	}
}
