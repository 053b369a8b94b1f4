/*
 * Maps an order line keyed by orderItemId, which refers to its order only by the String orderId,
 * with the shared row state.
 */
package com.app.shared.shoppingcontext.onlineshopping;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/** A line of an order. */
@Entity
@NamedQueries({
		// findByOrderId returns all lines whose orderId equals the parameter; with no match it
		// gives an empty list.
		@NamedQuery(name = "OrderDetails.findByOrderId", query = "select u from OrderDetails u where u.orderId = :orderId"),
		@NamedQuery(name = "OrderDetails.findById", query = "select u from OrderDetails u where u.orderItemId = :orderItemId")})
public class OrderDetails {

	@Id
	private String orderItemId;

	private String orderId;

	// Defaults to active (1), so findAll lists newly saved lines.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getOrderItemId() {
		return orderItemId;
	}

	public void setOrderItemId(String orderItemId) {
		this.orderItemId = orderItemId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
