package com.app.server.repository.organizationboundedcontext.location;

import com.app.shared.organizationboundedcontext.location.Taluka;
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
 * Repository for Taluka Master table Entity
 * 
 */

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "developer@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for Taluka Master table Entity", complexity = Complexity.LOW)
public class TalukaRepositoryImpl extends SearchInterfaceImpl
		implements
			TalukaRepository<Taluka> {

	@Autowired
	// Provides EntityManager
	private ResourceFactoryManagerHelper emfResource;

	/** This method is used to fetch all the active Taluka Records */
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<Taluka> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			return emanager.createQuery(
					"select u from Taluka u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	/** This method is used to persist new Taluka in database */
	@Override
	@Transactional
	public Taluka save(Taluka entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			emfResource.getResource().persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}
	}

	/** This method is used to persist new Talukas in database */
	@Override
	@Transactional
	public List<Taluka> save(List<Taluka> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (Taluka taluka : entity) {
				emanager.persist(taluka);
			}
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}
	}

	/** This method is used to delete Taluka from DB */
	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			emanager.remove(emanager.find(Taluka.class, id));
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}
	}

	/** This method is used to update the Taluka present in DB */
	@Override
	@Transactional
	public void update(Taluka entity) throws SpartanPersistenceException,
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

	/** This method is used to update List of Taluka present in DB */
	@Override
	@Transactional
	public void update(List<Taluka> entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			for (Taluka taluka : entity) {
				emanager.merge(taluka);
			}
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		} catch (Exception e) {
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}
	}

	/***Begin : Query methods*/
	/** This method is used to find Taluka based on talukaId */
	@Override
	@Transactional
	public Taluka findById(String id) throws Exception,SpartanPersistenceException {
		try {
			Query query = emfResource.getResource().createNamedQuery("Taluka.findById");
			query.setParameter("talukaId", id);
			return (Taluka) query.getSingleResult();
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/** This method is used to find Taluka based on countryId */
	@Override
	@Transactional
	public List<Taluka> findByCountryId(String id) throws Exception,SpartanPersistenceException {
		return findBy("Taluka.findByCountryId", "countryId", id);
	}

	/** This method is used to find Taluka based on stateId */
	@Override
	@Transactional
	public List<Taluka> findByStateId(String id) throws Exception,SpartanPersistenceException {
		return findBy("Taluka.findByStateId", "stateId", id);
	}

	/** This method is used to find Taluka based on regionId */
	@Override
	@Transactional
	public List<Taluka> findByRegionId(String id) throws Exception,SpartanPersistenceException {
		return findBy("Taluka.findByRegionId", "regionId", id);
	}

	/** This method is used to find Taluka based on districtId */
	@Override
	@Transactional
	public List<Taluka> findByDistrictId(String id) throws Exception,SpartanPersistenceException {
		return findBy("Taluka.findByDistrictId", "districtId", id);
	}

	/** This method is used to run the named query finderName with one parameter */
	@SuppressWarnings("unchecked")
	private List<Taluka> findBy(String finderName, String parameter, String value)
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
