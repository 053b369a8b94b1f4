/*
 * Exercises TalukaRepositoryImpl against the test context. It covers saving one and many rows,
 * listing only active rows, merging updates, deleting by key, and each field lookup. Rows are
 * built by one helper, and results are compared as sorted id lists.
 */
package com.app.server.repository.organizationboundedcontext.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.app.server.repository.RepositoryTest;
import com.app.shared.organizationboundedcontext.location.Taluka;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

@RepositoryTest
class TalukaRepositoryImplTest {

	@Autowired
	private TalukaRepositoryImpl repository;

	private static Taluka taluka(String id, String country, String state, String region, String district, int activeStatus) {
		Taluka taluka = new Taluka();
		taluka.setTalukaId(id);
		taluka.setCountryId(country);
		taluka.setStateId(state);
		taluka.setRegionId(region);
		taluka.setDistrictId(district);
		taluka.getSystemInfo().setActiveStatus(activeStatus);
		return taluka;
	}

	/**
	 * Sorting makes the comparisons independent of the order in which the database returns rows.
	 */
	private static List<String> ids(List<Taluka> rows) {
		return rows.stream().map(Taluka::getTalukaId).sorted().collect(Collectors.toList());
	}

	@Test
	void savesOneAndManyAndListsOnlyActiveRows() throws Exception {
		repository.save(taluka("T1", "IN", "S1", "R1", "D1", 1));
		// T3 is saved with activeStatus 0, so findAll, which keeps status 1 only, returns T1 and
		// T2.
		repository.save(List.of(taluka("T2", "IN", "S1", "R1", "D1", 1), taluka("T3", "IN", "S1", "R1", "D1", 0)));
		assertEquals(List.of("T1", "T2"), ids(repository.findAll()));
	}

	@Test
	void updatesOneAndMany() throws Exception {
		repository.save(List.of(taluka("T1", "IN", "S1", "R1", "D1", 1), taluka("T2", "IN", "S1", "R1", "D1", 1)));
		// merge copies D2 onto the stored T1, and findById reads D2 back within the same
		// transaction.
		repository.update(taluka("T1", "IN", "S1", "R1", "D2", 1));
		assertEquals("D2", repository.findById("T1").getDistrictId());
		repository.update(List.of(taluka("T1", "IN", "S1", "R1", "D3", 1), taluka("T2", "IN", "S1", "R1", "D3", 1)));
		assertEquals(List.of("T1", "T2"), ids(repository.findByDistrictId("D3")));
	}

	@Test
	void deletes() throws Exception {
		repository.save(List.of(taluka("T1", "IN", "S1", "R1", "D1", 1), taluka("T2", "IN", "S1", "R1", "D1", 1)));
		// delete finds T1 by key and removes it, leaving T2.
		repository.delete("T1");
		assertEquals(List.of("T2"), ids(repository.findAll()));
	}

	@Test
	void findsByCountryStateRegionDistrictAndId() throws Exception {
		// Each lookup below picks two of the four rows: IN gives T1 and T3, S2 gives T2 and T3, R2
		// gives T3 and T4, and D1 gives T1 and T3.
		repository.save(List.of(taluka("T1", "IN", "S1", "R1", "D1", 1), taluka("T2", "NP", "S2", "R1", "D2", 1),
				taluka("T3", "IN", "S2", "R2", "D1", 1), taluka("T4", "NP", "S1", "R2", "D2", 1)));
		assertEquals(List.of("T1", "T3"), ids(repository.findByCountryId("IN")));
		assertEquals(List.of("T2", "T3"), ids(repository.findByStateId("S2")));
		assertEquals(List.of("T3", "T4"), ids(repository.findByRegionId("R2")));
		assertEquals(List.of("T1", "T3"), ids(repository.findByDistrictId("D1")));
		assertEquals("NP", repository.findById("T4").getCountryId());
		// No row has the id none, so getSingleResult throws NoResultException, a
		// PersistenceException that findOne wraps as SpartanPersistenceException.
		assertThrows(SpartanPersistenceException.class, () -> repository.findById("none"));
	}
}
