/*
 * Saves items, each built with product, category and brand ids plus an activeStatus, then compares
 * the sorted item ids each finder returns. Saves go through both the single and the list
 * overloads, and findAll is expected to skip rows saved with activeStatus 0. The exact lists
 * assume no other item rows exist at the start of a test.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.app.server.repository.RepositoryTest;
import com.app.shared.shoppingcontext.onlineshopping.Item;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

@RepositoryTest
class ItemRepositoryImplTest {

	@Autowired
	private ItemRepositoryImpl repository;

	private static Item item(String id, String productId, String categoryId, String brandId, int activeStatus) {
		Item item = new Item();
		item.setItemId(id);
		item.setProductId(productId);
		item.setCategoryId(categoryId);
		item.setBrandId(brandId);
		item.getSystemInfo().setActiveStatus(activeStatus);
		return item;
	}

	private static List<String> ids(List<Item> rows) {
		return rows.stream().map(Item::getItemId).sorted().collect(Collectors.toList());
	}

	@Test
	void savesOneAndManyAndListsOnlyActiveRows() throws Exception {
		repository.save(item("I1", "P1", "C1", "B1", 1));
		repository.save(List.of(item("I2", "P1", "C1", "B1", 1), item("I3", "P1", "C1", "B1", 0)));
		// I3 has activeStatus 0, so only I1 and I2 are listed.
		assertEquals(List.of("I1", "I2"), ids(repository.findAll()));
	}

	@Test
	void updatesOneAndMany() throws Exception {
		repository.save(List.of(item("I1", "P1", "C1", "B1", 1), item("I2", "P1", "C1", "B1", 1)));
		repository.update(item("I1", "P2", "C1", "B1", 1));
		assertEquals("P2", repository.findById("I1").getProductId());
		repository.update(List.of(item("I1", "P3", "C1", "B1", 1), item("I2", "P3", "C1", "B1", 1)));
		// The list update moves both items to P3, so the product finder now returns both.
		assertEquals(List.of("I1", "I2"), ids(repository.findByProductId("P3")));
	}

	@Test
	void deletes() throws Exception {
		repository.save(List.of(item("I1", "P1", "C1", "B1", 1), item("I2", "P1", "C1", "B1", 1)));
		repository.delete("I1");
		assertEquals(List.of("I2"), ids(repository.findAll()));
	}

	@Test
	void findsByProductCategoryBrandAndId() throws Exception {
		// The three items share ids pairwise, so each finder below picks a different pair: P2
		// gives I2 and I3, C1 gives I1 and I2, B1 gives I1 and I3.
		repository.save(List.of(item("I1", "P1", "C1", "B1", 1), item("I2", "P2", "C1", "B2", 1),
				item("I3", "P2", "C2", "B1", 1)));
		assertEquals(List.of("I2", "I3"), ids(repository.findByProductId("P2")));
		assertEquals(List.of("I1", "I2"), ids(repository.findByCategoryId("C1")));
		assertEquals(List.of("I1", "I3"), ids(repository.findByBrandId("B1")));
		assertEquals("B2", repository.findById("I2").getBrandId());
		assertThrows(SpartanPersistenceException.class, () -> repository.findById("none"));
	}
}
