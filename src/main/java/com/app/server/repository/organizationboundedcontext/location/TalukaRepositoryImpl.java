package com.app.server.repository.organizationboundedcontext.location;

import com.app.server.repository.AbstractRepositoryImpl;
import com.app.shared.organizationboundedcontext.location.Taluka;
import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;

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
public class TalukaRepositoryImpl extends AbstractRepositoryImpl<Taluka>
		implements
			TalukaRepository<Taluka> {

	public TalukaRepositoryImpl() {
		super(Taluka.class);
	}

	/***Begin : Query methods*/
	/** This method is used to find Taluka based on talukaId */
	@Override
	@Transactional
	public Taluka findById(String id) throws Exception,SpartanPersistenceException {
		return findOne("Taluka.findById", "talukaId", id);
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
	/***End : Query Methods*/
}
