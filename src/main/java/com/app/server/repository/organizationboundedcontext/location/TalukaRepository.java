package com.app.server.repository.organizationboundedcontext.location;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.biz.SpartanConstraintViolationException;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.server.repository.SearchInterface;

import java.util.List;

/**
 * The repository interface for Taluka Master table Entity.
 * 
 * @param <T> the entity type handled by the repository.
 */
@SourceCodeAuthorClass(createdBy = "developer@company.example", updatedBy = "", versionNumber = "1", comments = "Repository for Taluka Master table Entity", complexity = Complexity.LOW)
public interface TalukaRepository <T> extends SearchInterface {

       /**
        * Find all.
        *
        * @return the list
        * @throws SpartanPersistenceException the spartan persistence exception
        */
       List<T> findAll() throws SpartanPersistenceException;
       
       /**
        * Save.
        *
        * @param t the t
        * @return the t
        * @throws SpartanPersistenceException the spartan persistence exception
        * @throws SpartanConstraintViolationException the spartan constraint violation exception
        */
       T    save(T t)    throws SpartanPersistenceException,  SpartanConstraintViolationException;
       
       /**
        * Save.
        *
        * @param t the t
        * @return the list
        * @throws SpartanPersistenceException the spartan persistence exception
        * @throws SpartanConstraintViolationException the spartan constraint violation exception
        */
       List<T>    save(List<T> t)    throws SpartanPersistenceException,  SpartanConstraintViolationException;
       
       /**
        * Delete.
        *
        * @param id the id
        * @throws SpartanPersistenceException the spartan persistence exception
        */
       void delete(String id) throws SpartanPersistenceException;
       
       /**
        * Update.
        *
        * @param t the t
        * @throws SpartanPersistenceException the spartan persistence exception
        * @throws SpartanConstraintViolationException the spartan constraint violation exception
        */
       void    update(T t) throws SpartanPersistenceException, SpartanConstraintViolationException;
       
       /**
        * Update.
        *
        * @param t the t
        * @throws SpartanPersistenceException the spartan persistence exception
        * @throws SpartanConstraintViolationException the spartan constraint violation exception
        */
       void    update(List<T> t) throws SpartanPersistenceException, SpartanConstraintViolationException;
       
       //Find By Id METHOD 
       T       findById(String id)  throws Exception, SpartanPersistenceException;
       
       /**
        * Find by country id.
        *
        * @param id the id
        * @return the list
        * @throws Exception the exception
        * @throws SpartanPersistenceException the spartan persistence exception
        */
       List<T> findByCountryId(String id) throws Exception, SpartanPersistenceException;
       
       /**
        * Find by state id.
        *
        * @param id the id
        * @return the list
        * @throws Exception the exception
        * @throws SpartanPersistenceException the spartan persistence exception
        */
       List<T> findByStateId(String id) throws Exception, SpartanPersistenceException;
       
       /**
        * Find by region id.
        *
        * @param id the id
        * @return the list
        * @throws Exception the exception
        * @throws SpartanPersistenceException the spartan persistence exception
        */
       List<T> findByRegionId(String id) throws Exception, SpartanPersistenceException;
       
       /**
        * Find by district id.
        *
        * @param id the id
        * @return the list
        * @throws Exception the exception
        * @throws SpartanPersistenceException the spartan persistence exception
        */
       List<T> findByDistrictId(String id) throws Exception, SpartanPersistenceException;

}
