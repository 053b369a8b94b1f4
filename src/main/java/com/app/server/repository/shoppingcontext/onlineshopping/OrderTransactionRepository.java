/*
 * Declares the persistence contract for entities of type T. It covers listing all, persisting one
 * or many, deleting by id string, and merging one or many. It also adds lookups by order id and by
 * id, alongside the named-query search from SearchInterface.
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
 * Repository for OrderTransaction Master table Entity
 * 
 */

@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for OrderTransaction Master table Entity", complexity = Complexity.LOW)
public interface OrderTransactionRepository<T> extends SearchInterface {

	public List<T> findAll() throws SpartanPersistenceException;

	public T save(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public List<T> save(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	/**
	 * Takes the id as a String, matching the string ids used by the finders below.
	 */
	public void delete(String id) throws SpartanPersistenceException;
	

	public void update(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public void update(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	/***Begin : Query methods*/
	public List<T> findByOrderId(String orderId) throws Exception,SpartanPersistenceException;
	
	/**
	 * Takes an order item id and returns one T, whereas findByOrderId returns every match for an
	 * order.
	 */
	public T findById(String orderItemId) throws Exception,SpartanPersistenceException;
	/***End : Query Methods*/
}
