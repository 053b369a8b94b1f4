/*
 * Maps an Item row keyed by itemId, with product, category and brand ids held as plain Strings
 * rather than entity references, plus SystemInfo row state. Each named query compares one of these
 * fields with a parameter of the same name.
 */
package com.app.shared.shoppingcontext.onlineshopping;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		@NamedQuery(name = "Item.findByProductId", query = "select u from Item u where u.productId = :productId"),
		@NamedQuery(name = "Item.findByCategoryId", query = "select u from Item u where u.categoryId = :categoryId"),
		@NamedQuery(name = "Item.findByBrandId", query = "select u from Item u where u.brandId = :brandId"),
		@NamedQuery(name = "Item.findById", query = "select u from Item u where u.itemId = :itemId")})
public class Item {

	// delete looks rows up with EntityManager.find by this String key, so the id passed must be
	// the itemId.
	@Id
	private String itemId;

	private String productId;

	private String categoryId;

	private String brandId;

	// A fresh SystemInfo makes the item active (1) when created.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
