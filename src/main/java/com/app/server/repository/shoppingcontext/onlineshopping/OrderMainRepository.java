/*
 * Declares the order repository contract: list, save one or many, delete by key, update one or
 * many, and find by user or by order id, plus a delete for order lines. deleteOrderDetails takes
 * OrderDetails rather than T, so lines are removed through the order repository. The example
 * deletes L1 and L2 this way and then reads order O1's lines back.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.shared.shoppingcontext.onlineshopping.OrderDetails;
import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * 
 * Repository for OrderMain Transaction table
 * 
 */

@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for OrderMain Transaction table", complexity = Complexity.MEDIUM)
public interface OrderMainRepository<T> extends SearchInterface {

	public List<T> findAll() throws SpartanPersistenceException;

	public T save(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public List<T> save(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	/**
	 * For OrderMain, the key passed here is the String orderId.
	 */
	public void delete(String id) throws SpartanPersistenceException;

	/**
	 * Deletes the given order lines, found again by their orderItemId.
	 */
	public void deleteOrderDetails(List<OrderDetails> orderdetails)
			throws SpartanPersistenceException;

	public void update(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	public void update(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException;

	/***Begin : Query methods*/
	public List<T> findByUserId(String userId) throws Exception,SpartanPersistenceException;

	/**
	 * OrderMain declares OrderMain.findById, which matches on orderId.
	 */
	public T findById(String orderId) throws Exception,SpartanPersistenceException;
	/***End : Query Methods*/
}
