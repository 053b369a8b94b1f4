/*
 * Declares the persistence contract for entities of type T. It covers listing all, persisting one
 * or many, deleting by id string, and merging one or many. It also adds lookups by product,
 * category, brand or id, on top of the named-query search inherited from SearchInterface.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * 
 * Repository for Item Master table Entity
 * 
 */

@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for Item Master table Entity", complexity = Complexity.LOW)
public interface ItemRepository<T> extends SearchInterface {

	public List<T> findAll() throws SpartanPersistenceException;

	public T save(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public List<T> save(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public void delete(String id) throws SpartanPersistenceException;
	

	public void update(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public void update(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	/***Begin : Query methods*/
	public List<T> findByProductId(String productId) throws Exception,SpartanPersistenceException;
	
	/**
	 * Returns a list, so any number of matches, none included, is allowed.
	 */
	public List<T> findByCategoryId(String categoryId) throws Exception,SpartanPersistenceException;
	
	/**
	 * Like the other list finders, an unknown brand id may give an empty list.
	 */
	public List<T> findByBrandId(String brandId) throws Exception,SpartanPersistenceException;
	
	/**
	 * Returns a single T, unlike the list finders above.
	 */
	public T findById(String itemId) throws Exception,SpartanPersistenceException;
	/***End : Query Methods*/
}
