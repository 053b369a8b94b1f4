/*
 * Maps a Category row keyed by categoryId, with a name, a product id and the shared SystemInfo
 * state; its named queries serve the lookups by product and by id, and the default search.
 */
package com.app.shared.shoppingcontext.onlineshopping;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// DefaultFinders compares categoryName with like and also needs activeStatus bound; any
		// parameter left unbound makes the query fail when run.
		@NamedQuery(name = "Category.findByProductId", query = "select u from Category u where u.productId = :productId"),
		@NamedQuery(name = "Category.findById", query = "select u from Category u where u.categoryId = :categoryId"),
		@NamedQuery(name = "Category.DefaultFinders", query = "select u from Category u where u.categoryName like :categoryName and u.systemInfo.activeStatus = :activeStatus")})
public class Category {

	@Id
	private String categoryId;

	private String categoryName;

	private String productId;

	// Starting as a new SystemInfo gives each new category activeStatus 1.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
