/*
 * Maps an order row keyed by orderId with its user, date, total and row state, plus named queries
 * by user, by id and a default search.
 */
package com.app.shared.shoppingcontext.onlineshopping;

import java.util.Date;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@NamedQueries({
		// DefaultFinders takes four parameters: userId with like, mintotal and maxtotal as an
		// inclusive between range, and orderDate as a lower bound.
		@NamedQuery(name = "OrderMain.findByUserId", query = "select u from OrderMain u where u.userId = :userId"),
		@NamedQuery(name = "OrderMain.findById", query = "select u from OrderMain u where u.orderId = :orderId"),
		@NamedQuery(name = "OrderMain.DefaultFinders", query = "select u from OrderMain u where u.userId like :userId and u.total between :mintotal and :maxtotal and u.orderDate >= :orderDate")})
public class OrderMain {

	@Id
	private String orderId;

	private String userId;

	// TIMESTAMP keeps the time of day as well as the date.
	@Temporal(TemporalType.TIMESTAMP)
	private Date orderDate;

	// A boxed Double, so total can be null; a null total never satisfies the between filter.
	private Double total;

	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
