/*
 * Reads and writes OrderMain entities through a JPA EntityManager that each method gets from the
 * injected resource helper. Most methods wrap a PersistenceException in a
 * SpartanPersistenceException. Besides CRUD on orders, it removes OrderDetails rows by their order
 * item id and finds orders by user or by order id. search binds parameters for any named query
 * from a field map and a type map. Spring creates one instance per HTTP request behind a class
 * proxy, and each public method runs in a transaction that commits after it returns.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.shared.shoppingcontext.onlineshopping.OrderDetails;
import com.app.shared.shoppingcontext.onlineshopping.OrderMain;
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
 * Repository for OrderMain Transaction table
 * 
 */

@Repository
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "author@company.example", updatedBy = "author@company.example", versionNumber = "6", comments = "Repository for OrderMain Transaction table", complexity = Complexity.MEDIUM)
public class OrderMainRepositoryImpl extends SearchInterfaceImpl
		implements
			OrderMainRepository<OrderMain> {

	/**
	 * Each method calls getResource() on this helper itself, instead of keeping the EntityManager
	 * in a field.
	 */
	@Autowired
	// Provides EntityManager
	private ResourceFactoryManagerHelper emfResource;

	/**
	 * Only search uses this helper, to fill an Integer_userAccesCode parameter that has no value
	 * in fields.
	 */
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	/***
	 * This method is used to fetch all the OrderMain Records
	 * 
	 * @return List<T>
	 *
	 * @throws SpartanPersistenceException
	 */

	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<OrderMain> findAll() throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Only orders whose systemInfo.activeStatus equals 1 are returned; with none, the
			// result is an empty list.
			return emanager
					.createQuery(
							"select u from OrderMain u where u.systemInfo.activeStatus=1")
					.getResultList();
		} catch (PersistenceException e) {
			// Only PersistenceException is wrapped; other runtime exceptions reach the caller
			// unchanged.
			throw new SpartanPersistenceException(
					"Error in retrieving entity", e);
		}
	}

	/***
	 * This method is used to persist new OrderMain in database and returns
	 * object of created OrderMain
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
	public OrderMain save(OrderMain entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// The given instance becomes managed and is returned as is; errors raised at flush or
			// at the commit after return surface outside this try.
			emanager.persist(entity);
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		}

	}

	/***
	 * This method is used to persist new OrderMains in database and returns
	 * object of created OrderMain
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
	public List<OrderMain> save(List<OrderMain> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {

		try {
			EntityManager emanager = emfResource.getResource();
			// Persists in list order and stops at the first failure, with earlier orders already
			// in the persistence context; an empty list returns at once.
			for (int i = 0; i < entity.size(); i++) {
				emanager.persist(entity.get(i));
			}
			return entity;
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity Saving", e);
		}

	}

	/***
	 * This method is used to delete OrderMain from DB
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
		// find returns null for an unknown id; remove(null) then throws IllegalArgumentException.
		try {
			EntityManager emanager = emfResource.getResource();
			OrderMain s = emanager.find(OrderMain.class, id);
			emanager.remove(s);
		} catch (PersistenceException | IllegalArgumentException e) {
			// A missing order and a database failure both reach the caller as the same
			// SpartanPersistenceException.
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}

	}

	/***
	 * This method is used to delete OrderDetails from DB
	 * 
	 * @param orderdetails
	 *            List<OrderDetails>
	 *
	 * @throws SpartanPersistenceException
	 * 
	 */
	@Override
	@Transactional
	public void deleteOrderDetails(List<OrderDetails> orderdetails)
			throws SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();

			// Each detail is looked up by getOrderItemId and removed in list order; an unknown id
			// makes remove(null) throw IllegalArgumentException. The details removed before it
			// stay scheduled for removal.
			for (OrderDetails _orderdetails : orderdetails) {
				OrderDetails s = emanager.find(OrderDetails.class,
						_orderdetails.getOrderItemId());
				emanager.remove(s);
			}

		} catch (PersistenceException | IllegalArgumentException e) {
			// Both lookup and database failures are wrapped with the same message as a
			// single-order delete.
			throw new SpartanPersistenceException("Error in deleting entity", e);
		}

	}

	/***
	 * This method is used to update the OrderMain present in DB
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
	public void update(OrderMain entity) throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// merge applies the state to a managed copy and discards it, so the argument stays
			// detached; an order whose id has no row is inserted.
			emanager.merge(entity);
		} catch (PersistenceException e) {
			throw new SpartanPersistenceException("Error in entity creation", e);
		} catch (Exception e) {
			// Other exceptions, such as IllegalArgumentException for a removed instance, are
			// wrapped with a separate message.
			throw new SpartanPersistenceException(
					"Error while updating entity", e);
		}

	}

	/***
	 * This method is used to update List of OrderMain present in DB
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
	public void update(List<OrderMain> entity)
			throws SpartanPersistenceException,
			SpartanConstraintViolationException {
		try {
			EntityManager emanager = emfResource.getResource();
			// Merges in list order; after a failure, the earlier merges stay applied in the
			// persistence context.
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
	 * Binds parameters for each type entry in fieldMetaData and runs the named query finderName. A
	 * value found in fields is shaped by its type, and a missing one gets a match-all default.
	 * Keys of fields without metadata are ignored. Each bound name must be declared by that query,
	 * or setParameter fails. Exceptions are rethrown unwrapped.
	 */
	@Transactional
	public List<Object> search(String finderName, Map<String, Object> fields,
			Map<String, String> fieldMetaData) throws Exception {
		try {
			EntityManager emanager = emfResource.getResource();

			Query query = emanager.createNamedQuery(finderName);

			Map<String, Object> map = new HashMap<String, Object>();

			// This is the default lower bound for Date, DateTime and timestamp fields with no
			// value; it is parsed once and reused both as a Date and as a Timestamp.
			String INPUT_STR = "01-01-1850 00:00:00 UTC";
			Date date = setFormattedDate(INPUT_STR);
			Timestamp timestamp = new Timestamp(date.getTime());

			for (Map.Entry<String, String> entry : fieldMetaData.entrySet()) {
				boolean found = false;
				// Linear search of fields for the metadata key; Objects.equals lets null keys
				// match each other.
				for (Map.Entry<String, Object> entry1 : fields.entrySet()) {
					if (Objects.equals(entry.getKey(), entry1.getKey())) {

						if (entry.getValue().equalsIgnoreCase("Integer")
								|| entry.getValue().equalsIgnoreCase("Double")
								|| entry.getValue().equalsIgnoreCase("Float")
								|| entry.getValue().equalsIgnoreCase("Long")) {
							// One numeric value becomes both bounds, e.g. type Long with fields
							// {total: 5} binds mintotal = 5 and maxtotal = 5.
							map.put("min" + entry1.getKey(), entry1.getValue());
							map.put("max" + entry1.getKey(), entry1.getValue());
						}

						else if (entry.getValue().equalsIgnoreCase("String")) {

							// Text is wrapped in % wildcards, e.g. "paid" becomes "%paid%"; a null
							// value yields "%null%".
							map.put(entry1.getKey(), "%" + entry1.getValue()
									+ "%");

						} else if (entry.getValue().equalsIgnoreCase("Date")
								|| entry.getValue().equalsIgnoreCase(
										"DateTime")) {
							// A null value throws NullPointerException at toString() before
							// setFormattedDate is reached.
							Date d = setFormattedDate(entry1.getValue().toString());
							map.put(entry1.getKey(), d);
						}

						else if (entry.getValue().equalsIgnoreCase("TimeStamp")) {
							Date d = setFormattedDate(entry1.getValue().toString());
							map.put(entry1.getKey(),
									new Timestamp(d.getTime()));
						}

						else {
							// All other types, TINYINT and Integer_userAccesCode included, bind
							// the supplied value unchanged.
							map.put(entry1.getKey(), entry1.getValue());

						}

						// Marks the entry as handled so the defaults below are skipped, and stops
						// at the first matching key.
						found = true;
						break;
					}
				}
				// No value was supplied: String binds %, and numeric types bind their whole range,
				// e.g. Float for key weight gives minweight = -Float.MAX_VALUE and maxweight =
				// Float.MAX_VALUE.
				if (!found) {

					if (entry.getValue().equalsIgnoreCase("String")) {

						map.put(entry.getKey(), "%");

					} else if (entry.getValue().equalsIgnoreCase("Integer")) {

						map.put("min" + entry.getKey(), Integer.MIN_VALUE);
						map.put("max" + entry.getKey(), Integer.MAX_VALUE);
					}

					else if (entry.getValue().equalsIgnoreCase("Double")) {

						// Double.MIN_VALUE is the smallest positive double, so the negated
						// MAX_VALUE serves as the lower bound.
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
						// The code comes from runtimeLogInfoHelper; an unlisted type with no value
						// adds no parameter.
						map.put(entry.getKey(), runtimeLogInfoHelper.getUserAccessCode());
					}

				}

			}

			// Parameters are bound by name, so the HashMap's order is irrelevant.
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
	 * This method is used to find OrderMain based on userId
	 * 
	 * @param userId
	 *            String
	 *
	 * @throws SpartanPersistenceException
	 */
	
	@Override
	@SuppressWarnings("unchecked")
	@Transactional
	public List<OrderMain> findByUserId(String userId) throws Exception,SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager
					.createNamedQuery("OrderMain.findByUserId");
			// The named query OrderMain.findByUserId must declare a userId parameter; a user with
			// no orders gives an empty list.
			query.setParameter("userId",userId);			
			return query.getResultList();

		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/***
	 * This method is used to find OrderMain based on orderId
	 * 
	 * @param orderId
	 *            String
	 *
	 * @throws SpartanPersistenceException
	 */
	
	@Override
	@Transactional
	public OrderMain findById(String orderId) throws Exception,SpartanPersistenceException {
		try {
			EntityManager emanager = emfResource.getResource();
			Query query = emanager
					.createNamedQuery("OrderMain.findById");
			query.setParameter("orderId",orderId);			
			// No match raises NoResultException and several raise NonUniqueResultException; both
			// extend PersistenceException and are wrapped below.
			return (OrderMain) query.getSingleResult();

		} catch (PersistenceException e) {
			throw new SpartanPersistenceException(
					"Error in executing query", e);
		}
	}

	/***End : Query Methods*/
}
