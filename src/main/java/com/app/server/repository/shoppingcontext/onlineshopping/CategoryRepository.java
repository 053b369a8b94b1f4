/*
 * Declares the contract for Category storage: saving, merging and deleting single rows or lists,
 * listing rows, and two lookups, by product and by id. It is generic in T, and keys are passed as
 * Strings, matching the String key of Category.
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
 * Repository for Category Master table Entity
 * 
 */

@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for Category Master table Entity", complexity = Complexity.LOW)
public interface CategoryRepository<T> extends SearchInterface {

	public List<T> findAll() throws SpartanPersistenceException;

	public T save(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public List<T> save(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	/**
	 * Takes the key, not the entity.
	 */
	public void delete(String id) throws SpartanPersistenceException;

	public void update(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public void update(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	/***Begin : Query methods*/
	public List<T> findByProductId(String productId) throws Exception,SpartanPersistenceException;

	/**
	 * Category declares a named query Category.findById that binds categoryId, the entity's String
	 * key.
	 */
	public T findById(String categoryId) throws Exception,SpartanPersistenceException;
	/***End : Query Methods*/
}
