package com.app.shared.shoppingcontext.onlineshopping;

import javax.persistence.Embeddable;

/** Row state shared by the entities; a new row is active (1). */
@Embeddable
public class SystemInfo {

	private Integer activeStatus = 1;

	public Integer getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(Integer activeStatus) {
		this.activeStatus = activeStatus;
	}
}
