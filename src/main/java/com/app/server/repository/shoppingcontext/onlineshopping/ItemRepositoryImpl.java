package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.shared.shoppingcontext.onlineshopping.Item;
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
 * Repository for Item Master table Entity
 * 
 */

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for Item Master table Entity", complexity = Complexity.LOW)
public class ItemRepositoryImpl extends SearchInterfaceImpl
		implements
			ItemRepository<Item> {

	@Autowired
	// Provides EntityManager
	private ResourceFactoryManagerHelper emfResource;

	/** This method is used to fetch all the active Item Records */
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<Item> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			return emanager.createQuery(
					"select u from Item u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	/** This method is used to persist new Item in database */
	@Override
	@Transactional
	public Item save(Item entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			emfResource.getResource().persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	/** This method is used to persist new Items in database */
	@Override
	@Transactional
	public List<Item> save(List<Item> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (Item item : entity) {
				emanager.persist(item);
			}
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/** This method is used to delete Item from DB */
	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			emanager.remove(emanager.find(Item.class, id));
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}

	/** This method is used to update the Item present in DB */
	@Override
	@Transactional
	public void update(Item entity) throws SpartanPersistenceException,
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

	/** This method is used to update List of Item present in DB */
	@Override
	@Transactional
	public void update(List<Item> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (Item item : entity) {
				emanager.merge(item);
			}
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		} catch (Exception e) {
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}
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
		try {
			Query query = emfResource.getResource().createNamedQuery("Item.findById");
			query.setParameter("itemId", itemId);
			return (Item) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/** This method is used to run the named query finderName with one parameter */
	@SuppressWarnings("unchecked")
	private List<Item> findBy(String finderName, String parameter, String value)
			throws SpartanPersistenceException {
		try {
			Query query = emfResource.getResource().createNamedQuery(finderName);
			query.setParameter(parameter, value);
			return query.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}
	/***End : Query Methods*/
}
