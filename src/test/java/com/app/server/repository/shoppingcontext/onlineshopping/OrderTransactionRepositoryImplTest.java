/*
 * Saves order lines, OrderDetails rows keyed by orderItemId and tied to an order by orderId,
 * through the single or list save. It then compares the sorted line ids from findAll or
 * findByOrderId, or reads one line by id. findAll must skip lines saved with activeStatus 0, and
 * the exact lists assume no other lines exist when a test starts.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.app.server.repository.RepositoryTest;
import com.app.shared.shoppingcontext.onlineshopping.OrderDetails;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

@RepositoryTest
class OrderTransactionRepositoryImplTest {

	@Autowired
	private OrderTransactionRepositoryImpl repository;

	private static OrderDetails line(String id, String orderId, int activeStatus) {
		OrderDetails line = new OrderDetails();
		line.setOrderItemId(id);
		line.setOrderId(orderId);
		line.getSystemInfo().setActiveStatus(activeStatus);
		return line;
	}

	private static List<String> ids(List<OrderDetails> rows) {
		return rows.stream().map(OrderDetails::getOrderItemId).sorted().collect(Collectors.toList());
	}

	@Test
	void savesOneAndManyAndListsOnlyActiveRows() throws Exception {
		repository.save(line("L1", "O1", 1));
		repository.save(List.of(line("L2", "O1", 1), line("L3", "O1", 0)));
		// L3 was saved inactive, so only L1 and L2 appear.
		assertEquals(List.of("L1", "L2"), ids(repository.findAll()));
	}

	@Test
	void updatesOneAndMany() throws Exception {
		repository.save(List.of(line("L1", "O1", 1), line("L2", "O1", 1)));
		repository.update(line("L1", "O2", 1));
		assertEquals("O2", repository.findById("L1").getOrderId());
		repository.update(List.of(line("L1", "O3", 1), line("L2", "O3", 1)));
		// After the list update both lines point at O3, so both are found.
		assertEquals(List.of("L1", "L2"), ids(repository.findByOrderId("O3")));
	}

	@Test
	void deletes() throws Exception {
		repository.save(List.of(line("L1", "O1", 1), line("L2", "O1", 1)));
		repository.delete("L1");
		assertEquals(List.of("L2"), ids(repository.findAll()));
	}

	@Test
	void findsByOrderAndById() throws Exception {
		repository.save(List.of(line("L1", "O1", 1), line("L2", "O2", 1), line("L3", "O1", 1)));
		// L1 and L3 share O1 while L2 belongs to O2.
		assertEquals(List.of("L1", "L3"), ids(repository.findByOrderId("O1")));
		assertEquals("O2", repository.findById("L2").getOrderId());
		// A missing id ends in SpartanPersistenceException rather than a null result.
		assertThrows(SpartanPersistenceException.class, () -> repository.findById("none"));
	}
}
