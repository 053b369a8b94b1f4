/*
 * Saves orders with a user, a date, a total and an activeStatus, then reads them back through
 * findAll, findById, findByUserId and search, sorting ids before each comparison. One test writes
 * order lines straight through the EntityManager and checks that deleteOrderDetails removes just
 * the lines passed to it. search takes a finder name, a map of criteria and META_DATA; the last
 * test shows text matching inside a value, numbers matching exactly and a date acting as a lower
 * bound.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.app.server.repository.RepositoryTest;
import com.app.shared.shoppingcontext.onlineshopping.OrderDetails;
import com.app.shared.shoppingcontext.onlineshopping.OrderMain;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

@RepositoryTest
class OrderMainRepositoryImplTest {

	/**
	 * Type name for each searchable field; the date criterion in the last test is written as
	 * day-month-year, time, zone.
	 */
	private static final Map<String, String> META_DATA = Map.of("userId", "String", "total", "Double", "orderDate", "DateTime");

	@Autowired
	private OrderMainRepositoryImpl repository;

	/**
	 * Used to insert and look up order lines directly, outside the repository under test.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	private static OrderMain order(String id, String userId, String day, double total, int activeStatus) {
		OrderMain order = new OrderMain();
		order.setOrderId(id);
		order.setUserId(userId);
		// Each date is noon UTC on the given day, so "2026-01-02" becomes 2026-01-02T12:00:00Z.
		order.setOrderDate(Date.from(Instant.parse(day + "T12:00:00Z")));
		order.setTotal(total);
		order.getSystemInfo().setActiveStatus(activeStatus);
		return order;
	}

	private static List<String> ids(List<?> rows) {
		return rows.stream().map(row -> ((OrderMain) row).getOrderId()).sorted().collect(Collectors.toList());
	}

	@Test
	void savesOneAndManyAndListsOnlyActiveRows() throws Exception {
		repository.save(order("O1", "u1", "2026-01-01", 10, 1));
		repository.save(List.of(order("O2", "u1", "2026-01-02", 20, 1), order("O3", "u2", "2026-01-03", 30, 0)));
		assertEquals(List.of("O1", "O2"), ids(repository.findAll()));
		// O3 is inactive and missing from findAll, but findById still returns its total of 30.
		assertEquals(30.0, repository.findById("O3").getTotal());
	}

	@Test
	void updatesOneAndMany() throws Exception {
		repository.save(List.of(order("O1", "u1", "2026-01-01", 10, 1), order("O2", "u1", "2026-01-02", 20, 1)));
		repository.update(order("O1", "u1", "2026-01-01", 11, 1));
		assertEquals(11.0, repository.findById("O1").getTotal());
		repository.update(List.of(order("O1", "u1", "2026-01-01", 12, 1), order("O2", "u2", "2026-01-02", 20, 1)));
		assertEquals(12.0, repository.findById("O1").getTotal());
		assertEquals(List.of("O2"), ids(repository.findByUserId("u2")));
	}

	@Test
	void deletes() throws Exception {
		repository.save(List.of(order("O1", "u1", "2026-01-01", 10, 1), order("O2", "u1", "2026-01-02", 20, 1)));
		repository.delete("O1");
		assertEquals(List.of("O2"), ids(repository.findAll()));
	}

	@Test
	void findsByUserAndById() throws Exception {
		repository.save(List.of(order("O1", "u1", "2026-01-01", 10, 1), order("O2", "u2", "2026-01-02", 20, 1)));
		assertEquals(List.of("O1"), ids(repository.findByUserId("u1")));
		assertEquals("u2", repository.findById("O2").getUserId());
		assertThrows(SpartanPersistenceException.class, () -> repository.findById("none"));
	}

	@Test
	void deletesTheGivenOrderLines() throws Exception {
		for (String id : List.of("L1", "L2", "L3")) {
			OrderDetails line = new OrderDetails();
			line.setOrderItemId(id);
			line.setOrderId("O1");
			entityManager.persist(line);
		}
		// These lines carry only their ids, which is enough for deleteOrderDetails to remove the
		// stored L1 and L2 while L3 stays.
		OrderDetails l1 = new OrderDetails(), l2 = new OrderDetails();
		l1.setOrderItemId("L1");
		l2.setOrderItemId("L2");
		repository.deleteOrderDetails(List.of(l1, l2));
		assertNull(entityManager.find(OrderDetails.class, "L1"));
		assertNull(entityManager.find(OrderDetails.class, "L2"));
		assertEquals("O1", entityManager.find(OrderDetails.class, "L3").getOrderId());
	}

	@Test
	void searchesByTextNumberAndDateAndMatchesAllWhenFieldsAreAbsent() throws Exception {
		repository.save(List.of(order("O1", "alice", "2026-01-01", -5, 1), order("O2", "bob", "2026-02-01", 20, 1),
				order("O3", "alina", "2026-03-01", 30, 1)));
		// "li" sits inside alice and alina but not bob, so O1 and O3 match.
		assertEquals(List.of("O1", "O3"), ids(repository.search("OrderMain.DefaultFinders", Map.of("userId", "li"), META_DATA)));
		// A total of 20.0 matches only O2; O3 with 30 is not returned, so the number is compared
		// for equality.
		assertEquals(List.of("O2"), ids(repository.search("OrderMain.DefaultFinders", Map.of("total", 20.0), META_DATA)));
		// From 15-01-2026 the February and March orders qualify, while O1 from 01-01-2026 does
		// not.
		assertEquals(List.of("O2", "O3"), ids(repository.search("OrderMain.DefaultFinders",
				Map.of("orderDate", "15-01-2026 00:00:00 UTC"), META_DATA)));
		// With no criteria all three orders match, since all were saved active.
		assertEquals(List.of("O1", "O2", "O3"), ids(repository.search("OrderMain.DefaultFinders", Map.of(), META_DATA)));
	}
}
