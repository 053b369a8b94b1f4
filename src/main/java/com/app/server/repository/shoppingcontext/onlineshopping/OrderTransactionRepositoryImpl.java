package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.shared.shoppingcontext.onlineshopping.OrderDetails;
import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterfaceImpl;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * Repository for OrderTransaction Master table Entity
 * 
 */

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for OrderTransaction Master table Entity", complexity = Complexity.LOW)
public class OrderTransactionRepositoryImpl extends SearchInterfaceImpl
		implements
			OrderTransactionRepository<OrderDetails> {

	@Autowired
	// Provides EntityManager
	private ResourceFactoryManagerHelper emfResource;

	/** This method is used to fetch all the active order line Records */
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<OrderDetails> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			return emanager.createQuery(
					"select u from OrderDetails u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	/** This method is used to persist new order line in database */
	@Override
	@Transactional
	public OrderDetails save(OrderDetails entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			emfResource.getResource().persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	/** This method is used to persist new order lines in database */
	@Override
	@Transactional
	public List<OrderDetails> save(List<OrderDetails> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (OrderDetails line : entity) {
				emanager.persist(line);
			}
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/** This method is used to delete order line from DB */
	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			emanager.remove(emanager.find(OrderDetails.class, id));
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}

	/** This method is used to update the order line present in DB */
	@Override
	@Transactional
	public void update(OrderDetails entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			emfResource.getResource().merge(entity);
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		} catch (Exception e) {
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}
	}

	/** This method is used to update List of order lines present in DB */
	@Override
	@Transactional
	public void update(List<OrderDetails> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (OrderDetails line : entity) {
				emanager.merge(line);
			}
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		} catch (Exception e) {
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}
	}

	/***Begin : Query methods*/
	/** This method is used to find the order lines based on orderId */
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<OrderDetails> findByOrderId(String orderId) throws Exception,SpartanPersistenceException {
		try {
			Query query = emfResource.getResource().createNamedQuery("OrderDetails.findByOrderId");
			query.setParameter("orderId", orderId);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/** This method is used to find the order line based on orderItemId */
	@Override
	@Transactional
	public OrderDetails findById(String orderItemId) throws Exception,SpartanPersistenceException {
		try {
			Query query = emfResource.getResource().createNamedQuery("OrderDetails.findById");
			query.setParameter("orderItemId", orderItemId);
			return (OrderDetails) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}
	/***End : Query Methods*/
}
