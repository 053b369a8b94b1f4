package com.app.server.repository;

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
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * Repository methods shared by the Item, OrderTransaction and Taluka repositories
 * 
 */

@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository methods shared by the Item, OrderTransaction and Taluka repositories", complexity = Complexity.LOW)
public abstract class AbstractRepositoryImpl<T> extends SearchInterfaceImpl {

	@Autowired
	// Provides EntityManager
	private ResourceFactoryManagerHelper emfResource;

	private final Class<T> entityClass;

	protected AbstractRepositoryImpl(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	/** This method is used to fetch all the active Records */
	@SuppressWarnings("unchecked")
	@Transactional
	public List<T> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			return emanager.createQuery("select u from "
					+ entityClass.getSimpleName()
					+ " u where u.systemInfo.activeStatus=1").getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	/** This method is used to persist new entity in database */
	@Transactional
	public T save(T entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			emfResource.getResource().persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	/** This method is used to persist new entities in database */
	@Transactional
	public List<T> save(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (T row : entity) {
				emanager.persist(row);
			}
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/** This method is used to delete entity from DB */
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			emanager.remove(emanager.find(entityClass, id));
		} catch (PersistenceException | IllegalArgumentException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}

	/** This method is used to update the entity present in DB */
	@Transactional
	public void update(T entity) throws SpartanPersistenceException,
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

	/** This method is used to update List of entities present in DB */
	@Transactional
	public void update(List<T> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (T row : entity) {
				emanager.merge(row);
			}
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		} catch (Exception e) {
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}
	}

	/** This method is used to run the named query finderName with one parameter */
	@SuppressWarnings("unchecked")
	protected List<T> findBy(String finderName, String parameter, String value)
			throws SpartanPersistenceException {
		try {
			return namedQuery(finderName, parameter, value).getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/** This method is used to run the named query finderName that gives one row */
	@SuppressWarnings("unchecked")
	protected T findOne(String finderName, String parameter, String value)
			throws SpartanPersistenceException {
		try {
			return (T) namedQuery(finderName, parameter, value).getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	private Query namedQuery(String finderName, String parameter, String value) {
		Query query = emfResource.getResource().createNamedQuery(finderName);
		query.setParameter(parameter, value);
		return query;
	}
}
