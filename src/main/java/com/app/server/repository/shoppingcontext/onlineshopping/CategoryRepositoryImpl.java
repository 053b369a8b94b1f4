/*
 * Reads and writes Category entities through a JPA EntityManager that each method gets from the
 * injected resource helper. Most methods turn a PersistenceException into a
 * SpartanPersistenceException, so callers see one failure type. The CRUD methods map onto persist,
 * merge, find plus remove, and a JPQL select of active rows. search builds parameter values for
 * any named query from a field map and a type map, then runs that query. Spring creates one
 * instance per HTTP request behind a class proxy, and each public method runs in a transaction
 * that commits after the method returns.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.shared.shoppingcontext.onlineshopping.Category;
import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.config.server.helper.ResourceFactoryManagerHelper;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.athena.server.repository.SearchInterfaceImpl;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
 * Repository for Category Master table Entity
 * 
 */

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for Category Master table Entity", complexity = Complexity.LOW)
public class CategoryRepositoryImpl extends SearchInterfaceImpl
		implements
			CategoryRepository<Category> {

	/**
	 * Each method calls getResource() on this helper itself, instead of keeping the EntityManager
	 * in a field of the repository.
	 */
	@Autowired
	// Provides EntityManager
	private ResourceFactoryManagerHelper emfResource;

	/**
	 * Only search reads this helper, to fill an Integer_userAccesCode parameter that the caller
	 * left without a value.
	 */
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	/***
	 * This method is used to fetch all the Category Records
	 * 
	 * @return List<T>
	 *
	 * @throws SpartanPersistenceException
	 */

	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<Category> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Only rows whose systemInfo.activeStatus equals 1 come back; with no active rows the
			// result is an empty list, not an exception.
			return emanager
					.createQuery(
							"select u from Category u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			// Only PersistenceException is wrapped here; other runtime exceptions pass through
			// unchanged.
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	/***
	 * This method is used to persist new Category in database and returns
	 * object of created Category
	 * 
	 * @return <T> T
	 * 
	 * @param entity
	 *            <T>
	 *
	 * @throws SpartanPersistenceException
	 * 
	 * @throws SpartanConstraintViolationException
	 */

	@Override
	@Transactional
	public Category save(Category entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// persist makes the given instance managed, so the same object is returned; constraint
			// errors raised at flush or at commit after return surface outside this try.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}

	}

	/***
	 * This method is used to persist new Categorys in database and returns
	 * object of created Category
	 * 
	 * @return List<T> entity
	 * 
	 * @param entity
	 *            List<T>
	 *
	 * @throws SpartanPersistenceException
	 * 
	 * @throws SpartanConstraintViolationException
	 */
	@Override
	@Transactional
	public List<Category> save(List<Category> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// Persists in list order and stops at the first failure, with the earlier items
			// already in the persistence context; an empty list returns at once.
			for (int i = 0; i < entity.size(); i++) {
				emanager.persist(entity.get(i));
			}
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in entity Saving", e);
		}

	}

	/***
	 * This method is used to delete Category from DB
	 * 
	 * @param id
	 *            String
	 *
	 * @throws SpartanPersistenceException
	 * 
	 */
	@Override
	@Transactional
	public void delete(String id) throws SpartanPersistenceException {
		// find returns null when no row has this id; remove(null) then throws IllegalArgumentException.
		try {
			EntityManager emanager = emfResource.getResource();
			Category s = emanager.find(Category.class, id);
			emanager.remove(s);
		} catch (PersistenceException | IllegalArgumentException e) {
			// A missing row and a database failure both reach the caller as the same
			// SpartanPersistenceException.
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}

	}

	/***
	 * This method is used to update the Category present in DB
	 * 
	 * @param entity
	 *            <T>
	 *
	 * @throws SpartanPersistenceException
	 * 
	 * @throws SpartanConstraintViolationException
	 */

	@Override
	@Transactional
	public void update(Category entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge copies the state onto a managed instance and returns it, but that copy is
			// discarded here, so the passed object stays detached; an id with no row is inserted
			// rather than updated.
			emanager.merge(entity);
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		} catch (Exception e) {
			// Any other exception, such as IllegalArgumentException for a removed instance, is
			// wrapped as well, with a different message.
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}

	}

	/***
	 * This method is used to update List of Category present in DB
	 * 
	 * @param entity
	 *            List<T>
	 *
	 * @throws SpartanPersistenceException
	 * 
	 * @throws SpartanConstraintViolationException
	 */

	@Override
	@Transactional
	public void update(List<Category> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Merges in list order; a failure part way through leaves the earlier merges already
			// applied in the persistence context.
			for (int i = 0; i < entity.size(); i++) {
				emanager.merge(entity.get(i));
			}

		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity updation", e);
		} catch (Exception e) {
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}

	}

	/**
	 * Runs the named query finderName after binding parameters for each entry of fieldMetaData,
	 * whose value names a type such as Integer, String or Date. A matching value in fields is
	 * shaped by that type, and a missing value gets a match-all default. Keys in fields that have
	 * no metadata entry are ignored. Every bound name must be declared by the named query, or
	 * setParameter fails. Exceptions are rethrown unwrapped.
	 */
	@Transactional
	public List<Object> search(String finderName, Map<String, Object> fields,
			Map<String, String> fieldMetaData) throws Exception {
		try {
			EntityManager emanager = emfResource.getResource();

			Query query = emanager.createNamedQuery(finderName);

			Map<String, Object> map = new HashMap<String, Object>();

			// This is the default bound for Date, DateTime and timestamp fields left without a
			// value; it is parsed once by the inherited setFormattedDate and reused both as a Date
			// and as a Timestamp.
			String INPUT_STR = "01-01-1850 00:00:00 UTC";
			Date date = setFormattedDate(INPUT_STR);
			Timestamp timestamp = new Timestamp(date.getTime());

			for (Map.Entry<String, String> entry : fieldMetaData.entrySet()) {
				boolean found = false;
				// Linear scan of fields for the same key as the metadata entry; Objects.equals
				// also lets a null key match a null key.
				for (Map.Entry<String, Object> entry1 : fields.entrySet()) {
					if (Objects.equals(entry.getKey(), entry1.getKey())) {

						if (entry.getValue().equalsIgnoreCase("Integer")
								|| entry.getValue().equalsIgnoreCase("Double")
								|| entry.getValue().equalsIgnoreCase("Float")
								|| entry.getValue().equalsIgnoreCase("Long")) {
							// A numeric value is bound as both bounds, e.g. fields {price: 10}
							// with type Double gives minprice = 10 and maxprice = 10.
							map.put("min" + entry1.getKey(), entry1.getValue());
							map.put("max" + entry1.getKey(), entry1.getValue());
						}

						else if (entry.getValue().equalsIgnoreCase("String")) {

							// A text value is wrapped in % wildcards, e.g. "shoe" becomes
							// "%shoe%"; a null value becomes "%null%".
							map.put(entry1.getKey(), "%" + entry1.getValue()
									+ "%");

						} else if (entry.getValue().equalsIgnoreCase("Date")
								|| entry.getValue().equalsIgnoreCase(
										"DateTime")) {
							// The value's toString() is parsed by setFormattedDate, so a null
							// value throws NullPointerException here.
							Date d = setFormattedDate(entry1.getValue().toString());
							map.put(entry1.getKey(), d);
						}

						else if (entry.getValue().equalsIgnoreCase("TimeStamp")) {
							Date d = setFormattedDate(entry1.getValue().toString());
							map.put(entry1.getKey(),
									new Timestamp(d.getTime()));
						}

						else {
							// Other types, TINYINT and Integer_userAccesCode included, bind the
							// caller's value unchanged.
							map.put(entry1.getKey(), entry1.getValue());

						}

						// found tells the default branch below to skip this entry, and break stops
						// at the first matching key.
						found = true;
						break;
					}
				}
				// No value was supplied: String binds a bare %, and each numeric type binds its
				// full range, e.g. Integer for key age gives minage = Integer.MIN_VALUE and maxage
				// = Integer.MAX_VALUE.
				if (!found) {

					if (entry.getValue().equalsIgnoreCase("String")) {

						map.put(entry.getKey(), "%");

					} else if (entry.getValue().equalsIgnoreCase("Integer")) {

						map.put("min" + entry.getKey(), Integer.MIN_VALUE);
						map.put("max" + entry.getKey(), Integer.MAX_VALUE);
					}

					else if (entry.getValue().equalsIgnoreCase("Double")) {

						// -Double.MAX_VALUE is used because Double.MIN_VALUE is the smallest
						// positive double, not the most negative one.
						map.put("min" + entry.getKey(), -Double.MAX_VALUE);
						map.put("max" + entry.getKey(), Double.MAX_VALUE);
					} else if (entry.getValue().equalsIgnoreCase("Long")) {

						map.put("min" + entry.getKey(), Long.MIN_VALUE);
						map.put("max" + entry.getKey(), Long.MAX_VALUE);
					} else if (entry.getValue().equalsIgnoreCase("Float")) {

						map.put("min" + entry.getKey(), -Float.MAX_VALUE);
						map.put("max" + entry.getKey(), Float.MAX_VALUE);
					}

					else if (entry.getValue().equalsIgnoreCase("Date")
							|| entry.getValue().equalsIgnoreCase("DATETIME")) {

						// Set Minimum SQL Date
						map.put(entry.getKey(), date);

					} else if (entry.getValue().equalsIgnoreCase("TINYINT")) {

						// A TINYINT field with no value defaults to 1.
						map.put(entry.getKey(), 1);
					}

					else if (entry.getValue().equalsIgnoreCase("timestamp")) {

						map.put(entry.getKey(), timestamp);
					}
					
					else if(entry.getValue().equalsIgnoreCase("Integer_userAccesCode")) {
						// The access code comes from runtimeLogInfoHelper; an unlisted type with
						// no value binds nothing at all.
						map.put(entry.getKey(), runtimeLogInfoHelper.getUserAccessCode());
					}

				}

			}

			// Parameters are set by name, so the HashMap's iteration order does not matter.
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				query.setParameter(entry.getKey(), entry.getValue());
			}

			@SuppressWarnings("unchecked")
			List<Object> list = query.getResultList();
			return list;
		} catch (Exception e) {
			throw e;
		}
	}

	/***Begin : Query methods*/
	/***
	 * This method is used to find Category based on productId
	 * 
	 * @param productId
	 *            String
	 *
	 * @throws SpartanPersistenceException
	 */
	
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<Category> findByProductId(String productId) throws Exception,SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager
					.createNamedQuery("Category.findByProductId");
			// The named query Category.findByProductId must declare a productId parameter.
			query.setParameter("productId",productId);			
			return query.getResultList();

		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/***
	 * This method is used to find Category based on categoryId
	 * 
	 * @param categoryId
	 *            String
	 *
	 * @throws SpartanPersistenceException
	 */
	
	@Override
	@Transactional
	public Category findById(String categoryId) throws Exception,SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager
					.createNamedQuery("Category.findById");
			query.setParameter("categoryId",categoryId);			
			// getSingleResult throws NoResultException for no match and NonUniqueResultException
			// for several; both extend PersistenceException and are wrapped below.
			return (Category) query.getSingleResult();

		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/***End : Query Methods*/
}
