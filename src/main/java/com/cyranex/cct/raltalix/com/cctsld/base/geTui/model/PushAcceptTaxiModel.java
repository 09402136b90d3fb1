/*
 * Mutable holder for a single order id string, reached only through its getter and setter.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.model;

public class PushAcceptTaxiModel {

	private String OrderId;// 订单id

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

}
