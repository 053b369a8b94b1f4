/*
 * Maps a Taluka row: a String key plus country, state, region and district ids, and the shared
 * SystemInfo row state. Each named query binds one parameter named after the field it compares,
 * and the repository passes those same names. Renaming a field therefore means changing the query,
 * the parameter and the repository call together.
 */
package com.app.shared.organizationboundedcontext.location;

import com.app.shared.shoppingcontext.onlineshopping.SystemInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// The repository runs findById through getSingleResult, so no match raises
		// NoResultException rather than returning null.
		@NamedQuery(name = "Taluka.findById", query = "select u from Taluka u where u.talukaId = :talukaId"),
		@NamedQuery(name = "Taluka.findByCountryId", query = "select u from Taluka u where u.countryId = :countryId"),
		@NamedQuery(name = "Taluka.findByStateId", query = "select u from Taluka u where u.stateId = :stateId"),
		@NamedQuery(name = "Taluka.findByRegionId", query = "select u from Taluka u where u.regionId = :regionId"),
		@NamedQuery(name = "Taluka.findByDistrictId", query = "select u from Taluka u where u.districtId = :districtId")})
public class Taluka {

	@Id
	private String talukaId;

	private String countryId;

	private String stateId;

	private String regionId;

	private String districtId;

	// Initialised here so a new Taluka has activeStatus 1 and shows in findAll, which keeps only
	// rows whose status is 1.
	@Embedded
	private SystemInfo systemInfo = new SystemInfo();

	public String getTalukaId() {
		return talukaId;
	}

	public void setTalukaId(String talukaId) {
		this.talukaId = talukaId;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getDistrictId() {
		return districtId;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
}
