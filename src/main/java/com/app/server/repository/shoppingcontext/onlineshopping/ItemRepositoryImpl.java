package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.server.repository.AbstractRepositoryImpl;
import com.app.shared.shoppingcontext.onlineshopping.Item;
import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * Repository for Item Master table Entity
 * 
 */

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for Item Master table Entity", complexity = Complexity.LOW)
public class ItemRepositoryImpl extends AbstractRepositoryImpl<Item>
		implements
			ItemRepository<Item> {

	public ItemRepositoryImpl() {
		super(Item.class);
	}

	/***Begin : Query methods*/
	/** This method is used to find Item based on productId */
	@Override
	@Transactional
	public List<Item> findByProductId(String productId) throws Exception,SpartanPersistenceException {
		return findBy("Item.findByProductId", "productId", productId);
	}

	/** This method is used to find Item based on categoryId */
	@Override
	@Transactional
	public List<Item> findByCategoryId(String categoryId) throws Exception,SpartanPersistenceException {
		return findBy("Item.findByCategoryId", "categoryId", categoryId);
	}

	/** This method is used to find Item based on brandId */
	@Override
	@Transactional
	public List<Item> findByBrandId(String brandId) throws Exception,SpartanPersistenceException {
		return findBy("Item.findByBrandId", "brandId", brandId);
	}

	/** This method is used to find Item based on itemId */
	@Override
	@Transactional
	public Item findById(String itemId) throws Exception,SpartanPersistenceException {
		return findOne("Item.findById", "itemId", itemId);
	}
	/***End : Query Methods*/
}
