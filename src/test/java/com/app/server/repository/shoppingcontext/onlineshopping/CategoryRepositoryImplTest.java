/*
 * Saves categories, each with a product id and an activeStatus, then checks what findAll,
 * findById, findByProductId and search return. The ids helper sorts the category ids so every
 * assertion compares an exact sorted list, whatever order the query produced. The exact lists
 * assume no other category rows exist when a test starts.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.app.server.repository.RepositoryTest;
import com.app.shared.shoppingcontext.onlineshopping.Category;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

@RepositoryTest
class CategoryRepositoryImplTest {

	@Autowired
	private CategoryRepositoryImpl repository;

	private static Category category(String id, String name, String productId, int activeStatus) {
		Category category = new Category();
		category.setCategoryId(id);
		category.setCategoryName(name);
		category.setProductId(productId);
		category.getSystemInfo().setActiveStatus(activeStatus);
		return category;
	}

	/**
	 * Takes an untyped list because search results come back that way; each row is cast to
	 * Category.
	 */
	private static List<String> ids(List<?> rows) {
		return rows.stream().map(row -> ((Category) row).getCategoryId()).sorted().collect(Collectors.toList());
	}

	@Test
	void savesOneAndManyAndListsOnlyActiveRows() throws Exception {
		repository.save(category("C1", "Shoes", "P1", 1));
		repository.save(List.of(category("C2", "Shirts", "P1", 1), category("C3", "Hats", "P2", 0)));
		// C3 was saved with activeStatus 0, so findAll leaves it out, yet findById on the next
		// line still loads it by key.
		assertEquals(List.of("C1", "C2"), ids(repository.findAll()));
		assertEquals("Hats", repository.findById("C3").getCategoryName());
	}

	@Test
	void updatesOneAndMany() throws Exception {
		repository.save(List.of(category("C1", "Shoes", "P1", 1), category("C2", "Shirts", "P1", 1)));
		repository.update(category("C1", "Boots", "P1", 1));
		assertEquals("Boots", repository.findById("C1").getCategoryName());
		repository.update(List.of(category("C1", "Sandals", "P1", 1), category("C2", "Tops", "P2", 1)));
		assertEquals("Sandals", repository.findById("C1").getCategoryName());
		// The list update moved C2 to P2 and kept C1 on P1, so only C2 matches.
		assertEquals(List.of("C2"), ids(repository.findByProductId("P2")));
	}

	@Test
	void deletes() throws Exception {
		repository.save(List.of(category("C1", "Shoes", "P1", 1), category("C2", "Shirts", "P1", 1)));
		repository.delete("C1");
		assertEquals(List.of("C2"), ids(repository.findAll()));
	}

	@Test
	void findsByProductAndById() throws Exception {
		repository.save(List.of(category("C1", "Shoes", "P1", 1), category("C2", "Hats", "P2", 1)));
		assertEquals(List.of("C1"), ids(repository.findByProductId("P1")));
		assertEquals("Hats", repository.findById("C2").getCategoryName());
		// An unknown id ends in SpartanPersistenceException rather than a null result.
		assertThrows(SpartanPersistenceException.class, () -> repository.findById("none"));
	}

	@Test
	void searchesNamesLikeAValueAndActiveRowsWhenFieldsAreAbsent() throws Exception {
		repository.save(List.of(category("C1", "Shoes", "P1", 1), category("C2", "Shirts", "P1", 1),
				category("C3", "Hats", "P2", 1), category("C4", "Shorts", "P2", 0)));
		// Gives search a type name for each field it may filter on.
		Map<String, String> metaData = Map.of("categoryName", "String", "activeStatus", "TINYINT");
		assertEquals(List.of("C1", "C2"),
				ids(repository.search("Category.DefaultFinders", Map.of("categoryName", "Sh"), metaData)));
		// With no criteria only the three active rows come back, while an explicit activeStatus of
		// 0 on the next call returns just C4.
		assertEquals(List.of("C1", "C2", "C3"), ids(repository.search("Category.DefaultFinders", Map.of(), metaData)));
		assertEquals(List.of("C4"),
				ids(repository.search("Category.DefaultFinders", Map.of("activeStatus", 0), metaData)));
	}
}
